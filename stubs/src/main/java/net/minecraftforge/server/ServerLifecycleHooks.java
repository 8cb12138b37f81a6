// Stand-in for Forge's ServerLifecycleHooks: the server that runs now.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleHooks {
	static MinecraftServer current;

	private ServerLifecycleHooks() {}
	public static MinecraftServer getCurrentServer() { return current; }
	public static void setCurrentServer(MinecraftServer server) { current = server; }
}
