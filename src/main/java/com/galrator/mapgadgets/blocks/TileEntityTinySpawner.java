/*
 * Tile entity that stores one entity as an NBT compound and, on each tick where field_72995_K is
 * false, brings it back and clears its own block once a player passing the checks in
 * isNonCreativePlayerInRange is within ConfigLoader.tinySpawnerSpawnRadius of the block centre.
 * setEntityTag fills the compound, and the read and write overrides save and restore it under the
 * key "EntityTag".
 */
package com.galrator.mapgadgets.blocks;

import com.galrator.mapgadgets.ConfigLoader;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.world.chunk.storage.AnvilChunkLoader;

public class TileEntityTinySpawner extends TileEntity implements ITickable {
    
    private NBTTagCompound entityTag = new NBTTagCompound();

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);

        // Replaces the whole compound rather than merging with the current one.
        this.entityTag = compound.func_74775_l("EntityTag");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);

        compound.func_74782_a("EntityTag", this.entityTag);

        return compound;
    }
    
    @Override
    public void func_73660_a() {
        // The range check is repeated every tick until it succeeds; because the tag is then reset
        // and the block cleared, one stored entity comes back only once.
        if (!this.field_145850_b.field_72995_K && isNonCreativePlayerInRange(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D, ConfigLoader.tinySpawnerSpawnRadius)) {
            this.turnBackIntoEntity();
        }
    }

    @Override
    public boolean func_183000_F() {
        return true;
    }

    public void setEntityTag(NBTTagCompound entityTag) {
       this.entityTag = entityTag;
    }

    public void turnBackIntoEntity() {
        // Spawns at the horizontal centre and on the floor of the block (y), while the range
        // check uses y + 0.5.
        AnvilChunkLoader.func_186054_a(this.entityTag, this.field_145850_b, this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p() + 0.5D, true);
        // The compound is emptied before the block is cleared, so this tile entity cannot spawn
        // the same data again.
        this.entityTag = new NBTTagCompound();
        this.field_145850_b.func_175698_g(field_174879_c);
    }
    
    private boolean isNonCreativePlayerInRange(double x, double y, double z, double range) {
        // Indexed loop over the world's player list that stops at the first player who qualifies.
        for (int i = 0; i < this.field_145850_b.field_73010_i.size(); ++i) {
            EntityPlayer player = this.field_145850_b.field_73010_i.get(i);

            if (!player.func_184812_l_() && !player.func_175149_v()) {
                double playerDistance = player.func_70092_e(x, y, z);

                // A negative range accepts any qualifying player in the world; otherwise squared
                // values are compared. Example: radius 16 and a block at (10, 64, 10) give the
                // centre (10.5, 64.5, 10.5); a player at (20, 64, 10) is 90.25 + 0.25 + 0.25 =
                // 90.75 away squared, below 256, so the method returns true.
                if (range < 0.0D || playerDistance < range * range) {
                    return true;
                }
            }
        }

        return false;
    }
}
