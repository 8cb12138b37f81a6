// Stand-in for Minecraft's EquipmentSlot, with the inventory slot each one is.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND(-1), OFFHAND(40), FEET(36), LEGS(37), CHEST(38), HEAD(39);

	private final int inventorySlot;

	EquipmentSlot(int inventorySlot) { this.inventorySlot = inventorySlot; }
	public int inventorySlot() { return inventorySlot; }
}
