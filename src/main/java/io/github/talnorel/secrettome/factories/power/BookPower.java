package io.github.talnorel.secrettome.factories.power;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;
import io.github.talnorel.secrettome.SecretTomeMod;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_2520;

/**
 * Holds the unlocked page numbers and the selected spread for one entity. The spread starts at 1.
 */
public class BookPower extends Power {

    /**
     * A copy of default_pages; duplicates and order are kept as given.
     */
    private final List<Integer> pagesUnlocked = new LinkedList<>();
    private Integer selectedPageSpread = 1;

    public BookPower(PowerType<?> type, class_1309 entity, List<Integer> defaultPages) {
        super(type, entity);
        pagesUnlocked.addAll(defaultPages);
    }


    /**
     * "default_pages" defaults to an empty list. allowCondition lets a condition gate the power.
     */
    public static PowerFactory<?> getFactory() {
        return new PowerFactory<>(SecretTomeMod.identifier("book"),
                new SerializableData()
                        .add("default_pages", SerializableDataTypes.INTS, new LinkedList<>()),
                data -> (powerType, livingEntity) -> new BookPower(
                        powerType,
                        livingEntity,
                        data.get("default_pages"))).allowCondition();
    }

    /**
     * The int is boxed, so this is an equality search, not an index lookup.
     */
    public boolean hasPage(int page) {
        return pagesUnlocked.contains(page);
    }

    public int getCurrentPageSpread() {
        return selectedPageSpread;
    }

    /**
     * Two pages per spread, rounded up. For example, 5 pages gives ceil(2.5) = 3.
     */
    public int getPageSpreadCount() {
        return (int) Math.ceil(pagesUnlocked.size() / 2.0F);
    }

    /**
     * Writes the selected spread, so that a sync hands it to the client's copy of this power.
     */
    @Override
    public class_2520 toTag() {
        class_2487 tag = new class_2487();
        tag.method_10569("SelectedPageSpread", selectedPageSpread);
        return tag;
    }

    @Override
    public void fromTag(class_2520 tag) {
        selectedPageSpread = ((class_2487) tag).method_10550("SelectedPageSpread");
    }

    /**
     * A move is applied only if the result is above 0 and strictly below the largest unlocked page
     * number. Otherwise the spread stays as it is, without clamping. With pages 1–6 and spread 1,
     * +10 leaves it at 1 and +3 gives 4. With no pages, it never moves.
     */
    public void increment(int amount) {
        if (selectedPageSpread + amount > 0 && selectedPageSpread + amount < pagesUnlocked.stream().max(Integer::compareTo).orElse(0)) {
            selectedPageSpread = selectedPageSpread + amount;
        }
    }
}
