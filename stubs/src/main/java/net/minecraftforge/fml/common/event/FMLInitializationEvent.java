// Stand-in for Forge, written for this project: the loading stage after the registries are filled.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
