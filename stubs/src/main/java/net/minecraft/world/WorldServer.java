// Stand-in for Minecraft, written for this project: the server's world, mirrored to the client's.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/**
 * Minecraft's server world reaches the client only through packets; this stub instead copies its
 * entities, blocks and tile entity data straight into the client's world after each spawn, block
 * change and tick.
 */
public class WorldServer extends World {
	public WorldServer(int dimension) {
		super(new WorldProvider(dimension), false);
	}

	@Override
	public boolean func_72838_d(Entity entity) {
		super.func_72838_d(entity);
		this.mirror();
		return true;
	}

	@Override
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
		super.func_180501_a(pos, state, flags);
		this.mirror();
		return true;
	}

	@Override
	public void func_72835_b() {
		super.func_72835_b();
		this.mirror();
	}

	/** Mirrors into the client's world: the blocks, a copy of each registered entity (same id), the tile entities' data. */
	private void mirror() {
		Minecraft mc = Minecraft.func_71410_x();
		World client = mc == null ? null : mc.field_71441_e;
		if (client == null) {
			return;
		}
		for (Entity copy : new ArrayList<>(client.field_72996_f)) {
			if (!(copy instanceof EntityPlayer) && this.func_73045_a(copy.func_145782_y()) == null) {
				client.func_72900_e(copy);
			}
		}
		for (Entity entity : this.field_72996_f) {
			ResourceLocation key = EntityList.func_191301_a(entity);
			if (key == null) {
				continue;
			}
			Entity copy = client.func_73045_a(entity.func_145782_y());
			if (copy == null) {
				copy = EntityList.func_188429_b(key, client);
				copy.func_145769_d(entity.func_145782_y());
				client.func_72838_d(copy);
			}
			copy.func_70020_e(entity.func_189511_e(new NBTTagCompound()));
		}
		for (BlockPos pos : new ArrayList<>(client.blocks.keySet())) {
			if (!this.blocks.containsKey(pos)) {
				client.func_175698_g(pos);
			}
		}
		for (Map.Entry<BlockPos, IBlockState> entry : this.blocks.entrySet()) {
			if (client.func_180495_p(entry.getKey()) != entry.getValue()) {
				client.func_175656_a(entry.getKey(), entry.getValue());
			}
		}
		for (Map.Entry<BlockPos, TileEntity> entry : this.tileEntities.entrySet()) {
			TileEntity copy = client.func_175625_s(entry.getKey());
			if (copy != null) {
				copy.func_145839_a(entry.getValue().func_189515_b(new NBTTagCompound()));
			}
		}
	}
}
