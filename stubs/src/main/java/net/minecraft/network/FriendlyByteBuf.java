// Stand-in for Minecraft's FriendlyByteBuf: Netty's ByteBuf (sharing the source's bytes) with the helpers codmod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf extends io.netty.buffer.DuplicatedByteBuf {
	public FriendlyByteBuf(ByteBuf source) { super(source); }

	public int m_130242_() {
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			if (shift >= 35) { throw new DecoderException("VarInt too big"); }
			byte b = readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) { return value; }
		}
	}

	public FriendlyByteBuf m_130130_(int value) {
		while ((value & ~0x7F) != 0) {
			writeByte((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		writeByte(value);
		return this;
	}

	public String m_130136_(int maxLength) {
		int bytes = m_130242_();
		if (bytes > maxLength * 3 || bytes < 0) { throw new DecoderException("String too long: " + bytes); }
		String text = toString(readerIndex(), bytes, StandardCharsets.UTF_8);
		skipBytes(bytes);
		if (text.length() > maxLength) { throw new DecoderException("String longer than " + maxLength); }
		return text;
	}

	public String m_130277_() { return m_130136_(32767); }

	public FriendlyByteBuf m_130072_(String text, int maxLength) {
		if (text.length() > maxLength) { throw new EncoderException("String longer than " + maxLength); }
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		m_130130_(bytes.length);
		writeBytes(bytes);
		return this;
	}

	public FriendlyByteBuf m_130070_(String text) { return m_130072_(text, 32767); }
	public UUID m_130259_() { return new UUID(readLong(), readLong()); }

	public FriendlyByteBuf m_130077_(UUID id) {
		writeLong(id.getMostSignificantBits());
		writeLong(id.getLeastSignificantBits());
		return this;
	}

	/**
	 * Three ints here; Minecraft packs a BlockPos into one long.
	 */
	public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		writeInt(pos.x());
		writeInt(pos.y());
		writeInt(pos.z());
		return this;
	}

	public <E extends Enum<E>> E m_130066_(Class<E> type) { return type.getEnumConstants()[m_130242_()]; }
	public FriendlyByteBuf m_130068_(Enum<?> value) { return m_130130_(value.ordinal()); }

	/** A present flag, then the compound's bytes. */
	public CompoundTag m_130260_() {
		// Minecraft marks a null compound with an end tag id rather than a flag, writes a tag id
		// and empty name before the compound, and caps a read at 2097152 bytes; this stub does
		// none of these.
		if (!readBoolean()) { return null; }
		try {
			return (CompoundTag) net.minecraft.nbt.Tag.read((byte) 10, new ByteBufInputStream(this));
		} catch (IOException e) {
			throw new DecoderException(e);
		}
	}

	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		writeBoolean(tag != null);
		if (tag != null) {
			try {
				tag.m_6434_(new ByteBufOutputStream(this));
			} catch (IOException e) {
				throw new EncoderException(e);
			}
		}
		return this;
	}
}
