// Stand-in for Minecraft, written for this project: the client's world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

public class WorldClient extends World {
	public WorldClient(int dimension) {
		super(new WorldProvider(dimension), true);
	}
}
