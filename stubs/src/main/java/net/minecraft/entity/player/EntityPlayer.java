// Stand-in for Minecraft, written for this project: a player.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.apache.logging.log4j.LogManager;

public abstract class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public Container field_71069_bz;
	public Container field_71070_bA;
	private final GameProfile gameProfile;
	private GameType gameType = GameType.SURVIVAL;

	public EntityPlayer(World world, GameProfile profile) {
		super(world);
		// Used as is, even when null; the game derives an offline UUID from the name instead.
		this.field_96093_i = profile.getId();
		this.gameProfile = profile;
		this.field_71069_bz = new ContainerPlayer(this.field_71071_by);
		this.field_71070_bA = this.field_71069_bz;
	}

	public GameProfile func_146103_bH() {
		return this.gameProfile;
	}

	@Override
	public String func_70005_c_() {
		return this.gameProfile.getName();
	}

	public void func_71033_a(GameType type) {
		this.gameType = type;
	}

	public GameType gameType() {
		return this.gameType;
	}

	public boolean func_184812_l_() {
		return this.gameType == GameType.CREATIVE;
	}

	@Override
	public boolean func_175149_v() {
		return this.gameType == GameType.SPECTATOR;
	}

	public abstract boolean func_70003_b(int permissionLevel, String commandName);

	public boolean func_189808_dh() {
		return this.func_184812_l_() && this.func_70003_b(2, "");
	}

	/** Forge: opens a mod's screen; on this side only the client element is shown. */
	public abstract void openGui(Object mod, int modGuiId, World world, int x, int y, int z);

	public void func_71053_j() {
		this.field_71070_bA = this.field_71069_bz;
	}

	public boolean func_191521_c(ItemStack stack) {
		return this.field_71071_by.func_70441_a(stack);
	}

	/** Nothing lies on the ground here: a dropped stack goes back into the inventory if it fits, else it is lost. */
	public void func_71019_a(ItemStack stack, boolean traceItem) {
		if (!this.field_70170_p.field_72995_K && !this.func_191521_c(stack)) {
			LogManager.getLogger().info("{} dropped {}", this.func_70005_c_(), stack);
		}
	}

	public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) {
		// Adventure and spectator players never edit here; the game lets them when the stack may
		// be placed on the target block.
		return this.gameType == GameType.SURVIVAL || this.gameType == GameType.CREATIVE;
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		return this.field_71071_by.func_70301_a(this.inventoryIndex(slot));
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		this.field_71071_by.func_70299_a(this.inventoryIndex(slot), stack);
	}

	private int inventoryIndex(EntityEquipmentSlot slot) {
		return slot == EntityEquipmentSlot.MAINHAND ? this.field_71071_by.field_70461_c : slot == EntityEquipmentSlot.OFFHAND ? 40 : 36 + slot.func_188454_b();
	}

	/** A right click on an entity: Forge's interact event, then, if not cancelled, the entity's own reaction. */
	public EnumActionResult func_190775_a(Entity entity, EnumHand hand) {
		if (this.func_175149_v()) {
			return EnumActionResult.PASS;
		}
		PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, entity);
		if (MinecraftForge.EVENT_BUS.post(event)) {
			return event.getCancellationResult();
		}
		// The game then falls back to the held item's own interaction with a living target; this
		// code does not.
		return entity.func_184230_a(this, hand) ? EnumActionResult.SUCCESS : EnumActionResult.PASS;
	}

	/** A left click on an entity: Forge's attack event, then, if not cancelled, 1 damage plus the held item's attack modifiers. */
	public void func_71059_n(Entity target) {
		if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) {
			return;
		}
		// Only addition modifiers on a fixed 1 count; the game uses the full attribute plus
		// cooldown, critical hits, enchantments, knockback and sweep.
		double damage = 1.0D;
		for (AttributeModifier modifier : this.func_184614_ca().func_111283_C(EntityEquipmentSlot.MAINHAND).get(SharedMonsterAttributes.field_111264_e.func_111108_a())) {
			if (modifier.func_111169_c() == 0) {
				damage += modifier.func_111164_d();
			}
		}
		target.func_70097_a(DamageSource.func_76365_a(this), (float) damage);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74782_a("Inventory", this.field_71071_by.func_70442_a(new NBTTagList()));
		compound.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
		compound.func_74768_a("playerGameType", this.gameType.ordinal());
	}
}
