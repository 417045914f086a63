/*
 * Builds a container with no slots that only carries spawner values. On the server, the
 * constructor reads the mob spawner at the given position and sends seven of its settings to the
 * opening player. On the client, loadSpawnerStats fills the public short fields from that same
 * message. The fields are set only on the receiving side, so the server's copy keeps them at zero.
 */
package com.galrator.mapgadgets.container;

import com.galrator.mapgadgets.MapGadgetsMod;
import com.galrator.mapgadgets.network.PacketHandlerClient;
import com.galrator.mapgadgets.network.SToCMessage;

import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.math.BlockPos;

/**
 * Holds the seven values of the mob spawner being edited. The server reads them from the spawner
 * and sends them to the client, which shows them in GuiSpawnerEditor.
 */
public class ContainerSpawnerEditor extends Container {
	public short spawnCount;
	public short maxNearbyEntities;
	public short spawnRange;
	public short requiredPlayerRange;
	public short delay;
	public short minDelay;
	public short maxDelay;
	
	public ContainerSpawnerEditor(InventoryPlayer playerInventory, int x, int y, int z) {
		EntityPlayer player = playerInventory.field_70458_d;
		
		// The lookup runs only server-side, and the cast to EntityPlayerMP is what makes sendTo
		// possible.
		if(!player.field_70170_p.field_72995_K && player instanceof EntityPlayerMP) {
			TileEntity te = player.field_70170_p.func_175625_s(new BlockPos(x, y, z));
			// A missing or non-spawner tile entity sends nothing, leaving the client's fields at
			// zero.
			if(te instanceof TileEntityMobSpawner) {
				// The spawner's state is written into a fresh compound, and the keys below are
				// read from it.
				this.sendSpawnerStats((EntityPlayerMP)player, te.func_189515_b(new NBTTagCompound()));
			}
		}
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return player.func_189808_dh();
	}
	
	/**
	 * Message type 0: seven shorts, in the order PacketHandlerServer reads them back.
	 */
	private void sendSpawnerStats(EntityPlayerMP player, NBTTagCompound spawnerTag) {
		PacketBuffer buff = new PacketBuffer(Unpooled.buffer());
		// The type int goes first so the receiving handler can dispatch on it before reading the
		// shorts.
		buff.writeInt(PacketHandlerClient.LOAD_SPAWNER_EDITOR_STATS);
		buff.writeShort(spawnerTag.func_74765_d("SpawnCount"));
		buff.writeShort(spawnerTag.func_74765_d("MaxNearbyEntities"));
		buff.writeShort(spawnerTag.func_74765_d("SpawnRange"));
		buff.writeShort(spawnerTag.func_74765_d("RequiredPlayerRange"));
		buff.writeShort(spawnerTag.func_74765_d("Delay"));
		buff.writeShort(spawnerTag.func_74765_d("MinSpawnDelay"));
		buff.writeShort(spawnerTag.func_74765_d("MaxSpawnDelay"));
		MapGadgetsMod.networkWrapper.sendTo(new SToCMessage(buff), player);
	}
	
	/**
	 * Reads the seven shorts of message type 0, after its type int.
	 */
	public void loadSpawnerStats(PacketBuffer buff) {
		// The read order must match the seven writes in sendSpawnerStats exactly; swapping two
		// lines swaps those values.
		this.spawnCount = buff.readShort();
		this.maxNearbyEntities = buff.readShort();
		this.spawnRange = buff.readShort();
		this.requiredPlayerRange = buff.readShort();
		this.delay = buff.readShort();
		this.minDelay = buff.readShort();
		this.maxDelay = buff.readShort();
	}
}
