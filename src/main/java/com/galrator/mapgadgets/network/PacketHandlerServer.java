/*
 * Decodes messages from clients whose first int selects one of ten editor updates. Each case hands
 * a lambda to server.func_152344_a, and the lambda reads that update's fields from the shared
 * buffer in the exact order the sender wrote them. Changes apply only when the UUID in the message
 * resolves to the very player who sent it and that player has the matching container open, or, for
 * spawner stats, passes func_189808_dh(). Any exception inside a lambda is logged as a warning and
 * that update is dropped.
 */
package com.galrator.mapgadgets.network;

import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.container.ContainerEntityEditor;
import com.galrator.mapgadgets.container.ContainerItemEditor;
import com.galrator.mapgadgets.container.ContainerPotionMaker;
import com.galrator.mapgadgets.container.ContainerTradeEditor;
import com.galrator.mapgadgets.items.ItemSpawnerEditor;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Each constant must equal the leading int the client writes for that update; they double as the
 * case labels below.
 */
public class PacketHandlerServer implements IMessageHandler<CToSMessage, IMessage> {
	public static final int UPDATE_ITEM_EDITOR = 0;
	public static final int UPDATE_VILLAGER_TRADE_INDEX = 1;
	public static final int UPDATE_VILLAGER_INFINITE_TRADES = 2;
	public static final int UPDATE_VILLAGER_NAME_INVULNERABLE = 3;
	public static final int UPDATE_SPAWNER_STATS = 4;
	public static final int UPDATE_POTION_MAKER = 5;
	public static final int UPDATE_ENTITY_EDITOR_ENTITY_STATS = 6;
	public static final int UPDATE_ENTITY_EDITOR_MOB_STATS = 7;
	public static final int UPDATE_ENTITY_EDITOR_EQUIPMENT = 8;
	public static final int UPDATE_ENTITY_EDITOR_ATTRIBUTES = 9;

	@Override
    public IMessage onMessage(final CToSMessage packet, final MessageContext context) {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();

        // Without a running server there is nowhere to apply the update, so the message is
        // dropped.
        if (server == null)
        	return null;
        
        // Only the type int is consumed here; every later read happens inside the deferred lambda,
        // which captures this buffer.
        PacketBuffer buff = new PacketBuffer(Unpooled.wrappedBuffer(packet.getData()));
        
        int packetType = buff.readInt();
        
        switch(packetType) {
	        case UPDATE_ITEM_EDITOR: {
	        	// Layout: dimension int, UUID as most then least significant long, then the edited
	        	// item stack; the player is looked up in that dimension's world.
	        	server.func_152344_a(() -> {
	        		try {
	        			int dimensionId = buff.readInt();
	        			long playerUUIDMost = buff.readLong();
	        			long playerUUIDLeast = buff.readLong();
	        			// The stack is decoded before any check, so a malformed stack throws into
	        			// the catch below and the update is skipped.
	        			ItemStack editedStack = buff.func_150791_c();
	        			
	        			World world = server.func_71218_a(dimensionId);
	        			EntityPlayer player = world.func_152378_a(new UUID(playerUUIDMost, playerUUIDLeast));
	
	        			// A UUID naming some other online player resolves but fails the identity
	        			// check against the connection's own player, so nothing changes.
	        			if(player != null && player == context.getServerHandler().field_147369_b && player.field_71070_bA instanceof ContainerItemEditor) {
	        				((ContainerItemEditor)player.field_71070_bA).updateEditedItem(editedStack);
	        			}
	                
	        		} catch(Exception e) {
	        			MapGadgetsMod.logger.warn("Error while trying to update item editor.", e);
	        		}               
	        	});
	        	break;
	        }
	        case UPDATE_VILLAGER_TRADE_INDEX: {
	        	server.func_152344_a(() -> {
	        		try {	
	        			// Layout: UUID followed by the chosen trade index as an int.
	        			long playerUUIDMost = buff.readLong();
	        			long playerUUIDLeast = buff.readLong();
	        			int index = buff.readInt();
	        			// This layout carries no dimension, so the player is found through the
	        			// server-wide lookup by UUID instead of one world.
	        			EntityPlayerMP player = server.func_184103_al().func_177451_a(new UUID(playerUUIDMost, playerUUIDLeast));
	        			
	        			if(player != null && player == context.getServerHandler().field_147369_b && player.field_71070_bA instanceof ContainerTradeEditor) {
	        				((ContainerTradeEditor)player.field_71070_bA).changeRecipe(index);
	        			}
                
	        		} catch(Exception e) {
	        			MapGadgetsMod.logger.warn("Error while trying to update villager trade index.", e);
	        		}               
	        	});
	        	break;
	        }
	        case UPDATE_VILLAGER_INFINITE_TRADES: {
	        	server.func_152344_a(() -> {
	        		try {	
	        			// Layout: UUID followed by one boolean flag.
	        			long playerUUIDMost = buff.readLong();
	        			long playerUUIDLeast = buff.readLong();
	        			boolean infiniteTrades = buff.readBoolean();
	        			EntityPlayerMP player = server.func_184103_al().func_177451_a(new UUID(playerUUIDMost, playerUUIDLeast));
	        			
	        			if(player != null && player == context.getServerHandler().field_147369_b && player.field_71070_bA instanceof ContainerTradeEditor) {
	        				((ContainerTradeEditor)player.field_71070_bA).setInfiniteTrades(infiniteTrades);
	        			}
                
	        		} catch(Exception e) {
	        			MapGadgetsMod.logger.warn("Error while trying to update villager infinite trades.", e);
	        		}               
	        	});
	        	break;
	        }
	        case UPDATE_VILLAGER_NAME_INVULNERABLE: {
	        	server.func_152344_a(() -> {
	        		try {	
	        			long playerUUIDMost = buff.readLong();
	        			long playerUUIDLeast = buff.readLong();
	        			// An int the sender writes here is read and discarded only to keep the
	        			// following fields aligned.
	        			buff.readInt();
	        			boolean invulnerable = buff.readBoolean();
	        			// The custom name is read with a maximum length of 1000 characters.
	        			String customNameTag = buff.func_150789_c(1000);
	        			EntityPlayerMP player = server.func_184103_al().func_177451_a(new UUID(playerUUIDMost, playerUUIDLeast));
	        			
	        			if(player != null && player == context.getServerHandler().field_147369_b && player.field_71070_bA instanceof ContainerTradeEditor) {
	        				((ContainerTradeEditor)player.field_71070_bA).setNameInvulnerable(customNameTag, invulnerable);
	        			}
	        		} catch(Exception e) {
	        			MapGadgetsMod.logger.warn("Error while trying to update villager name and invulnerability.", e);
	        		}               
	        	});
	        	break;
	        }
	        case UPDATE_SPAWNER_STATS: {
	        	server.func_152344_a(() -> {
	        		try {
	        			// Layout: UUID, dimension int, spawner position, then seven shorts in the
	        			// order of the keys below; the shorts are read only once every check has
	        			// passed.
	        			long playerUUIDMost = buff.readLong();
	        			long playerUUIDLeast = buff.readLong();
	        			
	        			int dimensionId = buff.readInt();
	        			BlockPos spawnerPos = buff.func_179259_c();
	        			
	        			EntityPlayerMP player = server.func_184103_al().func_177451_a(new UUID(playerUUIDMost, playerUUIDLeast));
	        			// Unlike the container-based cases, this one checks func_189808_dh() on
	        			// the player and edits the spawner found by position, skipping everything
	        			// when the dimension has no world.
	        			if(player != null && player == context.getServerHandler().field_147369_b && player.func_189808_dh()) {
		        			World world = server.func_71218_a(dimensionId);
		        			if(world != null) {
			        			TileEntity te = world.func_175625_s(spawnerPos);
			        			
			        			if(te instanceof TileEntityMobSpawner) {
			        				// The spawner's full tag is read first, so writing it back
			        				// after the seven edits keeps every other key it already had.
			        				NBTTagCompound spawnerTag = te.func_189515_b(new NBTTagCompound());
			        				
			        				// Values are clamped before the cast back to short, so the
			        				// cast never truncates: counts and ranges stay 0 to 32767,
			        				// Delay may be -1, and both spawn delays are at least 1; a
			        				// sent SpawnCount of -5 becomes 0 and a Delay of -3 becomes
			        				// -1.
			        				short spawnCount = (short)MathHelper.func_76125_a(buff.readShort(), 0, Short.MAX_VALUE);
			        				short maxNearby = (short)MathHelper.func_76125_a(buff.readShort(), 0, Short.MAX_VALUE);
			        				short spawnRange = (short)MathHelper.func_76125_a(buff.readShort(), 0, Short.MAX_VALUE);
			        				short playerRange = (short)MathHelper.func_76125_a(buff.readShort(), 0, Short.MAX_VALUE);
			        				short delay = (short)MathHelper.func_76125_a(buff.readShort(), -1, Short.MAX_VALUE);
			        				short minDelay = (short)MathHelper.func_76125_a(buff.readShort(), 1, Short.MAX_VALUE);
			        				short maxDelay = (short)MathHelper.func_76125_a(buff.readShort(), 1, Short.MAX_VALUE);

		        					spawnerTag.func_74777_a("SpawnCount", spawnCount);
		        					spawnerTag.func_74777_a("MaxNearbyEntities", maxNearby);
		        					spawnerTag.func_74777_a("SpawnRange", spawnRange);
		        					spawnerTag.func_74777_a("RequiredPlayerRange", playerRange);
		        					spawnerTag.func_74777_a("Delay", delay);
		        					spawnerTag.func_74777_a("MinSpawnDelay", minDelay);
		        					spawnerTag.func_74777_a("MaxSpawnDelay", maxDelay);
		        					
		        					// Reading the edited tag back into the tile entity is what
		        					// applies the new values.
		        					te.func_145839_a(spawnerTag);
		        					
		        					// If getHeldSpawnerEditor finds a stack, its stored copy is
		        					// refreshed from the updated spawner; an empty stack skips
		        					// this.
		        					ItemStack stack = ItemSpawnerEditor.getHeldSpawnerEditor(player);
		        					if(!stack.func_190926_b()) {
		        						ItemSpawnerEditor.saveSpawnerToItem(stack, (TileEntityMobSpawner)te);
		        					}
			        			}
		        			}
	        			}
                
	        		} catch(Exception e) {
	        			MapGadgetsMod.logger.warn("Error while trying to update villager name and invulnerability.", e);
	        		}               
	        	});
	        	break;
	        }
	        case UPDATE_POTION_MAKER: {
	        	server.func_152344_a(() -> {
	        		try {
	        			// Layout matches the item editor: dimension, UUID, then a compound tag.
	        			int dimensionId = buff.readInt();
	        			long playerUUIDMost = buff.readLong();
	        			long playerUUIDLeast = buff.readLong();
	        			NBTTagCompound potionTag = buff.func_150793_b();
	        			
	        			World world = server.func_71218_a(dimensionId);
	        			EntityPlayer player = world.func_152378_a(new UUID(playerUUIDMost, playerUUIDLeast));
	
	        			// potionTag is checked for null alongside the player checks before the
	        			// container is touched.
	        			if(potionTag != null && player != null && player == context.getServerHandler().field_147369_b && player.field_71070_bA instanceof ContainerPotionMaker) {
	        				((ContainerPotionMaker)player.field_71070_bA).updatePotionTag(potionTag);
	        			}
	                
	        		} catch(Exception e) {
	        			MapGadgetsMod.logger.warn("Error while trying to update potion maker tag.", e);
	        		}               
	        	});
	        	break;
	        }
	        case UPDATE_ENTITY_EDITOR_ENTITY_STATS: {
	        	server.func_152344_a(() -> {
	        		try {
	        			// After dimension and UUID the buffer is passed on unread, so
	        			// ContainerEntityEditor reads the rest of the stats payload itself, in its
	        			// own order.
	        			int dimensionId = buff.readInt();
	        			long playerUUIDMost = buff.readLong();
	        			long playerUUIDLeast = buff.readLong();
	        			
	        			World world = server.func_71218_a(dimensionId);
	        			EntityPlayer player = world.func_152378_a(new UUID(playerUUIDMost, playerUUIDLeast));
	
	        			if(player != null && player == context.getServerHandler().field_147369_b && player.field_71070_bA instanceof ContainerEntityEditor) {
	        				((ContainerEntityEditor)player.field_71070_bA).updateEntityStats(buff);
	        			}
	                
	        		} catch(Exception e) {
	        			MapGadgetsMod.logger.warn("Error while trying to update potion maker tag.", e);
	        		}               
	        	});
	        	break;
	        }
	        case UPDATE_ENTITY_EDITOR_MOB_STATS: {
	        	server.func_152344_a(() -> {
	        		try {
	        			// Same layout and handoff as the entity stats case, with updateMobStats
	        			// reading the remainder.
	        			int dimensionId = buff.readInt();
	        			long playerUUIDMost = buff.readLong();
	        			long playerUUIDLeast = buff.readLong();
	        			
	        			World world = server.func_71218_a(dimensionId);
	        			EntityPlayer player = world.func_152378_a(new UUID(playerUUIDMost, playerUUIDLeast));
	
	        			if(player != null && player == context.getServerHandler().field_147369_b && player.field_71070_bA instanceof ContainerEntityEditor) {
	        				((ContainerEntityEditor)player.field_71070_bA).updateMobStats(buff);
	        			}
	                
	        		} catch(Exception e) {
	        			MapGadgetsMod.logger.warn("Error while trying to update potion maker tag.", e);
	        		}               
	        	});
	        	break;
	        }
	        case UPDATE_ENTITY_EDITOR_EQUIPMENT: {
	        	server.func_152344_a(() -> {
	        		try {
	        			// Same layout, with updateEquipment reading the remainder.
	        			int dimensionId = buff.readInt();
	        			long playerUUIDMost = buff.readLong();
	        			long playerUUIDLeast = buff.readLong();
	        			
	        			World world = server.func_71218_a(dimensionId);
	        			EntityPlayer player = world.func_152378_a(new UUID(playerUUIDMost, playerUUIDLeast));
	
	        			if(player != null && player == context.getServerHandler().field_147369_b && player.field_71070_bA instanceof ContainerEntityEditor) {
	        				((ContainerEntityEditor)player.field_71070_bA).updateEquipment(buff);
	        			}
	                
	        		} catch(Exception e) {
	        			MapGadgetsMod.logger.warn("Error while trying to update potion maker tag.", e);
	        		}               
	        	});
	        	break;
	        }
	        case UPDATE_ENTITY_EDITOR_ATTRIBUTES: {
	        	server.func_152344_a(() -> {
	        		try {
	        			// Same layout, with updateAttributes reading the remainder.
	        			int dimensionId = buff.readInt();
	        			long playerUUIDMost = buff.readLong();
	        			long playerUUIDLeast = buff.readLong();
	        			
	        			World world = server.func_71218_a(dimensionId);
	        			EntityPlayer player = world.func_152378_a(new UUID(playerUUIDMost, playerUUIDLeast));
	
	        			if(player != null && player == context.getServerHandler().field_147369_b && player.field_71070_bA instanceof ContainerEntityEditor) {
	        				((ContainerEntityEditor)player.field_71070_bA).updateAttributes(buff);
	        			}
	                
	        		} catch(Exception e) {
	        			MapGadgetsMod.logger.warn("Error while trying to update potion maker tag.", e);
	        		}               
	        	});
	        	break;
	        }
        }
    	
        // Returning null means no reply message is sent.
        return null;
    }
}
