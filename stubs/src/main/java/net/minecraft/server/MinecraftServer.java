// Stand-in for Minecraft, written for this project: the integrated server: one world, its players and its task queue.
package net.minecraft.server;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
	private final WorldServer overworld;
	private final PlayerList playerList;
	private final Queue<ListenableFutureTask<?>> futureTaskQueue = new ArrayDeque<>();

	public MinecraftServer() {
		this.overworld = new WorldServer(this, 0);
		this.playerList = new PlayerList(this);
	}

	public WorldServer func_71218_a(int dimension) {
		return dimension == 0 ? this.overworld : null;
	}

	public PlayerList func_184103_al() {
		return this.playerList;
	}

	public ListenableFuture<Object> func_152344_a(Runnable runnable) {
		ListenableFutureTask<Object> task = ListenableFutureTask.create(runnable, null);
		this.futureTaskQueue.add(task);
		return task;
	}

	/**
	 * One server tick: queued tasks first, then the world.
	 */
	public void func_71217_p() {
		while (!this.futureTaskQueue.isEmpty()) {
			this.futureTaskQueue.poll().run();
		}
		this.overworld.func_72835_b();
	}
}
