// Stand-in for Forge, written for this project: a cancellable event.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
	private boolean isCanceled;

	public boolean isCanceled() {
		return this.isCanceled;
	}

	public void setCanceled(boolean cancel) {
		this.isCanceled = cancel;
	}
}
