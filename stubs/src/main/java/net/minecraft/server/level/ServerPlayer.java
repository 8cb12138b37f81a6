// Stand-in for Minecraft's ServerPlayer: a player on the server, with an operator level.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	public int permissionLevel;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
	}

	@Override
	public MinecraftServer m_20194_() { return server; }
	public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

	/** Uses the item in hand as the game does: RightClickItem first, then the item's own use. */
	public InteractionResult useItem(InteractionHand hand) {
		// Minecraft first passes for spectators and for an item on cooldown; this stub does
		// neither.
		PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(this, hand);
		if (MinecraftForge.EVENT_BUS.post(event)) { return event.getCancellationResult(); }
		ItemStack stack = m_21120_(hand);
		if (stack.m_41619_()) { return InteractionResult.PASS; }
		InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(m_9236_(), this, hand);
		ItemStack after = result.m_19095_();
		if (after != stack || after.m_41619_()) { m_21008_(hand, after.m_41619_() ? ItemStack.f_41583_ : after); }
		return result.m_19089_();
	}

	/** A sound that only this player hears. */
	public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_9236_().sounds.add(new Level.PlayedSound(this, null, m_20185_(), m_20186_(), m_20189_(), sound, source, volume, pitch));
	}

	@Override
	public boolean m_20310_(int level) { return permissionLevel >= level; }
}
