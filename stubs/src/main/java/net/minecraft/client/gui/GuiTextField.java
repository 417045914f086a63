// Stand-in for Minecraft, written for this project: a text box that really edits.
package net.minecraft.client.gui;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import org.lwjgl.input.Keyboard;

public class GuiTextField extends Gui {
	private final int id;
	private final FontRenderer fontRenderer;
	public int field_146209_f;
	public int field_146210_g;
	public int field_146218_h;
	public int field_146219_i;
	private String text = "";
	private int maxLength = 32;
	private int cursor;
	private int selectionEnd;
	private boolean focused;
	private boolean background = true;
	private Predicate<String> validator = Predicates.alwaysTrue();
	private GuiPageButtonList.GuiResponder responder;

	public GuiTextField(int id, FontRenderer fontRenderer, int x, int y, int width, int height) {
		this.id = id;
		this.fontRenderer = fontRenderer;
		this.field_146209_f = x;
		this.field_146210_g = y;
		this.field_146218_h = width;
		this.field_146219_i = height;
	}

	public void func_175207_a(GuiPageButtonList.GuiResponder responder) {
		this.responder = responder;
	}

	/** setResponderEntryValue: tells the responder the new text. */
	public void func_190516_a(int id, String text) {
		if (this.responder != null) {
			this.responder.func_175319_a(id, text);
		}
	}

	/** setText: kept only if the validator accepts it, cut to the max length; the responder is not told. */
	public void func_146180_a(String text) {
		if (this.validator.apply(text)) {
			this.text = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
			this.func_146202_e();
		}
	}

	public String func_146179_b() {
		return this.text;
	}

	public void func_175205_a(Predicate<String> validator) {
		this.validator = validator;
	}

	/** setMaxStringLength: also cuts the current text. */
	public void func_146203_f(int length) {
		this.maxLength = length;
		if (this.text.length() > length) {
			this.text = this.text.substring(0, length);
			this.setCursor(Math.min(this.cursor, length));
		}
	}

	public void func_146195_b(boolean focused) {
		this.focused = focused;
	}

	public boolean func_146206_l() {
		return this.focused;
	}

	/** setTextColor: colours are not drawn here. */
	public void func_146193_g(int color) {
	}

	/** setDisabledTextColour: as setTextColor. */
	public void func_146204_h(int color) {
	}

	public void func_146185_a(boolean background) {
		this.background = background;
	}

	public int func_146198_h() {
		return this.cursor;
	}

	/** setCursorPositionEnd: also clears the selection. */
	public void func_146202_e() {
		this.setCursor(this.text.length());
	}

	/** setSelectionPos: the other end of the selection (the cursor is one end). */
	public void func_146199_i(int position) {
		this.selectionEnd = Math.max(0, Math.min(position, this.text.length()));
	}

	/** textboxKeyTyped: edits when focused; false for keys it does not use. */
	public boolean func_146201_a(char typedChar, int keyCode) {
		if (!this.focused) {
			return false;
		}
		switch (keyCode) {
			case Keyboard.KEY_BACK: this.deleteChars(-1); break;
			case Keyboard.KEY_DELETE: this.deleteChars(1); break;
			case Keyboard.KEY_LEFT: this.setCursor(this.cursor - 1); break;
			case Keyboard.KEY_RIGHT: this.setCursor(this.cursor + 1); break;
			case Keyboard.KEY_HOME: this.setCursor(0); break;
			case Keyboard.KEY_END: this.func_146202_e(); break;
			default:
				if (!isAllowed(typedChar)) {
					return false;
				}
				this.writeText(String.valueOf(typedChar));
		}
		return true;
	}

	/** mouseClicked: a click inside focuses the box and puts the cursor at the end; outside unfocuses it. */
	public boolean func_146192_a(int mouseX, int mouseY, int button) {
		boolean inside = mouseX >= this.field_146209_f && mouseX < this.field_146209_f + this.field_146218_h
				&& mouseY >= this.field_146210_g && mouseY < this.field_146210_g + this.field_146219_i;
		this.func_146195_b(inside);
		if (inside && this.focused && button == 0) {
			this.func_146202_e();
		}
		return inside;
	}

	/** drawTextBox: records the text. */
	public void func_146194_f() {
		int x = this.background ? this.field_146209_f + 4 : this.field_146209_f;
		int y = this.background ? this.field_146210_g + (this.field_146219_i - 8) / 2 : this.field_146210_g;
		this.fontRenderer.func_175063_a(this.text, (float) x, (float) y, 0xE0E0E0);
	}

	private static boolean isAllowed(char c) {
		return c >= 32 && c != 127 && c != '\u00a7';
	}

	private void setCursor(int position) {
		this.cursor = Math.max(0, Math.min(position, this.text.length()));
		this.selectionEnd = this.cursor;
	}

	/** Replaces the selection (or inserts at the cursor) with as much input as the max length allows. */
	private void writeText(String input) {
		int start = Math.min(this.cursor, this.selectionEnd);
		int end = Math.max(this.cursor, this.selectionEnd);
		int room = this.maxLength - this.text.length() + (end - start);
		String insert = input.length() > room ? input.substring(0, Math.max(0, room)) : input;
		this.replace(start, end, insert, start + insert.length());
	}

	/** Backspace (count < 0) or delete (count > 0); a selection is deleted instead. */
	private void deleteChars(int count) {
		if (this.cursor != this.selectionEnd) {
			this.writeText("");
			return;
		}
		int target = Math.max(0, Math.min(this.cursor + count, this.text.length()));
		int start = Math.min(this.cursor, target);
		this.replace(start, Math.max(this.cursor, target), "", start);
	}

	private void replace(int start, int end, String insert, int newCursor) {
		String result = this.text.substring(0, start) + insert + this.text.substring(end);
		if (!result.equals(this.text) && this.validator.apply(result)) {
			this.text = result;
			this.setCursor(newCursor);
			this.func_190516_a(this.id, this.text);
		}
	}
}
