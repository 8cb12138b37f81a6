// Stand-in for Minecraft's ListTag: a list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Add accepts tags of any type here; Minecraft's ListTag refuses one whose type differs from the
 * list's.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
	@Override
	public byte m_7060_() { return 9; }
	public byte elementType() { return isEmpty() ? 0 : get(0).m_7060_(); }

	public String m_128778_(int index) {
		return index >= 0 && index < size() && get(index) instanceof StringTag tag ? tag.value() : "";
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		out.writeByte(elementType());
		out.writeInt(size());
		for (Tag tag : this) { tag.m_6434_(out); }
	}

	static ListTag read(DataInput in) throws IOException {
		byte type = in.readByte();
		int size = in.readInt();
		ListTag list = new ListTag();
		for (int i = 0; i < size; i++) {
			list.add(Tag.read(type, in));
		}
		return list;
	}

	@Override
	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		forEach(tag -> copy.add(tag.m_6426_()));
		return copy;
	}
}
