// Stand-in for Minecraft's Font: 6 px a character, 7 when bold.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {

	public int m_92895_(String text) { return text.length() * 6; }

	public int m_92852_(Component text) {
		int width = m_92895_(text.getString());
		return text.m_7383_().bold() ? width + text.getString().length() : width;
	}
}
