/*
 * Checks the balance screen's save path: an operator's new maximum armor reaches the config, the
 * wearer's armor and the client, while a non-operator's value or an unparsable one changes
 * nothing.
 */
package com.example.codarmormod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.codarmormod.client.BalanceConfigScreen;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class BalanceTest {
	private final Game game = new Game();

	/**
	 * Config values are static and outlive each test, so the maximum goes back to 30 after every
	 * one.
	 */
	@AfterEach
	void restore() {
		Config.MAX_ARMOR_HEALTH.set(30.0);
	}

	/**
	 * Opens the menu with K, moves to the balance page, types the value into its first field and
	 * presses save, at the given permission level; the name includes level and value so each call
	 * joins a distinct player.
	 */
	private ServerPlayer saveMaxArmor(int permissionLevel, String value) {
		ServerPlayer player = game.join("Admin" + permissionLevel + value);
		player.permissionLevel = permissionLevel;
		game.wearVest(player, new ItemStack(ModItems.BODY_ARMOR.get()));
		ArmorGameHandler.getData(player).setArmorHealth(30.0F);
		game.client.pressKey(GLFW.GLFW_KEY_K);
		game.tick(1);
		game.button("Баланс").m_5691_();
		((EditBox) game.client.f_91080_.m_6702_().get(0)).m_94144_(value);
		game.button("Сохранить").m_5691_();
		return player;
	}

	@Test
	void anOperatorsValuesReachConfigAndEveryPlayer() {
		ServerPlayer player = saveMaxArmor(2, "20");
		assertEquals(20.0, Config.MAX_ARMOR_HEALTH.get());
		// The stored 30 points are cut down to the new maximum of 20.
		assertEquals(20.0F, ArmorGameHandler.getData(player).getArmorHealth());
		assertEquals(20.0F, ArmorGameHandler.getData(game.client.f_91074_).getMaxArmorHealth());
		assertInstanceOf(BalanceConfigScreen.class, game.client.f_91080_);
	}

	@Test
	void anotherPlayersValuesChangeNothing() {
		ServerPlayer player = saveMaxArmor(0, "20");
		assertEquals(30.0, Config.MAX_ARMOR_HEALTH.get());
		assertEquals(30.0F, ArmorGameHandler.getData(player).getArmorHealth());
	}

	@Test
	void aFieldThatIsNotANumberIsNotSent() {
		saveMaxArmor(2, "abc");
		assertEquals(30.0, Config.MAX_ARMOR_HEALTH.get());
		assertTrue(game.hud().contains("Неверное значение: Макс. HP брони"));
	}
}
