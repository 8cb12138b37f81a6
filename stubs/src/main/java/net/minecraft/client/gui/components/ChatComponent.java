// Stand-in for Minecraft's ChatComponent: the default chat width.
package net.minecraft.client.gui.components;

public class ChatComponent {
	public int m_93813_() { return 320; }
}
