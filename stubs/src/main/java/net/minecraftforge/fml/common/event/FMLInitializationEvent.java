// Stand-in for Forge, written for this project: the init stage.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
