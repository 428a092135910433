package io.github.apace100.apoli.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

// Stand-in for Apoli's IdentifierAlias: a type id that is not found is tried again in its aliased namespace.
public class IdentifierAlias {
    private static final Map<String, String> NAMESPACE_ALIASES = new HashMap<>();

    public static void addNamespaceAlias(String fromNamespace, String toNamespace) { NAMESPACE_ALIASES.put(fromNamespace, toNamespace); }

    public static <T> T resolve(class_2378<T> registry, String id) {
        class_2960 parsed = Objects.requireNonNull(class_2960.method_12829(id), "invalid id " + id);
        T value = registry.method_10223(parsed);
        if (value == null && NAMESPACE_ALIASES.containsKey(parsed.namespace())) {
            value = registry.method_10223(new class_2960(NAMESPACE_ALIASES.get(parsed.namespace()), parsed.path()));
        }
        return Objects.requireNonNull(value, "unknown type " + id);
    }
}
