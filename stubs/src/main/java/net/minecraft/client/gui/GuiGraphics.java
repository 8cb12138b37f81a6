// Stand-in for Minecraft's GuiGraphics: records the rectangles and text drawn, so they can be read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/**
 * Drawing calls here only record text and rectangles and ignore the shadow flag; Minecraft's
 * GuiGraphics renders them.
 */
public class GuiGraphics {
	public final List<Text> texts = new ArrayList<>();
	public final List<int[]> fills = new ArrayList<>();

	public record Text(String text, int x, int y, int color) {}
	public List<String> strings() { return texts.stream().map(Text::text).toList(); }

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		fills.add(new int[] {x1, y1, x2, y2, color});
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		texts.add(new Text(text, x, y, color));
		return x + font.m_92895_(text);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		texts.add(new Text(text.getString(), x, y, color));
		return x + font.m_92852_(text);
	}

	public void m_280137_(Font font, String text, int centerX, int y, int color) {
		m_280056_(font, text, centerX - font.m_92895_(text) / 2, y, color, true);
	}

	public void m_280653_(Font font, Component text, int centerX, int y, int color) {
		m_280614_(font, text, centerX - font.m_92852_(text) / 2, y, color, true);
	}
}
