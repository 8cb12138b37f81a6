// Stand-in for Minecraft's SoundEvent: a location and a range.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location, float range, boolean fixedRange) {
	public static SoundEvent m_262824_(ResourceLocation location) { return new SoundEvent(location, 16.0F, false); }
	public static SoundEvent m_262856_(ResourceLocation location, float range) { return new SoundEvent(location, range, true); }
}
