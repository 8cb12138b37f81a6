// Stand-in host's example run: starts the host, loads the mod, joins two players and has one throw a
// knife at the other, then prints what happened.
package net.minecraftforge.standin;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class Main {
	private Main() {}

	public static void main(String[] args) {
		MinecraftServer server = Host.start();
		ServerPlayer steve = server.join("Steve");
		Minecraft.m_91087_().connect(steve);
		ServerPlayer alex = server.join("Alex");
		alex.m_6034_(0, 0, 6);
		steve.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("codmod", "throwing_knife")), 3));
		steve.useItem(InteractionHand.MAIN_HAND);
		for (int tick = 0; tick < 5; tick++) {
			server.tick();
			Minecraft.m_91087_().tick();
		}
		System.out.println("Steve threw a knife at Alex; Alex's health is now " + alex.m_21223_());
		steve.m_9236_().sounds.forEach(sound -> System.out.println("sound played: " + sound.sound().location()));
		System.out.println("Steve's HUD: " + Minecraft.m_91087_().renderGui().strings());
	}
}
