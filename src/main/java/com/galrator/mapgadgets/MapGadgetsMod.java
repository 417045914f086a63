/*
 * Mod entry point that declares the id, name and shared constants, picks the sided proxy, and
 * wires up networking, config, events, models and GUIs across the two loading stages. preInit
 * creates the network channel with one message type in each direction, loads the config from the
 * directory of Forge's suggested config file and registers CommonEventHandler. init, which runs
 * later, asks the proxy for renderers and installs the GUI handler. The other classes read the
 * static fields set here.
 */
package com.galrator.mapgadgets;

import com.galrator.mapgadgets.gui.GuiHandler;
import com.galrator.mapgadgets.items.ItemTradeEditor;
import com.galrator.mapgadgets.network.CToSMessage;
import com.galrator.mapgadgets.network.PacketHandlerClient;
import com.galrator.mapgadgets.network.PacketHandlerServer;
import com.galrator.mapgadgets.network.SToCMessage;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.Logger;

@Mod(modid = MapGadgetsMod.MOD_ID, name = MapGadgetsMod.MOD_NAME, version = MapGadgetsMod.VERSION, acceptedMinecraftVersions = "[1.12.2]")
public class MapGadgetsMod
{
    public static final String MOD_ID = "mapgadgets";
    public static final String MOD_NAME = "Mapmaker's Gadgets";
    public static final String VERSION = "@VERSION@";
    public static final int COLOR_PURPLE = 0x342337;

    @Mod.Instance(value = MapGadgetsMod.MOD_ID)
    public static MapGadgetsMod instance;
    
    @SidedProxy(clientSide = "com.galrator.mapgadgets.ClientProxy", serverSide = "com.galrator.mapgadgets.CommonProxy")
    public static CommonProxy proxy;
    
    public static Logger logger;
    /**
     * Set in preInit and null before it, so no message can be sent earlier.
     */
    public static SimpleNetworkWrapper networkWrapper;
    
    //GUI ids are handed out in order
    private static int guiIndex = 0;
    /**
     * Static initializers run top to bottom and guiIndex is declared first, so the ids are trade
     * editor 0, item editor 1, entity editor 2, spawner editor 3 and potion maker 4; putting a new
     * id in the middle shifts every id after it.
     */
    public static final int GUI_TRADE_EDITOR = guiIndex++;
    public static final int GUI_ITEM_EDITOR = guiIndex++;
    public static final int GUI_ENTITY_EDITOR = guiIndex++;
    public static final int GUI_SPAWNER_EDITOR = guiIndex++;
    public static final int GUI_POTION_MAKER = guiIndex++;
    
    /**
     * The override builds a new trade editor stack on each call, so the item singleton is only
     * touched when the tab asks for its stack, not when this field is built.
     */
    public static CreativeTabs creativeTab = new CreativeTabs(MOD_ID) {
        @Override
        public ItemStack func_78016_d()
        {
            return new ItemStack(ItemTradeEditor.INSTANCE);
        }
    };
    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        logger = event.getModLog();
        
        // Discriminators 0 and 1 tell the two message types apart on the channel; CToSMessage is
        // handled on the server and SToCMessage on the client, and both ends must use the same
        // numbers.
        networkWrapper = NetworkRegistry.INSTANCE.newSimpleChannel(MOD_ID);
        networkWrapper.registerMessage(PacketHandlerServer.class, CToSMessage.class, 0, Side.SERVER);
        networkWrapper.registerMessage(PacketHandlerClient.class, SToCMessage.class, 1, Side.CLIENT);
        
        // ConfigLoader is given the directory that holds Forge's suggested config file, not the
        // file itself.
        ConfigLoader.loadConfigFiles(event.getSuggestedConfigurationFile().getParentFile());
        ConfigLoader.loadConfig();
        
        // Registering an instance rather than the class is what routes events to
        // CommonEventHandler's non-static handler methods.
        MinecraftForge.EVENT_BUS.register(new CommonEventHandler());
    }
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // On a dedicated server SidedProxy supplies CommonProxy, so this runs that class's version
        // instead of the client one.
        proxy.registerRenderers();
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
    }
}
