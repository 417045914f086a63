// Stand-in for Minecraft, written for this project: the server.
package net.minecraft.server;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
	private final WorldServer overworld = new WorldServer(0);
	private final PlayerList playerList = new PlayerList();
	private final Queue<ListenableFutureTask<?>> futureTaskQueue = new ArrayDeque<>();

	public WorldServer func_71218_a(int dimension) {
		return dimension == 0 ? this.overworld : null;
	}

	public PlayerList func_184103_al() {
		return this.playerList;
	}

	public ListenableFuture<Object> func_152344_a(Runnable runnable) {
		// This stub always queues the task until the next tick, unlike Minecraft, which runs it at
		// once when called on the server thread.
		ListenableFutureTask<Object> task = ListenableFutureTask.create(runnable, null);
		this.futureTaskQueue.add(task);
		return task;
	}

	/** One server tick: queued tasks first, then the world. */
	public void func_71217_p() {
		while (!this.futureTaskQueue.isEmpty()) {
			this.futureTaskQueue.poll().run();
		}
		this.overworld.func_72835_b();
	}
}
