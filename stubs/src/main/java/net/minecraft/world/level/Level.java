// Stand-in for Minecraft's Level: entities by id, placed blocks, game time and the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level {
	/** Every sound played in this level: to whom (null: everyone near), who was left out, where, and what. */
	public final List<PlayedSound> sounds = new ArrayList<>();
	protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final Map<BlockPos, BlockState> blocks;
	private final boolean clientSide;
	protected long gameTime;

	protected Level(boolean clientSide, Map<BlockPos, BlockState> blocks) {
		this.clientSide = clientSide;
		this.blocks = blocks;
	}

	public record PlayedSound(Player to, Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
	public Map<BlockPos, BlockState> blocks() { return blocks; }
	public boolean m_5776_() { return clientSide; }
	public long m_46467_() { return gameTime; }

	public abstract MinecraftServer m_7654_();

	public abstract Scoreboard m_6188_();

	public boolean m_7967_(Entity entity) {
		entity.setLevel(this);
		entities.put(entity.m_19879_(), entity);
		return true;
	}

	public void removeEntity(Entity entity) { entities.remove(entity.m_19879_(), entity); }
	public List<Entity> entities() { return new ArrayList<>(entities.values()); }
	public Entity m_6815_(int id) { return entities.get(id); }

	public List<? extends Player> m_6907_() {
		return entities.values().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
	}

	public Player m_46003_(UUID id) {
		return m_6907_().stream().filter(player -> player.m_20148_().equals(id)).findFirst().orElse(null);
	}

	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new PlayedSound(null, except, x, y, z, sound, source, volume, pitch));
	}

	/**
	 * The sound is recorded on any side and delayed is ignored, while Minecraft plays this only on
	 * the client and does nothing on the server.
	 */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
		sounds.add(new PlayedSound(null, null, x, y, z, sound, source, volume, pitch));
	}

	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

	/**
	 * The flags are ignored and true always returned, while Minecraft returns false outside the
	 * build height or when nothing changes.
	 */
	public boolean m_46597_(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		return true;
	}
}
