/*
 * Draws the thrown knife entity as its item model, turned to face the way it flies. Yaw and pitch
 * are blended between the last tick and the current one, so the spin looks smooth between ticks.
 * The pose changes are wrapped in a push/pop pair, so they affect only the item.
 */
package com.example.codarmormod.client;

import com.example.codarmormod.ThrowingKnifeEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;

public class ThrowingKnifeRenderer extends EntityRenderer<ThrowingKnifeEntity> {
    public ThrowingKnifeRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // Sets a small shadow radius under the knife.
        this.f_114477_ = 0.12f;
    }

    @Override
    public void m_7392_(ThrowingKnifeEntity entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // The angle is interpolated from the previous tick's angle to the current one by
        // partialTick. With a previous yaw of 10, a current yaw of 30 and partialTick 0.25, the
        // result is 15.
        float smoothYaw = Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_());
        float smoothPitch = Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_());
        // The offsets of -90 on yaw and +90 on pitch turn the flat item model so its blade points
        // along the flight direction.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(smoothYaw - 90.0f));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(smoothPitch + 90.0f));
        // The item is drawn with no display-context transform, using the entity id as the render
        // seed.
        Minecraft.m_91087_().m_91291_().m_269128_(entity.m_7846_(), ItemDisplayContext.NONE, packedLight, OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), entity.m_19879_());
        // The pose is popped before super, so anything the base renderer draws isn't rotated with
        // the knife.
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ThrowingKnifeEntity entity) {
        return new ResourceLocation("codmod", "textures/block/knife.png");
    }
}
