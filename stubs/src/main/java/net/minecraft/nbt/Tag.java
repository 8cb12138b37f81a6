// Stand-in for Minecraft's NBT Tag: a value with a type id that writes itself as bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
	byte m_7060_();

	void m_6434_(DataOutput out) throws IOException;

	Tag m_6426_();

	/** Reads one tag of the given id: 1 byte, 3 int, 5 float, 8 string, 9 list, 10 compound. */
	static Tag read(byte id, DataInput in) throws IOException {
		return switch (id) {
			case 1 -> new NumberTag(id, in.readByte());
			case 3 -> new NumberTag(id, in.readInt());
			case 5 -> new NumberTag(id, in.readFloat());
			case 8 -> StringTag.m_129297_(in.readUTF());
			case 9 -> ListTag.read(in);
			case 10 -> CompoundTag.read(in);
			default -> throw new IOException("Unknown tag id " + id);
		};
	}

	/** Byte, int and float tags. */
	record NumberTag(byte m_7060_, Number value) implements Tag {
		@Override
		public void m_6434_(DataOutput out) throws IOException {
			switch (m_7060_) {
				case 1 -> out.writeByte(value.byteValue());
				case 3 -> out.writeInt(value.intValue());
				default -> out.writeFloat(value.floatValue());
			}
		}

		@Override
		public Tag m_6426_() { return this; }
	}
}
