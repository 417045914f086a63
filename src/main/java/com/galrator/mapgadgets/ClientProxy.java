/*
 * Client-side proxy that, during initialization, gives each of the mod's item singletons an
 * inventory model and gives the potion maker item a tint, and hands work to the client game
 * thread. registerRenderers runs once from MapGadgetsMod.init, which comes after the Forge
 * registry events in which CommonEventHandler registers the items. That order matters because each
 * model location is built from a lookup of the item in Item.field_150901_e. All calls go through
 * the single Minecraft instance cached in MC.
 */
package com.galrator.mapgadgets;

import com.galrator.mapgadgets.items.ItemEntityEditor;
import com.galrator.mapgadgets.items.ItemFightStarter;
import com.galrator.mapgadgets.items.ItemItemEditor;
import com.galrator.mapgadgets.items.ItemNBTChecker;
import com.galrator.mapgadgets.items.ItemPotionMaker;
import com.galrator.mapgadgets.items.ItemSpawnEggMaker;
import com.galrator.mapgadgets.items.ItemSpawnerEditor;
import com.galrator.mapgadgets.items.ItemStacker;
import com.galrator.mapgadgets.items.ItemTinySpawnerMaker;
import com.galrator.mapgadgets.items.ItemTradeEditor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionUtils;

public class ClientProxy extends CommonProxy {
    
    /**
     * Read once when the class loads; SidedProxy loads this class only on the client, so this
     * lookup does not happen on a dedicated server.
     */
    private static final Minecraft MC = Minecraft.func_71410_x();

    @Override
    public void registerRenderers() {
        ItemModelMesher itemRenderer = MC.func_175599_af().func_175037_a();
        // Each of these lines binds metadata 0 of one item to a ModelResourceLocation with the
        // "inventory" variant, whose path comes from looking the item up in Item.field_150901_e; a
        // new item needs a line here and must also be registered in
        // CommonEventHandler.onRegisterItems, since that is where the looked-up name comes from.
        itemRenderer.func_178086_a(ItemTradeEditor.INSTANCE, 0, new ModelResourceLocation(Item.field_150901_e.func_177774_c(ItemTradeEditor.INSTANCE), "inventory"));
        itemRenderer.func_178086_a(ItemItemEditor.INSTANCE, 0, new ModelResourceLocation(Item.field_150901_e.func_177774_c(ItemItemEditor.INSTANCE), "inventory"));
        itemRenderer.func_178086_a(ItemNBTChecker.INSTANCE, 0, new ModelResourceLocation(Item.field_150901_e.func_177774_c(ItemNBTChecker.INSTANCE), "inventory"));
        itemRenderer.func_178086_a(ItemFightStarter.INSTANCE, 0, new ModelResourceLocation(Item.field_150901_e.func_177774_c(ItemFightStarter.INSTANCE), "inventory"));
        itemRenderer.func_178086_a(ItemSpawnEggMaker.INSTANCE, 0, new ModelResourceLocation(Item.field_150901_e.func_177774_c(ItemSpawnEggMaker.INSTANCE), "inventory"));
        itemRenderer.func_178086_a(ItemTinySpawnerMaker.INSTANCE, 0, new ModelResourceLocation(Item.field_150901_e.func_177774_c(ItemTinySpawnerMaker.INSTANCE), "inventory"));
        itemRenderer.func_178086_a(ItemEntityEditor.INSTANCE, 0, new ModelResourceLocation(Item.field_150901_e.func_177774_c(ItemEntityEditor.INSTANCE), "inventory"));
        itemRenderer.func_178086_a(ItemSpawnerEditor.INSTANCE, 0, new ModelResourceLocation(Item.field_150901_e.func_177774_c(ItemSpawnerEditor.INSTANCE), "inventory"));
        itemRenderer.func_178086_a(ItemPotionMaker.INSTANCE, 0, new ModelResourceLocation(Item.field_150901_e.func_177774_c(ItemPotionMaker.INSTANCE), "inventory"));
        itemRenderer.func_178086_a(ItemStacker.INSTANCE, 0, new ModelResourceLocation(Item.field_150901_e.func_177774_c(ItemStacker.INSTANCE), "inventory"));
        // Tint for ItemPotionMaker: layer 0 takes the colour PotionUtils.func_190932_c works out
        // from the stack, while any layer with tintIndex above 0 gets -1, all bits set, which
        // leaves that layer uncoloured.
        MC.getItemColors().func_186730_a((ItemStack stack, int tintIndex) -> {
            return tintIndex > 0 ? -1 : PotionUtils.func_190932_c(stack);
        }, ItemPotionMaker.INSTANCE);
    }
    
    @Override
    public void callFromMainThread(Runnable runnable) {
        // Forwards the runnable unchanged to the client Minecraft instance; nothing runs on the
        // calling thread.
        MC.func_152344_a(runnable);
    }
}
