// Stand-in for Minecraft's EndCrystal: only its type.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EndCrystal extends Entity {
	public EndCrystal(Level level) { super(null, level); }
}
