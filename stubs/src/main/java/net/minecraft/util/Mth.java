// Stand-in for Minecraft's Mth: the one helper codmod calls.
package net.minecraft.util;

public final class Mth {
	private Mth() {}
	public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
}
