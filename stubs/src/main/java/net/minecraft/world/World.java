// Stand-in for Minecraft, written for this project: one side's world.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

public abstract class World implements IBlockAccess {
	public final boolean field_72995_K;
	public final WorldProvider field_73011_w;
	public final Random field_73012_v = new Random();
	public final List<Entity> field_72996_f = new ArrayList<>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<>();
	private final Map<Integer, Entity> entitiesById = new HashMap<>();
	protected final Map<BlockPos, IBlockState> blocks = new HashMap<>();
	protected final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();

	protected World(WorldProvider provider, boolean isRemote) {
		this.field_73011_w = provider;
		this.field_72995_K = isRemote;
	}

	/**
	 * Always adds the entity and returns true; Minecraft returns false when the entity's chunk
	 * isn't loaded or a join event is cancelled.
	 */
	public boolean func_72838_d(Entity entity) {
		entity.field_70170_p = this;
		this.field_72996_f.add(entity);
		this.entitiesById.put(entity.func_145782_y(), entity);
		if (entity instanceof EntityPlayer) {
			this.field_73010_i.add((EntityPlayer) entity);
		}
		return true;
	}

	public void func_72900_e(Entity entity) {
		entity.func_184210_p();
		for (Entity passenger : entity.func_184188_bt()) {
			passenger.func_184210_p();
		}
		entity.func_70106_y();
		this.field_72996_f.remove(entity);
		this.entitiesById.remove(entity.func_145782_y());
		this.field_73010_i.remove(entity);
	}

	public Entity func_73045_a(int id) {
		return this.entitiesById.get(id);
	}

	public EntityPlayer func_152378_a(UUID id) {
		for (EntityPlayer player : this.field_73010_i) {
			if (player.func_110124_au().equals(id)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState state = this.blocks.get(pos);
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	/**
	 * The flags are ignored and the result is always true; Minecraft uses the flags for neighbour
	 * updates and client sync, and returns false when nothing changed.
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
		this.tileEntities.remove(pos);
		Block block = state.func_177230_c();
		if (block == Blocks.field_150350_a) {
			this.blocks.remove(pos);
		} else {
			this.blocks.put(pos, state);
		}
		if (block instanceof ITileEntityProvider) {
			TileEntity tileEntity = ((ITileEntityProvider) block).func_149915_a(this, 0);
			tileEntity.func_145834_a(this);
			tileEntity.func_174878_a(pos);
			this.tileEntities.put(pos, tileEntity);
		}
		return true;
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		return this.func_180501_a(pos, state, 3);
	}

	public boolean func_175698_g(BlockPos pos) {
		return this.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
	}

	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		return this.tileEntities.get(pos);
	}

	/**
	 * A bare instance; Minecraft computes it from the world's time and the chunk.
	 */
	public DifficultyInstance func_175649_E(BlockPos pos) {
		return new DifficultyInstance();
	}

	/** One tick: entities (dead ones leave), then tickable tile entities. */
	public void func_72835_b() {
		for (Entity entity : new ArrayList<>(this.field_72996_f)) {
			if (!entity.field_70128_L) {
				entity.func_70071_h_();
			}
			if (entity.field_70128_L) {
				this.func_72900_e(entity);
			}
		}
		for (TileEntity tileEntity : new ArrayList<>(this.tileEntities.values())) {
			if (tileEntity instanceof ITickable && this.tileEntities.get(tileEntity.func_174877_v()) == tileEntity) {
				((ITickable) tileEntity).func_73660_a();
			}
		}
	}
}
