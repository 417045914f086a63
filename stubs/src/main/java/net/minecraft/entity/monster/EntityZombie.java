// Stand-in for Minecraft, written for this project: a zombie.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.World;

public class EntityZombie extends EntityLiving {
	public EntityZombie(World world) {
		super(world);
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(35.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23D);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(2.0D);
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
		// The base chance stays 0 here, where the game rolls a random one for each zombie.
		this.func_110140_aT().func_111150_b(new RangedAttribute(null, "zombie.spawnReinforcements", 0.0D, 0.0D, 1.0D));
	}
}
