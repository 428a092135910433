/*
 * Builds the client player and ties the server player to it in CLIENT_COPIES so power syncs reach
 * it, fills LANGUAGE from the mod's en_us.json, then runs every main entrypoint before any client
 * one. Each accepted line is one command; success prints done and the line, and any
 * RuntimeException is printed as an error line instead of escaping.
 */
package host;

import com.google.gson.*;
import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.data.ApoliDataTypes;
import io.github.apace100.apoli.power.PowerTypeRegistry;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

// Stand-in for the Minecraft client and its server: the mod's entrypoints, one player on each side, and the host's commands.
public class Game implements Consumer<String> {
    private final class_1309 player = new class_1309(new class_1937(false));
    private final class_759 renderer = new class_759(class_310.method_1551());

    @SuppressWarnings("unchecked")
    public Game(JsonObject mod) throws ReflectiveOperationException {
        class_310.method_1551().field_1724 = new class_746(new class_1937(true));
        PowerHolderComponent.CLIENT_COPIES.put(player, class_310.method_1551().field_1724);
        String lang = "/assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
        class_2561.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(Game.class.getResourceAsStream(lang), StandardCharsets.UTF_8), Map.class));
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    public void accept(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0].equals("power") ? "power " + words[1] : words[0]) {
                case "power grant" -> {
                    PowerHolderComponent.KEY.get(player).addPower(PowerTypeRegistry.get(id(words[2])));
                    PowerHolderComponent.KEY.get(player).sync();
                }
                case "hold" -> {
                    class_1799 stack = new class_1799(words[2].equals("empty") ? null
                            : Objects.requireNonNull(class_7923.field_41178.method_10223(id(words[2])), "unknown item " + words[2]));
                    switch (words[1]) {
                        case "main" -> renderer.field_4047 = stack;
                        case "off" -> renderer.field_4048 = stack;
                        default -> throw new IllegalArgumentException("unknown hand " + words[1]);
                    }
                }
                case "crawl" -> player.crawling = Boolean.parseBoolean(words[1]);
                case "action" -> ApoliDataTypes.ENTITY_ACTION.read().apply(JsonParser.parseString(line.split(" ", 2)[1])).accept(player);
                case "condition" -> System.out.println(ApoliDataTypes.ENTITY_CONDITION.read().apply(JsonParser.parseString(line.split(" ", 2)[1])).test(player));
                case "render" -> renderer.method_3233(0.0F, new class_4587(), new class_4597(), class_310.method_1551().field_1724, 15728880);
                default -> throw new IllegalArgumentException("unknown command " + line);
            }
            System.out.println("done: " + line);
        } catch (RuntimeException e) {
            System.out.println("error: " + e);
        }
    }

    private static class_2960 id(String text) {
        return Objects.requireNonNull(class_2960.method_12829(text), "invalid id " + text);
    }
}
