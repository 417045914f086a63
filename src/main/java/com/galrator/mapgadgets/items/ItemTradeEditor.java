/*
 * Keeps a copy of a villager's NBT in a "Villager" compound on the item and uses it both ways.
 * interact, on the server, captures a clicked villager through setVillagerTag and opens the trade
 * editor GUI, and addToVillagerTag later adds a custom name and the Invulnerable flag to that
 * compound. Using the item on a block rebuilds a villager from the stored compound beside the
 * clicked face. Pos and Rotation are removed on capture, so a rebuilt villager keeps the placement
 * chosen when it spawns.
 */
package com.galrator.mapgadgets.items;

import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.container.ContainerTradeEditor;
import com.galrator.mapgadgets.gui.CommonGuiStuff;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemTradeEditor extends ItemInteractor {
	
	public static final Item INSTANCE = new ItemTradeEditor().func_77625_d(1).func_77637_a(MapGadgetsMod.creativeTab).func_77655_b("trade_editor").setRegistryName("mapgadgets", "trade_editor");

	@SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
    	// The extra lines appear only when a client player exists and passes func_189808_dh(), the
    	// same check that gates spawning in func_180614_a; field_71439_g is tested for null first
    	// so the second call never runs on a missing player.
    	if(Minecraft.func_71410_x().field_71439_g != null && Minecraft.func_71410_x().field_71439_g.func_189808_dh()) {
	    	tooltip.add(TextFormatting.GRAY + I18n.func_74838_a("item.trade_editor.info.line1"));
	    	tooltip.add(TextFormatting.GRAY + I18n.func_74838_a("item.trade_editor.info.line2"));
	    	tooltip.add(TextFormatting.GRAY + I18n.func_74838_a("item.trade_editor.info.line3"));
	    	tooltip.add(TextFormatting.GRAY + I18n.func_74838_a("item.trade_editor.info.line4"));
	    	tooltip.add(TextFormatting.GRAY + I18n.func_74838_a("item.trade_editor.info.line5"));
    	}
    }
    
    @Override
    public String func_77653_i(ItemStack stack) {
    	String name = super.func_77653_i(stack);
    	
    	if(stack.func_77942_o()) {
    		// An empty CustomName counts as absent and falls through to OriginalVillagerName, e.g.
    		// CustomName "" with OriginalVillagerName "Farmer" gives "<base name> - Farmer"; with
    		// neither key the base name is returned unchanged.
    		if(stack.func_77978_p().func_74775_l("Villager").func_74764_b("CustomName") && !stack.func_77978_p().func_74775_l("Villager").func_74779_i("CustomName").isEmpty()) {
    			name += " - " + stack.func_77978_p().func_74775_l("Villager").func_74779_i("CustomName");
    		} else if(stack.func_77978_p().func_74775_l("Villager").func_74775_l("ForgeData").func_74764_b("OriginalVillagerName")) {
    			name += " - " + stack.func_77978_p().func_74775_l("Villager").func_74775_l("ForgeData").func_74779_i("OriginalVillagerName");
    		}
    	}
    	
    	return name;
    }
    
    /**
     * When a player right clicks a block with the Trade Editor, spawn a villager there.
     */
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
    	ItemStack stack = player.func_184586_b(hand);
    	
    	// The client side answers SUCCESS without spawning, so only the server creates the entity,
    	// and the player check runs on the block next to the clicked face, where the villager will
    	// stand.
    	if(!player.func_189808_dh()) {
    		return EnumActionResult.PASS;
    	} else if(world.field_72995_K) {
    		return EnumActionResult.SUCCESS;
    	} else if(!player.func_175151_a(pos.func_177972_a(facing), facing, stack)) {
    		return EnumActionResult.FAIL;
    	} else {
    		// Spawning needs a stored, non-empty Villager compound carrying an id, which
    		// setVillagerTag always writes; a stack with no capture falls through to FAIL.
    		if(stack.func_77942_o() && !stack.func_77978_p().func_74775_l("Villager").func_82582_d() && stack.func_77978_p().func_74775_l("Villager").func_74764_b("id")) {
    			NBTTagCompound villagerTag = stack.func_77978_p().func_74775_l("Villager");
    			ResourceLocation villagerId = new ResourceLocation(villagerTag.func_74779_i("id"));
    			BlockPos offsetPos = pos.func_177972_a(facing);
    			
	            Entity entity = EntityList.func_188429_b(villagerId, world);
	            // The stored id may name another entity type or none at all; either way nothing is
	            // added to the world.
	            if(!(entity instanceof EntityVillager)) {
	            	return EnumActionResult.FAIL;
	            }
	            
	            EntityVillager villager = (EntityVillager) entity;
	            // Yaw is turned 180 degrees so the villager faces the player, and only values
	            // above 360 are wrapped: a player yaw of 270 gives 450, stored as 90.
	            float rotationYaw = player.field_70177_z + 180;
	            villager.func_70012_b(offsetPos.func_177958_n() + 0.5D, offsetPos.func_177956_o() + 0.1D, offsetPos.func_177952_p() + 0.5D, rotationYaw > 360 ? rotationYaw - 360 : rotationYaw, 0F);
	            villager.field_70759_as = villager.field_70177_z;
	            villager.field_70761_aq = villager.field_70177_z;
	            villager.func_180482_a(world.func_175649_E(offsetPos), null);
	            world.func_72838_d(entity);
	            villager.func_70642_aH();
	        	// The stored compound is merged over the new villager's own full tag, so keys the
	        	// capture lacks, such as Pos and Rotation, keep their spawn values; the UUID is
	        	// saved first and put back because the merged data can carry the captured
	        	// villager's UUID.
	        	NBTTagCompound currentVillagerTag = villager.func_189511_e(new NBTTagCompound());
	        	UUID uuid = villager.func_110124_au();
	        	currentVillagerTag.func_179237_a(villagerTag);
	        	villager.func_70020_e(currentVillagerTag);
	        	villager.func_184221_a(uuid);
	        	
	        	return EnumActionResult.SUCCESS;
    		}
    	}
    	
    	return EnumActionResult.FAIL;
    }
	
	/**
	 * Gets info about a villager when a player right clicks on it with the Trade Editor.
	 */
	@Override
	public void interact(ItemStack tradeStack, EntityPlayer player, Entity entity) {
		// Runs only on the server and only for villagers; any other entity or a client-side call
		// is ignored.
		if(player.field_70170_p.field_72995_K || !(entity instanceof EntityVillager)) {
			return;
		}
		
		EntityVillager villager = (EntityVillager) entity;
		
		ItemTradeEditor.setVillagerTag(tradeStack, villager);
		
		// openGui takes its extra data as three ints, so the entity id travels with the two flags
		// encoded as 1 or 0.
		int invulnerable = villager.func_190530_aW() ? 1 : 0;
		int infiniteTrades = villager.getEntityData().func_74767_n(ContainerTradeEditor.INFINITE_TRADES_KEY) ? 1 : 0;
		
		player.openGui(MapGadgetsMod.instance, MapGadgetsMod.GUI_TRADE_EDITOR, player.field_70170_p, villager.func_145782_y(), infiniteTrades, invulnerable);
	}
	
	/**
	 * Sets the trade item stack's villager NBT to the given villager's NBT data.
	 */
	public static void setVillagerTag(ItemStack stack, EntityVillager villager) {		
		if(!stack.func_77942_o()) {
			stack.func_77982_d(new NBTTagCompound());
		}
		
		NBTTagCompound villagerTag = villager.func_189511_e(new NBTTagCompound());
		
		villagerTag.func_74778_a("id", String.valueOf(EntityList.func_191301_a(villager)));
		
		NBTTagCompound forgeData = villagerTag.func_74775_l("ForgeData");
		forgeData.func_74778_a("OriginalVillagerName", CommonGuiStuff.getOriginalEntityName(villager));
		// Putting ForgeData back keeps the name stored even when the fetched compound was not
		// already part of villagerTag.
		villagerTag.func_74782_a("ForgeData", forgeData);
		
		villagerTag.func_82580_o("Pos");
		villagerTag.func_82580_o("Rotation");
    	
    	// The whole Villager compound is replaced, so a CustomName or Invulnerable set earlier by
    	// addToVillagerTag gives way to whatever the villager now holds.
    	stack.func_77978_p().func_74782_a("Villager", villagerTag);
	}
	
	/**
	 * Adds the given CustomName and Invulnerable boolean to the Villager tag.
	 */
	public static void addToVillagerTag(ItemStack stack, String customNameTag, boolean invulnerable) {
		if(!stack.func_77942_o()) {
			stack.func_77982_d(new NBTTagCompound());
		}
		
		NBTTagCompound villagerTag = stack.func_77978_p().func_74775_l("Villager");
		
		villagerTag.func_74757_a("Invulnerable", invulnerable);
		
		// An empty name is still written, and func_77653_i then treats it as absent and shows
		// OriginalVillagerName.
		villagerTag.func_74778_a("CustomName", customNameTag);
		
		stack.func_77978_p().func_74782_a("Villager", villagerTag);
	}
}
