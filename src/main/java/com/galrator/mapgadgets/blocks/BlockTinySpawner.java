/*
 * Small block that, through its TileEntityTinySpawner, holds a stored entity until a player comes
 * near. One shared INSTANCE is built and configured when the class loads. Each placed block gets a
 * fresh tile entity, and every state and position uses the same half-size box. The block renders
 * as a model in the cutout layer, and picking it gives the empty stack. The other overrides return
 * fixed values (false, 0, UNDEFINED, Items.field_190931_a) that ignore their arguments.
 */
package com.galrator.mapgadgets.blocks;

import java.util.Random;

import com.galrator.mapgadgets.MapGadgetsMod;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockTinySpawner extends BlockContainer {
    
    /**
     * Each chained call returns the block, so the field holds that one configured object; the
     * registry name combines the mod id and the path, giving mapgadgets:tiny_spawner.
     */
    public static final Block INSTANCE = new BlockTinySpawner().func_149722_s().func_149752_b(6000000.0F).func_149663_c("tiny_spawner").setRegistryName(new ResourceLocation(MapGadgetsMod.MOD_ID, "tiny_spawner"));
    
    /**
     * Coordinates are in block units: x and z run from 0.25 to 0.75 and y from 0 to 0.5, so the
     * box is half a block wide, deep and tall, centred horizontally and resting on the floor.
     */
    public static final AxisAlignedBB TINY_SPAWNER_AABB = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 0.5D, 0.75D);

    protected BlockTinySpawner() {
        super(Material.field_151576_e);
    }
    
    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_190931_a;
    }
    
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return TINY_SPAWNER_AABB;
    }
    
    @Override
    public int func_149745_a(Random random) {
        // Always 0, whatever the random source would give.
        return 0;
    }

    /**
     * Returns a new instance of a block's tile entity class. Called on placing the block.
     */
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // The new tile entity starts with an empty entity compound until setEntityTag is called on
        // it.
        return new TileEntityTinySpawner();
    }
    
    /**
     * The type of render function that is called for this block
     */
    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // BlockContainer does not draw a model by default, so MODEL is needed for the block to be
        // visible.
        return EnumBlockRenderType.MODEL;
    }

    /**
     * The item stack given when this block is picked; there is none.
     */
    @Override
    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
        return ItemStack.field_190927_a;
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // CUTOUT lets fully transparent texture pixels show what is behind the small model.
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        // Both this and the next override return false, in keeping with a box smaller than a full
        // block.
        return false;
    }
    
    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
}
