// Stand-in for Forge's IClientItemExtensions: an item's client hooks, all optional.
package net.minecraftforge.client.extensions.common;

public interface IClientItemExtensions {}
