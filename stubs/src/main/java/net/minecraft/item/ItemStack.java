// Stand-in for Minecraft, written for this project: a stack of items.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((Item) null);

	private final Item item;
	private int stackSize;
	private int itemDamage;
	private NBTTagCompound stackTagCompound;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.stackSize = count;
	}

	public ItemStack(NBTTagCompound compound) {
		this.item = Item.field_150901_e.func_82594_a(new ResourceLocation(compound.func_74779_i("id")));
		this.stackSize = compound.func_74771_c("Count");
		this.itemDamage = Math.max(0, compound.func_74765_d("Damage"));
		if (compound.func_150297_b("tag", 10)) {
			this.stackTagCompound = compound.func_74775_l("tag");
		}
	}

	public boolean func_190926_b() {
		// Unlike Minecraft, a damage value outside -32768 to 65535 does not make the stack empty
		// here.
		return this == field_190927_a || this.item == null || this.item == Items.field_190931_a || this.stackSize <= 0;
	}

	public Item func_77973_b() {
		return this.func_190926_b() ? Items.field_190931_a : this.item;
	}

	public int func_190916_E() {
		return this.func_190926_b() ? 0 : this.stackSize;
	}

	public void func_190920_e(int count) {
		this.stackSize = count;
	}

	public void func_190917_f(int amount) {
		this.func_190920_e(this.stackSize + amount);
	}

	public void func_190918_g(int amount) {
		this.func_190917_f(-amount);
	}

	public ItemStack func_77979_a(int amount) {
		int taken = Math.min(amount, this.stackSize);
		ItemStack split = this.func_77946_l();
		split.func_190920_e(taken);
		this.func_190918_g(taken);
		return split;
	}

	public int func_77976_d() {
		return this.func_77973_b().func_77639_j();
	}

	public boolean func_77985_e() {
		// Unlike Minecraft, a damaged stack of a damageable item still counts as stackable; only a
		// maximum stack size above 1 decides.
		return this.func_77976_d() > 1;
	}

	public ItemStack func_77946_l() {
		if (this.func_190926_b()) {
			return field_190927_a;
		}
		ItemStack copy = new ItemStack(this.item, this.stackSize);
		copy.itemDamage = this.itemDamage;
		if (this.stackTagCompound != null) {
			copy.stackTagCompound = this.stackTagCompound.func_74737_b();
		}
		return copy;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound compound) {
		ResourceLocation name = Item.field_150901_e.func_177774_c(this.item);
		compound.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
		compound.func_74774_a("Count", (byte) this.stackSize);
		compound.func_74777_a("Damage", (short) this.itemDamage);
		if (this.stackTagCompound != null) {
			compound.func_74782_a("tag", this.stackTagCompound);
		}
		return compound;
	}

	public boolean func_77942_o() {
		return !this.func_190926_b() && this.stackTagCompound != null;
	}

	public NBTTagCompound func_77978_p() {
		return this.stackTagCompound;
	}

	public void func_77982_d(NBTTagCompound compound) {
		this.stackTagCompound = compound;
	}

	public void func_77983_a(String key, NBTBase value) {
		if (this.stackTagCompound == null) {
			this.stackTagCompound = new NBTTagCompound();
		}
		this.stackTagCompound.func_74782_a(key, value);
	}

	public NBTTagCompound func_179543_a(String key) {
		return this.stackTagCompound != null && this.stackTagCompound.func_150297_b(key, 10) ? this.stackTagCompound.func_74775_l(key) : null;
	}

	public NBTTagCompound func_190925_c(String key) {
		NBTTagCompound sub = this.func_179543_a(key);
		if (sub == null) {
			sub = new NBTTagCompound();
			this.func_77983_a(key, sub);
		}
		return sub;
	}

	public String func_82833_r() {
		NBTTagCompound display = this.func_179543_a("display");
		if (display != null) {
			if (display.func_150297_b("Name", 8)) {
				return display.func_74779_i("Name");
			}
			if (display.func_150297_b("LocName", 8)) {
				return I18n.func_74838_a(display.func_74779_i("LocName"));
			}
		}
		return this.func_77973_b().func_77653_i(this);
	}

	public ItemStack func_151001_c(String displayName) {
		this.func_190925_c("display").func_74778_a("Name", displayName);
		return this;
	}

	public ItemStack func_190924_f(String translationKey) {
		this.func_190925_c("display").func_74778_a("LocName", translationKey);
		return this;
	}

	/** The stack's own AttributeModifiers tag replaces the item's built-in modifiers. */
	public Multimap<String, AttributeModifier> func_111283_C(EntityEquipmentSlot slot) {
		if (this.func_77942_o() && this.stackTagCompound.func_150297_b("AttributeModifiers", 9)) {
			Multimap<String, AttributeModifier> modifiers = HashMultimap.create();
			NBTTagList list = this.stackTagCompound.func_150295_c("AttributeModifiers", 10);
			for (int i = 0; i < list.func_74745_c(); i++) {
				NBTTagCompound tag = list.func_150305_b(i);
				if (tag.func_74764_b("Slot") && !tag.func_74779_i("Slot").equals(slot.func_188450_d())) {
					continue;
				}
				UUID id = new UUID(tag.func_74763_f("UUIDMost"), tag.func_74763_f("UUIDLeast"));
				// Unlike Minecraft, which skips a modifier when either half of its UUID is zero,
				// this skips it only when both halves are zero.
				if (id.getMostSignificantBits() == 0L && id.getLeastSignificantBits() == 0L) {
					continue;
				}
				modifiers.put(tag.func_74779_i("AttributeName"), new AttributeModifier(id, tag.func_74779_i("Name"), tag.func_74769_h("Amount"), tag.func_74762_e("Operation")));
			}
			return modifiers;
		}
		return this.func_77973_b().getAttributeModifiers(slot, this);
	}

	/**
	 * Unlike Minecraft, the lines stop at name, item information and plain lore: no enchantments,
	 * attribute lines, advanced details or lore colouring.
	 */
	public List<String> func_82840_a(EntityPlayer player, ITooltipFlag flag) {
		List<String> lines = new ArrayList<>();
		lines.add(this.func_82833_r());
		this.func_77973_b().func_77624_a(this, player == null ? null : player.field_70170_p, lines, flag);
		NBTTagCompound display = this.func_179543_a("display");
		if (display != null && display.func_150297_b("Lore", 9)) {
			NBTTagList lore = display.func_150295_c("Lore", 8);
			for (int i = 0; i < lore.func_74745_c(); i++) {
				lines.add(lore.func_150307_f(i));
			}
		}
		return lines;
	}

	public boolean func_77969_a(ItemStack other) {
		return !other.func_190926_b() && this.func_77973_b() == other.func_77973_b() && this.itemDamage == other.itemDamage;
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b) {
		if (a.func_190926_b() || b.func_190926_b()) {
			return a.func_190926_b() && b.func_190926_b();
		}
		return Objects.equals(a.stackTagCompound, b.stackTagCompound);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b) {
		if (a.func_190926_b() || b.func_190926_b()) {
			return a.func_190926_b() && b.func_190926_b();
		}
		return a.stackSize == b.stackSize && a.func_77969_a(b) && func_77970_a(a, b);
	}

	@Override
	public String toString() {
		// Unlike Minecraft, which prints the raw count, unlocalized name and @damage, this prints
		// getCount and the registry name, so an empty stack shows 0.
		return this.func_190916_E() + "x" + Item.field_150901_e.func_177774_c(this.func_77973_b());
	}
}
