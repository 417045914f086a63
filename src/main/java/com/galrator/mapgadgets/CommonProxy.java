package com.galrator.mapgadgets;

import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * Server-side proxy, chosen by the SidedProxy in MapGadgetsMod on a dedicated server. ClientProxy
 * extends it for the client.
 */
public class CommonProxy {
    
    /**
     * A dedicated server renders nothing.
     */
    public void registerRenderers() {
    }
    
    /**
     * Queues the runnable on the server's main thread.
     */
    public void callFromMainThread(Runnable runnable) {
        FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(runnable);
    }
}
