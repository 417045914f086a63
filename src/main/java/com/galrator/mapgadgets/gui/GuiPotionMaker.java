/*
 * Client screen for editing the potion stacks in the container's potion slots. The color is set
 * with three RGB sliders or a text field that takes hex with a "0x" or "#" prefix, or decimal.
 * Duration, amplifier and particle mode are set per potion type in a scrolling list that shows
 * five rows. Each edit writes CustomPotionColor or CustomPotionEffects into the NBT of every
 * potion slot stack, then sends slot 0's tag to the server. prevNBTTag is shared by the tick check
 * and the sender, so the screen's own edits are not reloaded but changes made elsewhere refresh
 * the sliders and rows.
 */
package com.galrator.mapgadgets.gui;

import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.container.ContainerPotionMaker;
import com.galrator.mapgadgets.network.CToSMessage;
import com.galrator.mapgadgets.network.PacketHandlerServer;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiPageButtonList;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Acting as the text responder lets typed color text reach func_175319_a, which is also the path
 * the sliders use to apply a color.
 */
public class GuiPotionMaker extends GuiContainer implements GuiPageButtonList.GuiResponder {

    private static final ResourceLocation POTION_MAKER_GUI_TEXTURE = new ResourceLocation("mapgadgets", "textures/gui/container/potion_maker.png");

    /**
     * Rows in display order; the scroll index and the visibility checks index into this list.
     */
    private final List<PotionEffectSelection> selections = new ArrayList<>();
    /**
     * Finds the row for a Potion when loading a stack; resetSelections rebuilds it together with
     * selections, so both hold the same row objects.
     */
    private final Map<Potion, PotionEffectSelection> selectionMap = new HashMap<>();

    private ContainerPotionMaker container;

    private GuiTextField color;

    /**
     * Index of the first visible row; wheel scrolling keeps it between 0 and size - 5.
     */
    public int scrollIndex;

    /**
     * Stays true while the left button is held, so a drag starts only on the first frame of a
     * press that lands inside a control.
     */
    private boolean wasClicking;

    /**
     * Set on the first setup; it gates the stack loading so that the one-time row reset and tag
     * capture run only once.
     */
    public boolean hasInitialized = false;

    /**
     * Each channel is stored as a fraction from 0 to 1 of 255; scrollbarPotions is the knob's
     * fraction of the scroll track.
     */
    private float sliderRed = 0.0F;
    private float sliderGreen = 0.0F;
    private float sliderBlue = 0.0F;
    private float scrollbarPotions = 0.0F;
    private boolean slidingRed;
    private boolean slidingGreen;
    private boolean slidingBlue;
    private boolean scrollingPotions;

    /**
     * The last slot 0 tag that was loaded or sent; the tick method compares against it.
     */
    private NBTTagCompound prevNBTTag;

    public GuiPotionMaker(InventoryPlayer inventory) {
        super(new ContainerPotionMaker(inventory));

        // Panel size in pixels; the background draw copies this same region from the texture.
        this.field_146999_f = 197;
        this.field_147000_g = 223;

        // Keeps a typed reference so potionSlots can be reached without casting at each use.
        this.container = (ContainerPotionMaker) this.field_147002_h;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Held keys repeat while typing in the fields; repeat is switched off again when the
        // screen closes.
        Keyboard.enableRepeatEvents(true);

        int guiX = (this.field_146294_l - this.field_146999_f) / 2;
        int guiY = (this.field_146295_m - this.field_147000_g) / 2;
        // Setup can run more than once. On the first run the field does not exist yet, so its text
        // is the slot 0 stack's color integer in decimal; on later runs the old field's text
        // carries over into the new field.
        String oldText = color == null? String.valueOf(PotionUtils.func_190932_c(this.container.potionSlots[0].func_75211_c())) : color.func_146179_b();
        this.color = new GuiTextField(0, this.field_146289_q, guiX + 112, guiY + 40, 54, 10);
        this.color.func_175207_a(this);
        // Accepts an optional "0x" or "#" prefix followed by hex digits, which also admits the
        // plain decimal text the sliders write. The length limit of 8 fits "0xFFFFFF" or the
        // decimal 16777215.
        this.color.func_175205_a(s -> s.matches("(0x|#)?[a-fA-F\\d]*"));
        this.color.func_146193_g(-1);
        this.color.func_146204_h(-1);
        this.color.func_146185_a(false);
        this.color.func_146203_f(8);
        this.color.func_146180_a(oldText);

        // Rows, the scroll state and the tag are set up only once, so a later setup keeps the
        // user's list. The flag is set before the load call because
        // setColorAndPotionEffectsFromStack does nothing while it is false.
        if(!this.hasInitialized) {
            this.hasInitialized = true;
            this.resetSelections();
            // Capturing the tag before loading keeps the first tick from reloading the same stack.
            this.prevNBTTag = this.container.potionSlots[0].func_75211_c().func_77978_p();
            this.setColorAndPotionEffectsFromStack(this.container.potionSlots[0].func_75211_c());
        }
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public void func_73876_c() {
        // A reload happens only when slot 0's tag differs from the last one seen or sent.
        // sendPotionChanges updates prevNBTTag, so this screen's own edits do not reset the rows
        // or the scroll position.
        if(!NBTUtil.func_181123_a(container.potionSlots[0].func_75211_c().func_77978_p(), this.prevNBTTag, true)) {
            ItemStack stack = this.container.potionSlots[0].func_75211_c();
            this.prevNBTTag = stack.func_77978_p();
            this.setColorAndPotionEffectsFromStack(stack);
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(POTION_MAKER_GUI_TEXTURE);

        int startX = (this.field_146294_l - this.field_146999_f) / 2;
        int startY = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(startX, startY, 0, 0, this.field_146999_f, this.field_147000_g);

        //Draw sliders
        int sliderX = this.getGuiLeft() + 26;
        int sliderY = this.getGuiTop() + 35;

        // The knob's x is 26 + 69 × fraction from the left edge; for example 0.5 puts it 34.5
        // pixels in. The red, green and blue tracks are 6 pixels apart.
        this.func_175174_a(sliderX + 69 * sliderRed, sliderY, 24, 237, 5, 6);
        sliderY += 6;
        this.func_175174_a(sliderX + 69 * sliderGreen, sliderY, 24, 237, 5, 6);
        sliderY += 6;
        this.func_175174_a(sliderX + 69 * sliderBlue, sliderY, 24, 237, 5, 6);

        //Draw scroll bar
        int scrollX = this.getGuiLeft() + 179;
        int scrollY = this.getGuiTop() + 58;

        // The knob travels 57 pixels down the track. The texture column is u 0 when there are more
        // than five rows and u 12 otherwise.
        this.func_175174_a(scrollX, scrollY + 57 * scrollbarPotions, this.needsScrollBar() ? 0 : 12, 237, 12, 15);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);

        // Hit areas here sit one or two pixels inside the drawn positions and use the full
        // 70-pixel slider and 71-pixel track sizes.
        if(Mouse.isButtonDown(0)) {
            int guiLeft = this.getGuiLeft();
            int guiTop = this.getGuiTop();
            int scrollX = guiLeft + 180;
            int scrollY = guiTop + 59;
            int sliderX = guiLeft + 28;
            int sliderY = guiTop + 36;
            int scrollWidth = 12;
            int scrollHeight = 71;
            int sliderWidth = 70;
            int sliderHeight = 6;


            // The sliding flags stay set while the button is held, even if the mouse leaves the
            // slider, and are cleared only on release.
            if(!this.wasClicking && mouseX >= sliderX && mouseX < sliderX + sliderWidth && mouseY >= sliderY && mouseY < sliderY + sliderHeight) {
                this.slidingRed = true;
            }

            if(!this.wasClicking && mouseX >= sliderX && mouseX < sliderX + sliderWidth && mouseY >= sliderY + 6 && mouseY < sliderY + 6 + sliderHeight) {
                this.slidingGreen = true;
            }

            if(!this.wasClicking && mouseX >= sliderX && mouseX < sliderX + sliderWidth && mouseY >= sliderY + 12 && mouseY < sliderY + 12 + sliderHeight) {
                this.slidingBlue = true;
            }

            if (!this.wasClicking && mouseX >= scrollX && mouseX < scrollX + scrollWidth && mouseY >= scrollY && mouseY < scrollY + scrollHeight) {
                // A press on the track starts scrolling only when there are more than five rows.
                this.scrollingPotions = this.needsScrollBar();
            }

            this.wasClicking = true;

            if(this.slidingRed) {
                // The fraction is the mouse's offset across 70 pixels; 35 pixels past the start
                // gives 0.5, and points outside the slider clamp to 0 or 1.
                this.sliderRed = (float)(mouseX - sliderX) / sliderWidth;

                this.sliderRed = MathHelper.func_76131_a(this.sliderRed, 0.0F, 1.0F);
            }

            if(this.slidingGreen) {
                this.sliderGreen = (float)(mouseX - sliderX) / sliderWidth;

                this.sliderGreen = MathHelper.func_76131_a(this.sliderGreen, 0.0F, 1.0F);
            }

            if(this.slidingBlue) {
                this.sliderBlue = (float)(mouseX - sliderX) / sliderWidth;

                this.sliderBlue = MathHelper.func_76131_a(this.sliderBlue, 0.0F, 1.0F);
            }

            // The channels are packed into one RGB int; 0.5 on each slider gives 127 per channel,
            // which is (127 << 16) | (127 << 8) | 127 = 8355711. The result goes through the same
            // responder as typed text, and only when the text changes, so holding still sends no
            // packets.
            if(this.slidingRed || this.slidingGreen || this.slidingBlue) {
                int red = (int)(this.sliderRed * 255F);
                int green = (int)(this.sliderGreen * 255F);
                int blue = (int)(this.sliderBlue * 255F);
                int color = (red << 16) | (green << 8) | blue;
                String colorString = String.valueOf(color);
                if(!colorString.equals(this.color.func_146179_b())) {
                    this.color.func_146180_a(colorString);
                    this.func_175319_a(0, colorString);
                }
            }

            if (this.scrollingPotions) {
                // Subtracting 7.5 centers the 15-pixel knob on the mouse across 56 pixels of
                // travel, so mouseY = scrollY + 35.5 gives 0.5. With 25 rows that is round(0.5 ×
                // 20) = 10.
                this.scrollbarPotions = (mouseY - scrollY - 7.5F) / (scrollHeight - 15.0F);
                this.scrollbarPotions = MathHelper.func_76131_a(this.scrollbarPotions, 0.0F, 1.0F);
                this.scrollIndex = Math.round(this.scrollbarPotions * (this.selections.size() - 5));
            }
        }
        else {
            // Releasing the button ends every drag and re-arms press detection.
            this.scrollingPotions = false;
            this.slidingBlue = false;
            this.slidingGreen = false;
            this.slidingRed = false;
            this.wasClicking = false;
        }

        GlStateManager.func_179140_f();
        GlStateManager.func_179084_k();

        this.color.func_146194_f();

        // Up to five rows are drawn from scrollIndex, 14 pixels apart. Each draw also stores the
        // row's y, which the click and tooltip hit tests use later.
        for(int i = 0; i < 5; i++) {
            if(i + this.scrollIndex < this.selections.size()) {
                this.selections.get(i + this.scrollIndex).onDrawScreen(mouseX, mouseY, this.getGuiLeft() + 10, this.getGuiTop() + 59 + i * 14, partialTicks);
            }
        }

        this.func_191948_b(mouseX, mouseY);

        // Row tooltips are drawn after all rows and the base tooltip, so they appear on top.
        for(int i = 0; i < 5; i++) {
            if(i + this.scrollIndex < this.selections.size()) {
                this.selections.get(i + this.scrollIndex).onRenderHoveredToolTip(mouseX, mouseY);
            }
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        boolean typedKey = false;

        // A key goes to the color field, then to the visible rows. It reaches the base handling
        // only if no field took it, so keys typed into a field are not also handled by the base
        // screen.
        if(this.color.func_146201_a(typedChar, keyCode)) {
            typedKey = true;
        }

        for(int i = 0; i < this.selections.size(); i++) {
            if(this.isSelectionVisible(i) && this.selections.get(i).onKeyTyped(typedChar, keyCode)) {
                typedKey = true;
            }
        }

        if(!typedKey) {
            super.func_73869_a(typedChar, keyCode);
        }
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        int wheel = Mouse.getEventDWheel();

        if (wheel != 0 && this.needsScrollBar()) {
            // Any wheel amount becomes one row per event; a positive value scrolls toward the top.
            if (wheel > 0) {
                wheel = 1;
            }

            if (wheel < 0) {
                wheel = -1;
            }

            this.scrollIndex = MathHelper.func_76125_a(this.scrollIndex - wheel, 0, this.selections.size() - 5);
            // The knob position is derived from the index; for example index 10 of 20 scroll
            // positions gives 0.5.
            this.scrollbarPotions = (float)this.scrollIndex / (this.selections.size() - 5);
            this.scrollbarPotions = MathHelper.func_76131_a(this.scrollbarPotions, 0.0F, 1.0F);
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        this.color.func_146192_a(mouseX, mouseY, mouseButton);

        // Visible rows get the click. Hidden rows lose focus, so a field scrolled out of view
        // comes back unfocused.
        for(int i = 0; i < this.selections.size(); i++) {
            if(this.isSelectionVisible(i)) {
                this.selections.get(i).onMouseClicked(mouseX, mouseY, mouseButton);
            }
            else {
                this.selections.get(i).onMouseClickedNotVisible();
            }
        }

    }

    @Override
    public void func_175321_a(int id, boolean value) {}

    @Override
    public void func_175320_a(int id, float value) {}

    /**
     * Text after "0x" or "#" is parsed as hex, with an empty remainder read as 0; any other text
     * is parsed as decimal, so "FF" without a prefix fails. A failure is logged and the color
     * falls back to 0. For example "#FF8000" gives 16744448, which sets the sliders to 1.0, about
     * 0.502, and 0.
     */
    @Override
    public void func_175319_a(int id, String value) {
        int color = 0;

        try {
            if (value.startsWith("0x")) {
                value = value.substring(2);

                if(value.isEmpty()) {
                    value = "0";
                }

                color = Integer.parseInt(value, 16);
            }
            else if(value.startsWith("#")) {
                value = value.substring(1);

                if(value.isEmpty()) {
                    value = "0";
                }

                color = Integer.parseInt(value, 16);
            }
            else {
                color = Integer.valueOf(value);
            }
        }
        catch(NumberFormatException e) {
            MapGadgetsMod.logger.warn("Caught exception while trying to parse color integer: ", e);
        }

        // A 7-digit hex value such as "#FFFFFFF" (268435455) is capped to 0xFFFFFF, keeping each
        // channel within 0 to 255.
        color = Math.min(color, 0x00FFFFFF);
        int red = color >> 16;
        int green = (color >> 8) & 0xFF;
        int blue = (color) & 0xFF;

        this.sliderRed = red / 255f;
        this.sliderGreen = green / 255f;
        this.sliderBlue = blue / 255f;

        this.updatePotionColor(color);
    }

    /**
     * Five rows fit in the list, so the scroll bar is needed only beyond that.
     */
    private boolean needsScrollBar() {
        return this.selections.size() > 5;
    }

    private boolean isSelectionVisible(int id) {
        return id >= this.scrollIndex && id < this.scrollIndex + 5;
    }

    private void onStackChanged() {
        this.setColorAndPotionEffectsFromStack(this.container.potionSlots[0].func_75211_c());
        this.scrollbarPotions = 0F;
        this.scrollIndex = 0;
    }

    /**
     * Loads the sliders, the color text and the rows from a stack. It does nothing until the first
     * setup has set hasInitialized.
     */
    public void setColorAndPotionEffectsFromStack(ItemStack stack) {
        if(this.hasInitialized) {
            int color = PotionUtils.func_190932_c(stack);
            int red = color >> 16;
            int green = (color >> 8) & 0xFF;
            int blue = color & 0xFF;

            this.sliderRed = red / 255f;
            this.sliderGreen = green / 255f;
            this.sliderBlue = blue / 255f;
            this.color.func_146180_a(String.valueOf(color));

            // The rows are rebuilt first, so any effect missing from the stack returns to duration
            // 0 and is shown disabled. An effect whose potion has no row is skipped.
            this.resetSelections();

            List<PotionEffect> potionEffects = PotionUtils.func_185190_b(stack);

            potionEffects.forEach(effect -> {
                if(this.selectionMap.containsKey(effect.func_188419_a())) {
                    this.selectionMap.get(effect.func_188419_a()).setPotionEffect(effect);
                }
            });
        }
    }

    /**
     * Builds one row per registered potion, each with duration 0 and amplifier 0.
     */
    private void resetSelections() {
        this.selections.clear();
        this.selectionMap.clear();

        Potion.field_188414_b.forEach(potion -> {
            PotionEffectSelection selection = new PotionEffectSelection(new PotionEffect(potion, 0, 0));
            this.selectionMap.put(potion, selection);
            this.selections.add(selection);
        });

        // Rows are sorted by translated name first. List.sort is stable, so the second sort moves
        // the potions for which func_76398_f is true after the others and keeps alphabetical order
        // within each group.
        this.selections.sort((selection1, selection2) -> I18n.func_135052_a(selection1.potionEffect.func_76453_d()).compareTo(I18n.func_135052_a(selection2.potionEffect.func_76453_d())));

        this.selections.sort((selection1, selection2) -> {
            boolean bad1 = selection1.potionEffect.func_188419_a().func_76398_f();
            boolean bad2 = selection2.potionEffect.func_188419_a().func_76398_f();

            if(bad1 && !bad2) {
                return 1;
            }
            else if(bad2 && !bad1) {
                return -1;
            }
            return 0;
        });
    }

    /**
     * Writes the same color into the stack of every potion slot, creating a tag when a stack has
     * none, then sends slot 0's tag.
     */
    private void updatePotionColor(int color) {
        for(Slot slot : this.container.potionSlots) {
            if(!slot.func_75211_c().func_77942_o()) {
                slot.func_75211_c().func_77982_d(new NBTTagCompound());
            }

            slot.func_75211_c().func_77978_p().func_74768_a("CustomPotionColor", color);
        }

        this.sendPotionChanges();
    }

    private void updatePotionEffects() {
        NBTTagList customPotionEffects = new NBTTagList();

        // Only rows with a positive duration are written, so rows left at 0 add nothing to the
        // stacks.
        this.selections.forEach(selection -> {
            if(selection.potionEffect.func_76459_b() > 0) {
                customPotionEffects.func_74742_a(selection.potionEffect.func_82719_a(new NBTTagCompound()));
            }
        });

        for(Slot slot : this.container.potionSlots) {
            if(!slot.func_75211_c().func_77942_o()) {
                slot.func_75211_c().func_77982_d(new NBTTagCompound());
            }
            // When no effect is active the key is removed rather than stored as an empty list.
            if(!customPotionEffects.func_82582_d()) {
                slot.func_75211_c().func_77978_p().func_74782_a("CustomPotionEffects", customPotionEffects);
            }
            else {
                slot.func_75211_c().func_77978_p().func_82580_o("CustomPotionEffects");
            }
        }

        this.sendPotionChanges();
    }

    /**
     * Sets prevNBTTag to the tag being sent, so the next tick does not treat this screen's own
     * edit as a change.
     */
    private void sendPotionChanges() {
        UUID playerUUID = this.field_146297_k.field_71439_g.func_110124_au();
        NBTTagCompound tag = this.container.potionSlots[0].func_75211_c().func_77978_p();
        this.prevNBTTag = tag;

        PacketBuffer buff = new PacketBuffer(Unpooled.buffer());

        // The packet holds the message id, the dimension id, the player's UUID as two longs, and
        // then slot 0's tag only.
        buff.writeInt(PacketHandlerServer.UPDATE_POTION_MAKER);
        buff.writeInt(this.field_146297_k.field_71441_e.field_73011_w.getDimension());
        buff.writeLong(playerUUID.getMostSignificantBits());
        buff.writeLong(playerUUID.getLeastSignificantBits());
        buff.func_150786_a(tag);

        CToSMessage packet = new CToSMessage(buff);
        MapGadgetsMod.networkWrapper.sendToServer(packet);
    }

    /**
     * One list row: the translated name, an amplifier field, a duration field and a particle mode
     * button. Each row keeps its own PotionEffect and calls the outer screen to rewrite the
     * stacks.
     */
    private class PotionEffectSelection {
        private GuiTextField amplifierText;
        private GuiTextField durationText;
        private PotionEffect potionEffect;
        /**
         * True when the duration is above 0; it decides between full brightness and dimmed
         * drawing.
         */
        private boolean potionEffectEnabled;
        /**
         * The y at which the row was last drawn; it stays 0 until the row has been drawn once.
         */
        private int y = 0;

        private PotionEffectSelection(PotionEffect potionEffect) {
            this.potionEffect = potionEffect;

            this.amplifierText = new GuiTextField(0, GuiPotionMaker.this.field_146289_q, 0, 0, 26, 10) {
                // Every text change in this field is passed to onAmplifierChanged.
                public void func_190516_a(int id, String newText) {
                    PotionEffectSelection.this.onAmplifierChanged(newText);
                }

                @Override
                public void func_146195_b(boolean focused) {
                    super.func_146195_b(focused);
                    if (!focused) {
                        this.func_146199_i(this.func_146198_h());
                    }

                }
            };
            this.amplifierText.func_146203_f(3);
            // The filter allows a sign, a decimal point and two decimals, but Integer.valueOf
            // rejects those, so "1.5" is logged and becomes 0. The limit of 3 characters fits 127.
            this.amplifierText.func_175205_a(s -> s.matches("[+-]?\\d*\\.?\\d?\\d?"));
            this.amplifierText.func_146193_g(0xFFFFFFFF);
            this.amplifierText.func_146204_h(0xFFFFFFFF);
            this.amplifierText.func_146185_a(false);
            this.setAmplifierText(potionEffect.func_76458_c());

            this.durationText = new GuiTextField(0, GuiPotionMaker.this.field_146289_q, 0, 0, 38, 10) {
                public void func_190516_a(int id, String newText) {
                    PotionEffectSelection.this.onDurationChanged(newText);
                }

                @Override
                public void func_146195_b(boolean focused) {
                    super.func_146195_b(focused);
                    if (!focused) {
                        this.func_146199_i(this.func_146198_h());
                    }

                }
            };
            // The limit of 10 characters fits 2147483647.
            this.durationText.func_146203_f(10);
            this.durationText.func_175205_a(s -> s.matches("[+-]?\\d*\\.?\\d?\\d?"));
            this.durationText.func_146193_g(0xFFFFFFFF);
            this.durationText.func_146204_h(0xFFFFFFFF);
            this.durationText.func_146185_a(false);
            this.setDurationText(potionEffect.func_76459_b());
        }

        private void setPotionEffect(PotionEffect potionEffect) {
            this.potionEffect = potionEffect;
            this.setAmplifierText(potionEffect.func_76458_c());
            this.setDurationText(potionEffect.func_76459_b());
        }

        private void setAmplifierText(int amplifier) {
            // Keeping the value within 0 to 127 keeps the displayed value within the byte range
            // that onAmplifierChanged uses.
            amplifier = MathHelper.func_76125_a(amplifier, 0, 127);
            this.amplifierText.func_146180_a(String.valueOf(amplifier));
        }

        private void setDurationText(int duration) {
            duration = MathHelper.func_76125_a(duration, 0, Integer.MAX_VALUE);
            // The enabled state follows the duration whenever a row is loaded from an effect.
            this.potionEffectEnabled = duration > 0;
            this.durationText.func_146180_a(String.valueOf(duration));
        }

        private void onMouseClicked(int mouseX, int mouseY, int mouseButton) {
            this.amplifierText.func_146192_a(mouseX, mouseY, mouseButton);
            this.durationText.func_146192_a(mouseX, mouseY, mouseButton);

            // A click on the left 85 pixels of the row, over the name, focuses the duration field.
            if((mouseX > GuiPotionMaker.this.getGuiLeft() + 10) && (mouseX < GuiPotionMaker.this.getGuiLeft() + 95) && (mouseY > this.y) && (mouseY < this.y + 14)) {
                this.durationText.func_146195_b(true);
                this.durationText.func_146202_e();
                this.durationText.func_146199_i(0);
            }

            // The particle button cycles normal → faded (ambient) → none → normal. The final else
            // also covers a hidden effect that is marked ambient, turning it back to normal.
            if((mouseX > GuiPotionMaker.this.getGuiLeft() + 160) && (mouseX < GuiPotionMaker.this.getGuiLeft() + 176) && (mouseY > this.y) && (mouseY < this.y + 14)) {
                boolean showParticles = potionEffect.func_188418_e();
                boolean ambient = potionEffect.func_82720_e();

                if(showParticles && !ambient) {
                    ambient = true;
                }
                else if(showParticles && ambient) {
                    showParticles = false;
                    ambient = false;
                }
                else {
                    showParticles = true;
                    ambient = false;
                }

                // Duration and amplifier are kept; the click plays a sound and then rewrites the
                // effects on all stacks.
                this.setPotionEffect(new PotionEffect(this.potionEffect.func_188419_a(), this.potionEffect.func_76459_b(), this.potionEffect.func_76458_c(), ambient, showParticles));
                GuiPotionMaker.this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
                GuiPotionMaker.this.updatePotionEffects();
            }
        }

        private void onMouseClickedNotVisible() {
            if(this.amplifierText.func_146206_l()) {
                this.amplifierText.func_146195_b(false);
            }
            if(this.durationText.func_146206_l()) {
                this.durationText.func_146195_b(false);
            }
        }

        private boolean onKeyTyped(char typedChar, int keyCode) {
            // The || short-circuits, so a key taken by the amplifier field is never offered to the
            // duration field.
            return this.amplifierText.func_146201_a(typedChar, keyCode) || this.durationText.func_146201_a(typedChar, keyCode);
        }

        private void onDrawScreen(int mouseX, int mouseY, int x, int y, float partialTicks) {
            // Fields are placed every frame, because a row's y changes with scrolling.
            this.amplifierText.field_146210_g = this.durationText.field_146210_g = y + 3;
            this.amplifierText.field_146209_f = GuiPotionMaker.this.getGuiLeft() + 98;
            this.durationText.field_146209_f = GuiPotionMaker.this.getGuiLeft() + 121;
            this.y = y;

            GlStateManager.func_179140_f();

            // The highlight strip is drawn only behind enabled rows.
            if(this.potionEffectEnabled) {
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                GuiPotionMaker.this.field_146297_k.func_110434_K().func_110577_a(POTION_MAKER_GUI_TEXTURE);
                GuiPotionMaker.this.func_73729_b(x, y, 0, 223, 164, 14);
            }

            this.amplifierText.func_146193_g(this.potionEffectEnabled? 0xFFFFFF : 0x888888);
            this.amplifierText.func_146194_f();

            this.durationText.func_146193_g(this.potionEffectEnabled? 0xFFFFFF : 0x888888);
            this.durationText.func_146194_f();

            // The name is trimmed to 106 pixels so it does not run into the fields.
            String displayPotionName = CommonGuiStuff.trimWithDots(GuiPotionMaker.this.field_146289_q, I18n.func_135052_a(this.potionEffect.func_76453_d()), 106);
            GuiPotionMaker.this.field_146289_q.func_175063_a(displayPotionName, x + 2, y + 3, this.potionEffectEnabled? 0xFFFFFF : 0x888888);

            boolean showParticles = potionEffect.func_188418_e();
            boolean ambient = potionEffect.func_82720_e();

            // The icon column is u 29 for normal particles, 41 for faded and 53 for none; disabled
            // rows are drawn at half shade.
            int offset = 0;
            if(!showParticles) {
                offset = 24;
            }
            else if(ambient) {
                offset = 12;
            }
            float shade = this.potionEffectEnabled ? 1F : 0.5F;
            GlStateManager.func_179131_c(shade, shade, shade, 1F);
            GuiPotionMaker.this.field_146297_k.func_110434_K().func_110577_a(POTION_MAKER_GUI_TEXTURE);
            GuiPotionMaker.this.func_73729_b(x + 151, y + 1, 29 + offset, 237, 12, 12);
        }

        private void onRenderHoveredToolTip(int mouseX, int mouseY) {
            if((mouseX > GuiPotionMaker.this.getGuiLeft() + 160) && (mouseX < GuiPotionMaker.this.getGuiLeft() + 176) && (mouseY > this.y) && (mouseY < this.y + 14)) {
                List<String> hoverInfo = new ArrayList<>();

                boolean showParticles = this.potionEffect.func_188418_e();
                boolean ambient = this.potionEffect.func_82720_e();

                // Uses the same three states and order as the click cycle.
                String particleType = !showParticles? "none" : ambient? "faded" : "normal";

                hoverInfo.add(I18n.func_135052_a("gui.potion_maker.particleType." + particleType));
                hoverInfo.add("");
                hoverInfo.add(I18n.func_135052_a("gui.clickToCycle"));

                GuiPotionMaker.this.func_146283_a(hoverInfo, mouseX, mouseY);
            }
        }

        private void onAmplifierChanged(String newText) {
            // Empty text means amplifier 0. For example "12" gives 12 and "-5" clamps to 0.
            byte amplifier = 0;
            if(!newText.isEmpty()) {
                try {
                    int intAmplifier = Integer.valueOf(newText);
                    amplifier = (byte)MathHelper.func_76125_a(intAmplifier, 0, 127);
                }
                catch(NumberFormatException e) {
                    MapGadgetsMod.logger.warn("Tried to parse invalid potion amplifier:", e);
                }
            }
            this.potionEffect = new PotionEffect(this.potionEffect.func_188419_a(), this.potionEffect.func_76459_b(), amplifier, this.potionEffect.func_82720_e(), this.potionEffect.func_188418_e());
            GuiPotionMaker.this.updatePotionEffects();
        }

        private void onDurationChanged(String newText) {
            int duration = 0;
            if(!newText.isEmpty()) {
                try {
                    // Parsing as long lets an over-range entry like 9999999999 clamp to
                    // Integer.MAX_VALUE instead of failing; "-20" clamps to 0.
                    long longDuration = Long.valueOf(newText);
                    duration = (int)MathHelper.func_76131_a(longDuration, 0F, Integer.MAX_VALUE);
                }
                catch(NumberFormatException e) {
                    MapGadgetsMod.logger.warn("Tried to parse invalid potion duration:", e);
                }
            }
            // A duration of 0 disables the row, and updatePotionEffects then leaves it out of the
            // stacks.
            this.potionEffectEnabled = duration != 0;
            this.potionEffect = new PotionEffect(this.potionEffect.func_188419_a(), duration, this.potionEffect.func_76458_c(), this.potionEffect.func_82720_e(), this.potionEffect.func_188418_e());
            GuiPotionMaker.this.updatePotionEffects();
        }
    }
}
