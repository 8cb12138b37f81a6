// Stand-in for Minecraft's TextColor: an RGB value.
package net.minecraft.network.chat;

public record TextColor(int value) {
	public static TextColor m_131266_(int rgb) { return new TextColor(rgb & 0xFFFFFF); }
}
