// Stand-in for LWJGL, written for this project: the keyboard, set by the launcher.
package org.lwjgl.input;

public class Keyboard {
	public static final int KEY_ESCAPE = 1;
	public static final int KEY_BACK = 14;
	public static final int KEY_E = 18;
	public static final int KEY_RETURN = 28;
	public static final int KEY_LSHIFT = 42;
	public static final int KEY_RSHIFT = 54;
	public static final int KEY_NUMPADENTER = 156;
	public static final int KEY_HOME = 199;
	public static final int KEY_LEFT = 203;
	public static final int KEY_RIGHT = 205;
	public static final int KEY_END = 207;
	public static final int KEY_DELETE = 211;

	private static final boolean[] KEYS = new boolean[256];
	private static int eventKey;
	private static char eventCharacter;

	private Keyboard() {
	}

	/** No effect: held keys are not repeated here. */
	public static void enableRepeatEvents(boolean enable) {
	}

	public static boolean isKeyDown(int key) {
		return KEYS[key];
	}

	public static int getEventKey() {
		return eventKey;
	}

	public static char getEventCharacter() {
		return eventCharacter;
	}

	/** Launcher entry point: holds or lets go of a key. */
	public static void setKeyDown(int key, boolean down) {
		KEYS[key] = down;
	}

	/** Launcher entry point: the key press the screen handles next. */
	public static void setEvent(int key, char character) {
		eventKey = key;
		eventCharacter = character;
	}
}
