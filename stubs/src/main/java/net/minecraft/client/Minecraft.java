// Stand-in for Minecraft's client: one player's view of the running server, its screen, HUD events,
// key presses, tooltips and block use. It draws nothing; GuiGraphics records what would be drawn.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Options f_91066_ = new Options();
	public final Font f_91062_ = new Font();
	public final Gui f_91065_ = new Gui();
	private final Window window = new Window();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;

	public static Minecraft m_91087_() { return INSTANCE; }
	public Window m_91268_() { return window; }
	public ItemRenderer m_91291_() { return itemRenderer; }

	public void m_91152_(Screen screen) {
		if (f_91080_ != null) { f_91080_.m_7861_(); }
		f_91080_ = screen;
		if (screen != null) { screen.m_6575_(this, window.m_85445_(), window.m_85446_()); }
	}

	/** Plays as the given server player from now on. */
	public void connect(ServerPlayer player) {
		f_91080_ = null;
		f_91073_ = new ClientLevel(player.m_284548_());
		f_91074_ = new LocalPlayer(f_91073_, player);
		f_91073_.follow(f_91074_);
	}

	public void disconnect() {
		f_91074_ = null;
		f_91073_ = null;
		f_91080_ = null;
	}

	/** The server's player for this client. */
	public ServerPlayer serverPlayer() {
		return f_91074_ == null ? null : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(f_91074_.m_20148_());
	}

	public void tick() {
		if (f_91073_ != null) { f_91073_.follow(f_91074_); }
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/** A press of every registered key mapping bound to this GLFW key code. */
	public void pressKey(int key) {
		f_91066_.f_92059_.stream().filter(mapping -> mapping.key() == key).forEach(KeyMapping::click);
	}

	/** One frame of the HUD (RenderGuiEvent.Post), then the open screen. */
	public GuiGraphics renderGui() {
		GuiGraphics graphics = new GuiGraphics();
		MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(window, graphics));
		if (f_91080_ != null) { f_91080_.m_88315_(graphics, 0, 0, 0.0F); }
		return graphics;
	}

	/** Where the chat box is drawn, as x and y, after CustomizeGuiOverlayEvent.Chat. */
	public int[] chatPosition() {
		CustomizeGuiOverlayEvent.Chat event = new CustomizeGuiOverlayEvent.Chat(window, 0, window.m_85446_() - 48);
		MinecraftForge.EVENT_BUS.post(event);
		return new int[] {event.getPosX(), event.getPosY()};
	}

	/** The tooltip lines of a stack: its name, then whatever ItemTooltipEvent makes of them. */
	public List<Component> tooltip(ItemStack stack) {
		List<Component> lines = new ArrayList<>(List.of(stack.m_41786_()));
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, f_91074_, lines));
		return lines;
	}

	/** A right click on a block: first on the client, then on the server. */
	public void useBlock(BlockPos pos) {
		BlockHitResult hit = new BlockHitResult(new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5), pos);
		f_91073_.m_8055_(pos).m_60664_(f_91073_, f_91074_, InteractionHand.MAIN_HAND, hit);
		ServerPlayer player = serverPlayer();
		Level level = player.m_9236_();
		level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, hit);
	}
}
