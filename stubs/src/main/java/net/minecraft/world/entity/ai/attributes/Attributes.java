// Stand-in for Minecraft's Attributes: the ones codmod reads.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
	public static final Attribute f_22276_ = new Attribute("generic.max_health", 20.0);
	public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.1);

	private Attributes() {}
}
