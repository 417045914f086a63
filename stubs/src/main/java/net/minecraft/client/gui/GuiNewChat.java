// Stand-in for Minecraft, written for this project: the chat box; it keeps each message for the launcher.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

public class GuiNewChat {
	private final List<String> unread = new ArrayList<>();

	public void func_146227_a(ITextComponent component) {
		this.unread.add(component.func_150260_c());
	}

	/**
	 * Launcher entry point: the messages received since the last call.
	 */
	public List<String> takeNewMessages() {
		List<String> messages = new ArrayList<>(this.unread);
		this.unread.clear();
		return messages;
	}
}
