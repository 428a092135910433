/*
 * Client entry point whose initializer is empty, so no client-side setup runs here.
 */
package io.github.talnorel.secrettome;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

public class SecretTomeModClient implements ClientModInitializer {

    @Environment(EnvType.CLIENT)
    @Override
    public void onInitializeClient() {
    }
}
