/*
 * Maps each of five mod GUI ids to a container on the server and a screen on the client, so Forge
 * can pair the two when a GUI is opened. The x, y and z values are passed through as plain ints:
 * the spawner editor turns them into a block position, the entity editor takes only x, and the
 * item and potion editors take none. Both methods must stay in step, because an id that gets a
 * container on one side needs the matching screen on the other.
 */
package com.galrator.mapgadgets.gui;

import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.container.ContainerEntityEditor;
import com.galrator.mapgadgets.container.ContainerItemEditor;
import com.galrator.mapgadgets.container.ContainerPotionMaker;
import com.galrator.mapgadgets.container.ContainerSpawnerEditor;
import com.galrator.mapgadgets.container.ContainerTradeEditor;
import com.galrator.mapgadgets.gui.entity.GuiEntityEditor;
import com.galrator.mapgadgets.gui.item.GuiItemEditor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler {
	
	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
	    if(id == MapGadgetsMod.GUI_TRADE_EDITOR) {
	    	return new ContainerTradeEditor(player.field_71071_by, x, y);
	    } else if(id == MapGadgetsMod.GUI_ITEM_EDITOR) {
	    	return new ContainerItemEditor(player.field_71071_by);
	    } else if(id == MapGadgetsMod.GUI_ENTITY_EDITOR) {
	    	return new ContainerEntityEditor(player.field_71071_by, x);
	    } else if(id == MapGadgetsMod.GUI_SPAWNER_EDITOR) {
	    	return new ContainerSpawnerEditor(player.field_71071_by, x, y, z);
	    } else if(id == MapGadgetsMod.GUI_POTION_MAKER) {
	    	return new ContainerPotionMaker(player.field_71071_by);
	    }
	    // Any id other than these five gives null.
	    return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		if(id == MapGadgetsMod.GUI_TRADE_EDITOR) {
			// The trade screen is given z as well, while the server's trade container is built
			// from x and y only.
			return new GuiTradeEditor(player.field_71071_by, x, y, z);
		} else if(id == MapGadgetsMod.GUI_ITEM_EDITOR) {
			return new GuiItemEditor(player.field_71071_by);
		} else if(id == MapGadgetsMod.GUI_ENTITY_EDITOR) {
			return new GuiEntityEditor(player.field_71071_by, x);
		} else if(id == MapGadgetsMod.GUI_SPAWNER_EDITOR) {
			return new GuiSpawnerEditor(player.field_71071_by, x, y, z);
		} else if(id == MapGadgetsMod.GUI_POTION_MAKER) {
			return new GuiPotionMaker(player.field_71071_by);
		}
		return null;
	}

}
