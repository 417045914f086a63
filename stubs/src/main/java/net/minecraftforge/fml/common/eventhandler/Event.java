// Stand-in for Forge, written for this project: an event on the bus, which a handler may cancel.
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
