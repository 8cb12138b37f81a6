// Stand-in for Minecraft's Style: colour, bold and italic.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, boolean bold, boolean italic) {
	public static final Style f_131099_ = new Style(null, false, false);

	public Style m_131136_(Boolean bold) { return new Style(color, bold, italic); }
	public Style m_131148_(TextColor color) { return new Style(color, bold, italic); }

	public Style m_131157_(ChatFormatting format) {
		return switch (format) {
			case BOLD -> new Style(color, true, italic);
			case ITALIC -> new Style(color, bold, true);
			// Other formats set colour; Minecraft handles underline, reset and more.
			default -> new Style(TextColor.m_131266_(format.m_126665_()), bold, italic);
		};
	}
}
