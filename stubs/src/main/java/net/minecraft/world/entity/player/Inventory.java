// Stand-in for Minecraft's Inventory: 41 slots, 0-35 main, 36-39 armor, 40 offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	private final ItemStack[] slots = new ItemStack[41];
	public int f_35977_;

	public Inventory() { Arrays.fill(slots, ItemStack.f_41583_); }
	public int m_6643_() { return slots.length; }
	public ItemStack m_8020_(int slot) { return slots[slot]; }
	public void m_6836_(int slot, ItemStack stack) { slots[slot] = stack; }
	public void m_6596_() {}

	/** Fills matching stacks, then empty main slots; the added part leaves the given stack. */
	public boolean m_36054_(ItemStack stack) {
		for (int slot = 0; slot < 36 && !stack.m_41619_(); slot++) {
			ItemStack held = slots[slot];
			if (!held.m_41619_() && ItemStack.m_150942_(held, stack)) {
				int moved = Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_());
				held.m_41769_(moved);
				stack.m_41774_(moved);
			}
		}
		for (int slot = 0; slot < 36 && !stack.m_41619_(); slot++) {
			if (slots[slot].m_41619_()) {
				slots[slot] = stack.m_41777_();
				stack.m_41764_(0);
			}
		}
		return stack.m_41619_();
	}

	/** Adds the stack as m_36054_ does; the game drops what finds no room, and this stand-in, with no item entities, lets it go. */
	public void m_150079_(ItemStack stack) { m_36054_(stack); }

	/** How many items of this kind the main, armor and offhand slots hold. */
	public int count(net.minecraft.world.item.Item item) {
		return Arrays.stream(slots).filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
	}
}
