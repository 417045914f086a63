// Stand-in for Minecraft, written for this project: the client.
package net.minecraft.client;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.texture.TextureManager;

import org.apache.logging.log4j.LogManager;

public class Minecraft {
	private static Minecraft instance;

	public EntityPlayerSP field_71439_g;
	public WorldClient field_71441_e;
	public GuiScreen field_71462_r;
	public final FontRenderer field_71466_p = new FontRenderer();
	/** The window is as large as the scaled screen, so window and screen coordinates agree. */
	public int field_71443_c = 427;
	public int field_71440_d = 240;
	private final TextureManager renderEngine = new TextureManager();
	private final RenderItem renderItem = new RenderItem();
	private final ItemColors itemColors = new ItemColors();
	private final SoundHandler soundHandler = new SoundHandler();
	private final Queue<ListenableFutureTask<?>> scheduledTasks = new ArrayDeque<>();

	/** Launcher entry point: the one client of this process. */
	public Minecraft() {
		instance = this;
	}

	public static Minecraft func_71410_x() {
		return instance;
	}

	public void func_147108_a(GuiScreen screen) {
		if (this.field_71462_r != null) {
			this.field_71462_r.func_146281_b();
		}
		this.field_71462_r = screen;
		if (screen != null) {
			screen.func_146280_a(this, this.field_71443_c, this.field_71440_d);
		}
	}

	public TextureManager func_110434_K() {
		return this.renderEngine;
	}

	public RenderItem func_175599_af() {
		return this.renderItem;
	}

	public ItemColors getItemColors() {
		return this.itemColors;
	}

	public SoundHandler func_147118_V() {
		return this.soundHandler;
	}

	public ListenableFuture<Object> func_152344_a(Runnable runnable) {
		// Always queued, even from the client thread, where Minecraft runs the task at once.
		ListenableFutureTask<Object> task = ListenableFutureTask.create(runnable, null);
		this.scheduledTasks.add(task);
		return task;
	}

	/** One client tick: the tasks queued before it, then the open screen's update. */
	public void func_71407_l() {
		// The count is fixed first, so tasks that these tasks schedule run next tick; Minecraft
		// drains the queue until it is empty.
		for (int i = this.scheduledTasks.size(); i > 0; i--) {
			ListenableFutureTask<?> task = this.scheduledTasks.poll();
			task.run();
			try {
				task.get();
			} catch (Exception e) {
				LogManager.getLogger().fatal("Error executing task", e.getCause());
			}
		}
		if (this.field_71462_r != null) {
			this.field_71462_r.func_73876_c();
		}
	}
}
