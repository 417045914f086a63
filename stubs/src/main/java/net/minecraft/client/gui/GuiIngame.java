// Stand-in for Minecraft, written for this project: the in-game overlay; only its chat is kept.
package net.minecraft.client.gui;

public class GuiIngame {
	private final GuiNewChat persistantChatGUI = new GuiNewChat();

	public GuiNewChat func_146158_b() {
		return this.persistantChatGUI;
	}
}
