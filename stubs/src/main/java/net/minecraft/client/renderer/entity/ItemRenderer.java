// Stand-in for Minecraft's ItemRenderer: records each item it is asked to draw, with the pose.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

public class ItemRenderer {
	public final List<Drawn> drawn = new ArrayList<>();

	public record Drawn(ItemStack stack, Matrix4f pose) {}

	public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose,
			MultiBufferSource buffer, Level level, int seed) { drawn.add(new Drawn(stack, new Matrix4f(pose.pose()))); }
}
