/*
 * Forge event subscriber that registers the mod's items, its block and the block's tile entity,
 * and turns attacks and right-clicks on entities into calls to ItemInteractor.interact. The
 * registration handlers run when Forge fires the item and block registry events. The two entity
 * handlers act only for a player for whom func_189808_dh() holds, and only when an ItemInteractor
 * is involved; they then cancel the event so the normal hit or use does not also happen.
 * MapGadgetsMod.preInit puts an instance on the event bus, which is how these non-static methods
 * receive events.
 */
package com.galrator.mapgadgets;

import com.galrator.mapgadgets.blocks.BlockTinySpawner;
import com.galrator.mapgadgets.blocks.TileEntityTinySpawner;
import com.galrator.mapgadgets.items.ItemEntityEditor;
import com.galrator.mapgadgets.items.ItemFightStarter;
import com.galrator.mapgadgets.items.ItemInteractor;
import com.galrator.mapgadgets.items.ItemItemEditor;
import com.galrator.mapgadgets.items.ItemNBTChecker;
import com.galrator.mapgadgets.items.ItemPotionMaker;
import com.galrator.mapgadgets.items.ItemSpawnEggMaker;
import com.galrator.mapgadgets.items.ItemSpawnerEditor;
import com.galrator.mapgadgets.items.ItemStacker;
import com.galrator.mapgadgets.items.ItemTinySpawnerMaker;
import com.galrator.mapgadgets.items.ItemTradeEditor;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(modid = MapGadgetsMod.MOD_ID)
public class CommonEventHandler {
    
    @SubscribeEvent
    public void onRegisterItems(RegistryEvent.Register<Item> event) {
        IForgeRegistry<Item> registry = event.getRegistry();
        
        // Each item registered here also needs a matching model line in
        // ClientProxy.registerRenderers, which looks the item up by the registry name it gets
        // through this call.
        registry.register(ItemTradeEditor.INSTANCE);
        registry.register(ItemItemEditor.INSTANCE);
        registry.register(ItemEntityEditor.INSTANCE);
        registry.register(ItemPotionMaker.INSTANCE);
        registry.register(ItemSpawnEggMaker.INSTANCE);
        registry.register(ItemSpawnerEditor.INSTANCE);
        registry.register(ItemTinySpawnerMaker.INSTANCE);
        registry.register(ItemNBTChecker.INSTANCE);
        registry.register(ItemFightStarter.INSTANCE);
        registry.register(ItemStacker.INSTANCE);
    }
    
    @SubscribeEvent
    public void onRegisterBlocks(RegistryEvent.Register<Block> event) {
        IForgeRegistry<Block> registry = event.getRegistry();
        
        registry.register(BlockTinySpawner.INSTANCE);
        
        // This string is the id stored with each saved tiny spawner and used to recreate its tile
        // entity on load, so it has to stay the same for existing worlds.
        TileEntity.func_190560_a("mapgadgets.tiny_spawner", TileEntityTinySpawner.class);
    }
    
    @SubscribeEvent
    public void onAttackEntity(AttackEntityEvent event) {
        if(event.getEntityPlayer().func_189808_dh()) {
            // Attacks take the main-hand stack only; an interactor in the off hand is ignored
            // here.
            ItemStack itemInHand = event.getEntityPlayer().func_184614_ca();
            Item interactor = itemInHand.func_77973_b();
            if(interactor instanceof ItemInteractor) {
                ((ItemInteractor) interactor).interact(itemInHand, event.getEntityPlayer(), event.getTarget());
                // Cancelling stops the normal attack, so the target takes no hit from the tool.
                event.setCanceled(true);
            }
        }
    }
    
    @SubscribeEvent
    public void onInteractEntity(PlayerInteractEvent.EntityInteract event) {
        if(event.getEntityPlayer().func_189808_dh()) {
            // Unlike the attack event, this event carries the stack of the hand that triggered it,
            // which may be the off hand.
            ItemStack itemInHand = event.getItemStack();
            Item interactor = itemInHand.func_77973_b();
            if(interactor instanceof ItemInteractor) {
                ((ItemInteractor) interactor).interact(itemInHand, event.getEntityPlayer(), event.getTarget());
                // SUCCESS together with cancellation marks the click as handled, so the same
                // right-click does not go on to the other hand.
                event.setCancellationResult(EnumActionResult.SUCCESS);
                event.setCanceled(true);
            } else if(event.getEntityPlayer().func_184586_b(EnumHand.OFF_HAND).func_77973_b() instanceof ItemInteractor) {
                //The interaction may arrive for the off-hand while the interactor is held there
                event.setCancellationResult(EnumActionResult.PASS);
                // Example: a stick in the main hand and an interactor in the off hand; the
                // main-hand event is cancelled with PASS so the stick does nothing, the game then
                // fires the off-hand event, and there the first branch calls interact.
                event.setCanceled(true);
            }
        }
    }
}
