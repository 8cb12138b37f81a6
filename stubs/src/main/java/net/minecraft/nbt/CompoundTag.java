// Stand-in for Minecraft's CompoundTag: named tags, written and read as bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only byte, int, float, string, list and compound tags exist here; Minecraft has more tag types.
 */
public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	@Override
	public byte m_7060_() { return 10; }
	public void m_128365_(String key, Tag tag) { tags.put(key, tag); }
	public void m_128350_(String key, float value) { tags.put(key, new NumberTag((byte) 5, value)); }
	public void m_128405_(String key, int value) { tags.put(key, new NumberTag((byte) 3, value)); }
	public void m_128379_(String key, boolean value) { tags.put(key, new NumberTag((byte) 1, (byte) (value ? 1 : 0))); }
	public void m_128359_(String key, String value) { tags.put(key, StringTag.m_129297_(value)); }
	public boolean m_128441_(String key) { return tags.containsKey(key); }
	private Number number(String key) { return tags.get(key) instanceof NumberTag tag ? tag.value() : 0; }
	public float m_128457_(String key) { return number(key).floatValue(); }
	public int m_128451_(String key) { return number(key).intValue(); }
	public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
	public String m_128461_(String key) { return tags.get(key) instanceof StringTag tag ? tag.value() : ""; }
	public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

	/** The list under key if its elements have the given type id, else an empty list. */
	public ListTag m_128437_(String key, int type) {
		if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.elementType() == type)) { return list; }
		return new ListTag();
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag> entry : tags.entrySet()) {
			out.writeByte(entry.getValue().m_7060_());
			out.writeUTF(entry.getKey());
			entry.getValue().m_6434_(out);
		}
		out.writeByte(0);
	}

	static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (byte id = in.readByte(); id != 0; id = in.readByte()) {
			String key = in.readUTF();
			tag.tags.put(key, Tag.read(id, in));
		}
		return tag;
	}

	@Override
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((key, value) -> copy.tags.put(key, value.m_6426_()));
		return copy;
	}

	@Override
	public boolean equals(Object other) { return other instanceof CompoundTag tag && tags.equals(tag.tags); }

	@Override
	public int hashCode() { return tags.hashCode(); }
}
