// Stand-in for LWJGL, written for this project: the mouse, set by the launcher.
package org.lwjgl.input;

public class Mouse {
	private static final boolean[] BUTTONS = new boolean[8];
	private static int eventButton = -1;
	private static boolean eventButtonState;
	private static int eventX;
	private static int eventY;
	private static int eventDWheel;

	private Mouse() {
	}

	public static boolean isButtonDown(int button) {
		return button >= 0 && button < BUTTONS.length && BUTTONS[button];
	}

	public static int getEventButton() {
		return eventButton;
	}

	public static boolean getEventButtonState() {
		return eventButtonState;
	}

	/** Window x of the current event, from the left. */
	public static int getEventX() {
		return eventX;
	}

	/** Window y of the current event, from the bottom as in LWJGL. */
	public static int getEventY() {
		return eventY;
	}

	/** The wheel turn of the current mouse event (positive is up). */
	public static int getEventDWheel() {
		return eventDWheel;
	}

	/** Launcher entry point: the screen's next mouse event (button -1: a move or wheel turn); also sets isButtonDown. */
	public static void setEvent(int button, boolean pressed, int x, int y, int dWheel) {
		eventButton = button;
		eventButtonState = pressed;
		eventX = x;
		eventY = y;
		eventDWheel = dWheel;
		if (button >= 0) {
			BUTTONS[button] = pressed;
		}
	}
}
