// Stand-in for Minecraft's AbstractWidget: a box with a message that draws it.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
	private final Component message;
	private int x;
	private int y;
	protected int f_93618_;
	protected int f_93619_;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.f_93618_ = width;
		this.f_93619_ = height;
		this.message = message;
	}

	public Component m_6035_() { return message; }
	protected String shownText() { return message.getString(); }

	/**
	 * Each widget here draws a black box and text; Minecraft leaves drawing to each widget type.
	 */
	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		graphics.m_280509_(x, y, x + f_93618_, y + f_93619_, 0xFF000000);
		graphics.m_280056_(Minecraft.m_91087_().f_91062_, shownText(), x + 2, y + (f_93619_ - 8) / 2, 0xFFFFFFFF, true);
	}
}
