/*
 * Sets up the mod's one network channel and gives static helpers for sending on it. register()
 * must run before any send call, because INSTANCE stays null until then. Each message class is
 * registered with a direction, a decoder constructor, an encoder and a handler. The order of
 * registration gives each packet its numeric id.
 */
package com.example.codarmormod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    private static SimpleChannel INSTANCE;
    /**
     * This counter only grows. Each id() call returns the current value and then increments it.
     */
    private static int packetId;

    private static int id() {
        return packetId++;
    }

    public static void register() {
        // The protocol version is "1.0", but both accept-predicates return true. The connection is
        // therefore allowed whatever version string the other side reports.
        SimpleChannel net = NetworkRegistry.ChannelBuilder.named(new ResourceLocation("codmod", "messages")).networkProtocolVersion(() -> "1.0").clientAcceptedVersions(s -> true).serverAcceptedVersions(s -> true).simpleChannel();
        INSTANCE = net;
        // Ids follow the order of the lines below, from 0 for DamagePacket to 18 for
        // SelfRevivePacket. Both sides map ids to classes through this order, so inserting or
        // reordering a line changes every id after it.
        net.messageBuilder(DamagePacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_CLIENT).decoder(DamagePacket::new).encoder(DamagePacket::toBytes).consumerMainThread(DamagePacket::handle).add();
        net.messageBuilder(ArmorHitPacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_CLIENT).decoder(ArmorHitPacket::new).encoder(ArmorHitPacket::toBytes).consumerMainThread(ArmorHitPacket::handle).add();
        net.messageBuilder(ScorePopupPacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_CLIENT).decoder(ScorePopupPacket::new).encoder(ScorePopupPacket::toBytes).consumerMainThread(ScorePopupPacket::handle).add();
        net.messageBuilder(KillFeedPacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_CLIENT).decoder(KillFeedPacket::new).encoder(KillFeedPacket::toBytes).consumerMainThread(KillFeedPacket::handle).add();
        net.messageBuilder(CombatSoundPacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_CLIENT).decoder(CombatSoundPacket::new).encoder(CombatSoundPacket::toBytes).consumerMainThread(CombatSoundPacket::handle).add();
        net.messageBuilder(ArmorImpactSoundPacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_CLIENT).decoder(ArmorImpactSoundPacket::new).encoder(ArmorImpactSoundPacket::toBytes).consumerMainThread(ArmorImpactSoundPacket::handle).add();
        net.messageBuilder(SyncArmorDataPacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_CLIENT).decoder(SyncArmorDataPacket::new).encoder(SyncArmorDataPacket::toBytes).consumerMainThread(SyncArmorDataPacket::handle).add();
        net.messageBuilder(SyncAllArmorPacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_CLIENT).decoder(SyncAllArmorPacket::new).encoder(SyncAllArmorPacket::toBytes).consumerMainThread(SyncAllArmorPacket::handle).add();
        net.messageBuilder(SyncTeamPacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_CLIENT).decoder(SyncTeamPacket::new).encoder(SyncTeamPacket::toBytes).consumerMainThread(SyncTeamPacket::handle).add();
        net.messageBuilder(UavHighlightPacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_CLIENT).decoder(UavHighlightPacket::new).encoder(UavHighlightPacket::toBytes).consumerMainThread(UavHighlightPacket::handle).add();
        net.messageBuilder(AlertnessPacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_CLIENT).decoder(AlertnessPacket::new).encoder(AlertnessPacket::toBytes).consumerMainThread(AlertnessPacket::handle).add();
        net.messageBuilder(BalanceConfigPacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_CLIENT).decoder(BalanceConfigPacket::new).encoder(BalanceConfigPacket::toBytes).consumerMainThread(BalanceConfigPacket::handle).add();
        // One of the five client-to-server messages, along with ReplacePerk, UsePlate, UpdateCrate
        // and SelfRevive. All other messages go from server to client.
        net.messageBuilder(UpdateBalanceConfigPacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_SERVER).decoder(UpdateBalanceConfigPacket::new).encoder(UpdateBalanceConfigPacket::toBytes).consumerMainThread(UpdateBalanceConfigPacket::handle).add();
        net.messageBuilder(OpenPerkReplacementPacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_CLIENT).decoder(OpenPerkReplacementPacket::new).encoder(OpenPerkReplacementPacket::toBytes).consumerMainThread(OpenPerkReplacementPacket::handle).add();
        net.messageBuilder(ReplacePerkPacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_SERVER).decoder(ReplacePerkPacket::new).encoder(ReplacePerkPacket::toBytes).consumerMainThread(ReplacePerkPacket::handle).add();
        net.messageBuilder(UsePlatePacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_SERVER).decoder(UsePlatePacket::new).encoder(UsePlatePacket::toBytes).consumerMainThread(UsePlatePacket::handle).add();
        net.messageBuilder(UpdateCratePacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_SERVER).decoder(UpdateCratePacket::new).encoder(UpdateCratePacket::toBytes).consumerMainThread(UpdateCratePacket::handle).add();
        net.messageBuilder(KnockoutStatePacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_CLIENT).decoder(KnockoutStatePacket::new).encoder(KnockoutStatePacket::toBytes).consumerMainThread(KnockoutStatePacket::handle).add();
        net.messageBuilder(SelfRevivePacket.class, ModMessages.id(), NetworkDirection.PLAY_TO_SERVER).decoder(SelfRevivePacket::new).encoder(SelfRevivePacket::toBytes).consumerMainThread(SelfRevivePacket::handle).add();
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        // Sends to the one player given. The supplier is evaluated by the distributor when the
        // target is resolved.
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    public static <MSG> void sendToClients(MSG message) {
        // Broadcasts to every connected player.
        INSTANCE.send(PacketDistributor.ALL.noArg(), message);
    }

    public static <MSG> void sendToServer(MSG message) {
        // Used on the client, for example by PerkReplacementScreen, to send a message to the
        // server.
        INSTANCE.sendToServer(message);
    }
}
