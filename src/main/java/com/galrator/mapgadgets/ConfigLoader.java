package com.galrator.mapgadgets;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Reads the mod's settings from mapgadgets.cfg, a properties file in the config folder, and writes
 * the file with its defaults when it does not exist yet.
 */
public class ConfigLoader {
    
    /**
     * How near a non-creative player must come for a tiny spawner to turn back into its entity. A
     * negative radius means anywhere in the world.
     */
    public static double tinySpawnerSpawnRadius = 16.0D;
    
    private static File configFile;
    
    public static void loadConfigFiles(File configDir) {
        configFile = new File(configDir, MapGadgetsMod.MOD_ID + ".cfg");
        
        if (!configFile.exists()) {
            configDir.mkdirs();
            Properties defaults = new Properties();
            defaults.setProperty("tinySpawnerSpawnRadius", String.valueOf(tinySpawnerSpawnRadius));
            try (OutputStream out = new FileOutputStream(configFile)) {
                defaults.store(out, "Tiny spawner spawn radius in blocks; a negative radius means anywhere in the world.");
            } catch (IOException e) {
                MapGadgetsMod.logger.error("Could not write the config file " + configFile, e);
            }
        }
    }
    
    public static void loadConfig() {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(configFile)) {
            properties.load(in);
            tinySpawnerSpawnRadius = Double.parseDouble(properties.getProperty("tinySpawnerSpawnRadius", "16").trim());
        } catch (IOException | NumberFormatException e) {
            MapGadgetsMod.logger.error("Could not read the config file " + configFile + ", using the defaults.", e);
        }
    }
}
