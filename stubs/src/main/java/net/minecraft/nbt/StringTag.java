// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record StringTag(String value) implements Tag {
	public static StringTag m_129297_(String value) { return new StringTag(value); }

	@Override
	public byte m_7060_() { return 8; }

	@Override
	public void m_6434_(DataOutput out) throws IOException { out.writeUTF(value); }

	@Override
	public Tag m_6426_() { return this; }
}
