// Stand-in for Minecraft's InventoryMenu: there is no screen to update.
package net.minecraft.world.inventory;

public class InventoryMenu {
	public void m_38946_() {}
}
