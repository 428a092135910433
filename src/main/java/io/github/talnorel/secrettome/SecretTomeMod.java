/*
 * Mod entry point. On initialize it adds a namespace alias between MODID and apoli, then registers
 * the Apoli types and then the manual item. It also holds the shared logger and the id helper used
 * across the mod.
 */
package io.github.talnorel.secrettome;

import io.github.apace100.apoli.util.IdentifierAlias;
import io.github.talnorel.secrettome.content.ModItems;
import io.github.talnorel.secrettome.factories.ExampleTypeRegistry;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SecretTomeMod implements ModInitializer {

    public static final String MODID = "secrettome";
    public static String VERSION = "";

    public static final Logger LOGGER = LogManager.getLogger(SecretTomeMod.class);

    @Override
    public void onInitialize() {
        IdentifierAlias.addNamespaceAlias(MODID, "apoli");
        ExampleTypeRegistry.register();
        ModItems.register();
    }

    /**
     * Builds an id in the MODID namespace; for example, path book gives namespace secrettome with
     * path book.
     */
    public static class_2960 identifier(String path) {
        return new class_2960(MODID, path);
    }

}
