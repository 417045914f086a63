/*
 * Container for editing a non-player entity looked up by id: the player's 36 inventory slots come
 * first, then six equipment slots backed by a private six-item inventory. On the logical server,
 * construction sends the entity's current values to the opening player, and the update methods
 * write values read from incoming buffers back onto the entity. Equipment slots only mirror the
 * entity: placing a stack copies it onto the entity and taking one clears the entity's item, so
 * the player's own items never move.
 */
package com.galrator.mapgadgets.container;

import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.network.PacketHandlerClient;
import com.galrator.mapgadgets.network.SToCMessage;

import io.netty.buffer.Unpooled;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ContainerEntityEditor extends Container {
	private final IInventory equipmentInventory;
	public final Entity entity;
	public final Slot slotMainhand;
	public final Slot slotOffhand;
	public final Slot slotHead;
	public final Slot slotChest;
	public final Slot slotLegs;
	public final Slot slotFeet;
	
	/**
	 * Read only by the client-side enable check in SlotEquipment; it starts false, so the
	 * equipment slots stay disabled until something sets it.
	 */
	public boolean enableEquipmentSlots = false;
	
	/**
	 * Slot order fixes the indices that func_82846_b relies on: 0–26 main inventory, 27–35 hotbar,
	 * 36–41 equipment. Throws IllegalArgumentException when the id resolves to no entity or to a
	 * player.
	 */
	public ContainerEntityEditor(InventoryPlayer playerInventory, int entityId) {
		int col;
        int row;
        
        for (row = 0; row < 3; ++row)
        {
            for (col = 0; col < 9; ++col)
            {
                // Container index 0 maps to inventory index 9, because inventory 0–8 is the
                // hotbar; e.g. row 1, col 2 is inventory index 20, drawn at x 44, y 151.
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 133 + row * 18));
            }
        }
        
        for (col = 0; col < 9; ++col)
        {
            // The hotbar row sits at y 191, 22 pixels below the last main row at y 169.
            this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 191));
        }
        
        // The index order here is only layout; updateEntityEquipment picks the entity's hand or
        // armour slot by comparing slot identity, not index.
        this.equipmentInventory = new InventoryBasic("Equipment", false, 6);
        this.slotMainhand = new ContainerEntityEditor.SlotEquipment(this.equipmentInventory, 0, 58, 63);
        this.slotOffhand = new ContainerEntityEditor.SlotEquipment(this.equipmentInventory, 1, 58, 81);
        this.slotHead = new ContainerEntityEditor.SlotEquipment(this.equipmentInventory, 2, 116, 45);
        this.slotChest = new ContainerEntityEditor.SlotEquipment(this.equipmentInventory, 3, 116, 63);
        this.slotLegs = new ContainerEntityEditor.SlotEquipment(this.equipmentInventory, 4, 116, 81);
        this.slotFeet = new ContainerEntityEditor.SlotEquipment(this.equipmentInventory, 5, 116, 99);
        this.func_75146_a(this.slotMainhand);
        this.func_75146_a(this.slotOffhand);
        this.func_75146_a(this.slotHead);
        this.func_75146_a(this.slotChest);
        this.func_75146_a(this.slotLegs);
        this.func_75146_a(this.slotFeet);
        
        World world = playerInventory.field_70458_d.field_70170_p;
        this.entity = world.func_73045_a(entityId);
        if(this.entity == null || this.entity instanceof EntityPlayer) {
        	throw new IllegalArgumentException("Entity editor needs a non-player entity");
        }
        
        // Loading and sending happen only on the logical server, so a client-side instance starts
        // with empty equipment slots.
        if(!this.entity.field_70170_p.field_72995_K && playerInventory.field_70458_d instanceof EntityPlayerMP) {
			this.loadFromEntity((EntityPlayerMP)playerInventory.field_70458_d);
		}
	}
	
	@Override
    public boolean func_75145_c(EntityPlayer player) {
        return player.func_189808_dh();
    }
	
    /**
     * Take a stack from the specified inventory slot.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index)
    {
        ItemStack originalStack = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack slotStack = slot.func_75211_c();
            originalStack = slotStack.func_77946_l();

            if (index >= 0 && index < 27)
            {
                if (!this.func_75135_a(slotStack, 27, 36, false))
                {
                    return ItemStack.field_190927_a;
                }
            }
            else if (index >= 27 && index < 36)
            {
                if (!this.func_75135_a(slotStack, 0, 27, false))
                {
                    return ItemStack.field_190927_a;
                }
            }

            if (slotStack.func_190926_b())
            {
                slot.func_75215_d(ItemStack.field_190927_a);
            }
            else
            {
                slot.func_75218_e();
            }

            // An unchanged count means nothing moved, and the empty result reports that to the
            // caller.
            if (slotStack.func_190916_E() == originalStack.func_190916_E())
            {
                return ItemStack.field_190927_a;
            }

            slot.func_190901_a(player, slotStack);
        }
        
        return originalStack;
    }
    
    /**
     * Sends one packet of two entity flags; for an EntityLiving it sends three more, carrying mob
     * settings, drop chances and attributes. Each packet starts with its PacketHandlerClient id.
     */
    private void loadFromEntity(EntityPlayerMP player) {
		
		PacketBuffer buff = new PacketBuffer(Unpooled.buffer());
		buff.writeInt(PacketHandlerClient.LOAD_ENTITY_EDITOR_ENTITY_STATS);
		buff.writeBoolean(this.entity.func_190530_aW());
		buff.writeBoolean(this.entity.func_184202_aL());
		SToCMessage packet = new SToCMessage(buff);
		MapGadgetsMod.networkWrapper.sendTo(packet, player);
		
		if(this.entity instanceof EntityLiving) {
			EntityLiving mob = (EntityLiving)this.entity;
			
			NBTTagCompound mobTag = new NBTTagCompound();
			mob.func_70014_b(mobTag);
			
			buff = new PacketBuffer(Unpooled.buffer());
			buff.writeInt(PacketHandlerClient.LOAD_ENTITY_EDITOR_MOB_STATS);
			// A missing key reads as an empty string; both that and the bare "minecraft:" value go
			// out as empty.
			String deathLootTable = mobTag.func_74779_i("DeathLootTable");
			buff.func_180714_a(deathLootTable.isEmpty() || deathLootTable.equals("minecraft:") ? "" : deathLootTable);
			buff.writeLong(mobTag.func_74763_f("DeathLootTableSeed"));
			buff.writeBoolean(mob.func_98052_bS());
			buff.writeBoolean(mob.func_104002_bU());
			buff.writeBoolean(mob.func_175446_cd());
			packet = new SToCMessage(buff);
			MapGadgetsMod.networkWrapper.sendTo(packet, player);
			
			// Type 5 selects float lists, and reading past the end of a short or missing list
			// yields 0, so six floats are always written in list order.
			NBTTagList handDropChances = mobTag.func_150295_c("HandDropChances", 5);
			NBTTagList armorDropChances = mobTag.func_150295_c("ArmorDropChances", 5);
			buff = new PacketBuffer(Unpooled.buffer());
			buff.writeInt(PacketHandlerClient.LOAD_ENTITY_EDITOR_EQUIPMENT);
			buff.writeFloat(handDropChances.func_150308_e(0));
			buff.writeFloat(handDropChances.func_150308_e(1));
			buff.writeFloat(armorDropChances.func_150308_e(0));
			buff.writeFloat(armorDropChances.func_150308_e(1));
			buff.writeFloat(armorDropChances.func_150308_e(2));
			buff.writeFloat(armorDropChances.func_150308_e(3));
			
			// Puts the mob's current hand and armour items into the editor's equipment slots so
			// they show what the mob wears.
			this.slotMainhand.func_75215_d(mob.func_184586_b(EnumHand.MAIN_HAND));
			this.slotOffhand.func_75215_d(mob.func_184586_b(EnumHand.OFF_HAND));
			this.slotHead.func_75215_d(mob.func_184582_a(EntityEquipmentSlot.HEAD));
			this.slotChest.func_75215_d(mob.func_184582_a(EntityEquipmentSlot.CHEST));
			this.slotLegs.func_75215_d(mob.func_184582_a(EntityEquipmentSlot.LEGS));
			this.slotFeet.func_75215_d(mob.func_184582_a(EntityEquipmentSlot.FEET));
			packet = new SToCMessage(buff);
			MapGadgetsMod.networkWrapper.sendTo(packet, player);
			
			buff = new PacketBuffer(Unpooled.buffer());
			buff.writeInt(PacketHandlerClient.LOAD_ENTITY_EDITOR_ATTRIBUTES);
			// Writes the count first, then one name and base-value pair per attribute, so the
			// reader knows how many pairs follow.
			buff.writeInt(mob.func_110140_aT().func_111146_a().size());
			for(IAttributeInstance attributeInstance : mob.func_110140_aT().func_111146_a()) {
				buff.func_180714_a(attributeInstance.func_111123_a().func_111108_a());
				buff.writeDouble(attributeInstance.func_111125_b());
			}
			packet = new SToCMessage(buff);
			MapGadgetsMod.networkWrapper.sendTo(packet, player);
		}
	}

	/**
	 * Reads a name capped at 1000 characters, then five booleans in this fixed order; any other
	 * buffer layout sets the wrong flags.
	 */
	public void updateEntityStats(PacketBuffer buff) {
		this.entity.func_96094_a(buff.func_150789_c(1000));
		this.entity.func_174805_g(buff.readBoolean());
		this.entity.func_184224_h(buff.readBoolean());
		this.entity.func_174810_b(buff.readBoolean());
		this.entity.func_184195_f(buff.readBoolean());
		this.entity.func_189654_d(buff.readBoolean());
	}

	public void updateMobStats(PacketBuffer buff) {
		if(this.entity instanceof EntityLiving) {
			EntityLiving entityLiving = (EntityLiving)this.entity;
			
			// Round-trips the mob through NBT, so only the keys set below change and all other
			// saved state is read back as it was.
			NBTTagCompound entityTag = entityLiving.func_189511_e(new NBTTagCompound());
			entityTag.func_74778_a("DeathLootTable", buff.func_150789_c(1000));
			entityTag.func_74772_a("DeathLootTableSeed", buff.readLong());
			entityTag.func_74757_a("NoAI", buff.readBoolean());
			// This flag sits between NoAI and CanPickUpLoot in the buffer, so it must be read at
			// this point even though it is applied only after the tag.
			boolean invisible = buff.readBoolean();
			entityTag.func_74757_a("CanPickUpLoot", buff.readBoolean());
			entityTag.func_74757_a("PersistenceRequired", buff.readBoolean());
			
			entityLiving.func_70020_e(entityTag);
			entityLiving.func_82142_c(invisible);
			
			// Keeps a permanent effect in step with the flag: it is added with duration
			// Integer.MAX_VALUE when the flag is on and the effect is missing, and removed when
			// the flag is off and the effect is present.
			if(invisible && !entityLiving.func_70644_a(MobEffects.field_76441_p)) {
				entityLiving.func_70690_d(new PotionEffect(MobEffects.field_76441_p, Integer.MAX_VALUE, 0, false, false));
			}
			else if(!invisible && entityLiving.func_70644_a(MobEffects.field_76441_p)) {
				entityLiving.func_184589_d(MobEffects.field_76441_p);
			}
		}
	}

	public void updateEquipment(PacketBuffer buff) {
		if(this.entity instanceof EntityLiving) {
			EntityLiving entityLiving = (EntityLiving)this.entity;
			
			// Each call sets the drop chance of one slot, read as an enum value followed by a
			// float.
			entityLiving.func_184642_a(buff.func_179257_a(EntityEquipmentSlot.class), buff.readFloat());
		}
	}

	/**
	 * Handles one attribute per call; an unknown name leaves every attribute unchanged.
	 */
	public void updateAttributes(PacketBuffer buff) {
		if(this.entity instanceof EntityLiving) {
			EntityLiving entityLiving = (EntityLiving)this.entity;
			String attributeName = buff.func_150789_c(1000);
			double attributeBase = buff.readDouble();
			
			IAttributeInstance attributeInstance = entityLiving.func_110140_aT().func_111152_a(attributeName);
			if(attributeInstance != null) {
				attributeInstance.func_111128_a(attributeBase);
			}
			
			// When the changed attribute is the one named by
			// SharedMonsterAttributes.field_111267_a, health is reset to the value func_110138_aP
			// now returns.
			if(SharedMonsterAttributes.field_111267_a.func_111108_a().equals(attributeName)) {
				entityLiving.func_70606_j(entityLiving.func_110138_aP());
			}
		}
	}
	
	/**
	 * Copies the slot's stack onto the matching hand or armour slot of the entity; any other slot,
	 * and any entity that is not an EntityLiving, is ignored.
	 */
	private void updateEntityEquipment(Slot slot) {
		if(this.entity instanceof EntityLiving) {
			EntityLiving entityLiving = (EntityLiving)this.entity;
			
			if(slot == this.slotMainhand) {
				entityLiving.func_184611_a(EnumHand.MAIN_HAND, slot.func_75211_c());
			}
			else if(slot == this.slotOffhand) {
				entityLiving.func_184611_a(EnumHand.OFF_HAND, slot.func_75211_c());
			}
			else if(slot == this.slotHead) {
				entityLiving.func_184201_a(EntityEquipmentSlot.HEAD, slot.func_75211_c());
			}
			else if(slot == this.slotChest) {
				entityLiving.func_184201_a(EntityEquipmentSlot.CHEST, slot.func_75211_c());
			}
			else if(slot == this.slotLegs) {
				entityLiving.func_184201_a(EntityEquipmentSlot.LEGS, slot.func_75211_c());
			}
			else if(slot == this.slotFeet) {
				entityLiving.func_184201_a(EntityEquipmentSlot.FEET, slot.func_75211_c());
			}
		}
	}

    /**
     * An equipment slot never takes an item from the player or gives one back; it only mirrors the
     * entity.
     */
    private class SlotEquipment extends Slot {
		public SlotEquipment(IInventory inventoryIn, int index, int xPosition, int yPosition) {
			super(inventoryIn, index, xPosition, yPosition);
		}

		@Override
		public boolean func_75214_a(ItemStack stack) {
			this.func_75215_d(stack.func_77946_l());
			
			ContainerEntityEditor.this.updateEntityEquipment(this);
			
			return false;
		}
        
		@Override
        public boolean func_82869_a(EntityPlayer playerIn)
        {
            this.func_75215_d(ItemStack.field_190927_a);
            
            ContainerEntityEditor.this.updateEntityEquipment(this);
            
            return false;
        }
        
		@SideOnly(Side.CLIENT)
        @Override
        public boolean func_111238_b()
        {
            return ContainerEntityEditor.this.enableEquipmentSlots;
        }
    }
}
