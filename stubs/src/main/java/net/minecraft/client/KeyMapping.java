// Stand-in for Minecraft's KeyMapping: a key that counts its presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	private final int key;
	private int clickCount;

	public KeyMapping(String name, InputConstants.Type type, int key, String category) { this.key = key; }
	public int key() { return key; }
	public void click() { clickCount++; }

	public boolean m_90859_() {
		if (clickCount == 0) {
			return false;
		}
		clickCount--;
		return true;
	}
}
