// Stand-in for Minecraft's Registry type, used only as a type argument of registry keys.
package net.minecraft.core;

public interface Registry<T> {}
