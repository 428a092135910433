/*
 * JUnit tests that feed the host text commands and check what it prints, or call the book power
 * reflectively through the game's class loader. MixinHost.start returns the same game on every
 * call, so granted powers, held items, the current spread and the LANGUAGE map carry over between
 * tests; run therefore grants the power, resets both hands and turns back two spreads before each
 * test's own lines.
 */
package host;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

// Drives the mod through the one stand-in host, which starts it from fabric.mod.json with Mixin applied.
class SecretTomeTest {
    /**
     * TURN is an unclosed JSON prefix: closed with a bare brace it turns with no amount field,
     * closed with an amount of 10 it asks for ten spreads, and BACK closes it with an amount of
     * -1.
     */
    static final String TURN = "action {\"type\":\"secrettome:increment_page_spread\"", BACK = TURN + ",\"amount\":-1}";
    static final String CRAWLING = "condition {\"type\":\"secrettome:example_condition\"}";

    // What the lines print from the first spread, with the book power granted and the manual in the main hand only.
    static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        // The setup output is captured too; the two BACK turns return to the first spread after
        // the action test, which ends two spreads ahead.
        List.of("power grant secrettome:book_book_functionality", "hold main secrettome:guide_manual", "hold off empty", BACK, BACK).forEach(MixinHost.start());
        List.of(lines).forEach(MixinHost.start());
        System.setOut(out);
        return printed.toString();
    }

    @Test
    void startRegistersTheItemAndTheFactoriesUnderTheModsIds() throws Exception {
        // Game prints any RuntimeException as an error line, so no error means the power, the
        // manual item and the condition type were all found by their mod ids.
        assertFalse(run(CRAWLING).contains("error"));
    }

    @Test
    void actionTurnsTheSpreadWithinItsBoundAndTheClientFollows() throws Exception {
        // Render prints its frame before its own done line, so the split gives one frame per
        // render in order, each also holding the lines run since the previous render.
        String[] frames = run(BACK, "render", TURN + "}", "render", TURN + ",\"amount\":10}", "render", TURN + "}", "render").split("done: render");
        // The +10 turn leaves the spread where the +1 turn put it, since frames 1 and 2 show the
        // same text.
        assertTrue(frames[0].contains("text \"1\"") && frames[1].contains("text \"3\"") && frames[2].contains("text \"3\""));
        // One more +1 turn reaches a spread drawn with missing-page textures on both sides and no
        // text.
        assertTrue(frames[3].contains("missing_page_left") && frames[3].contains("missing_page_right") && !frames[3].contains("text \""));
    }

    @Test
    void bookPowerAnswersItsDefaultPages() throws Exception {
        // Game classes are defined by GAME_LOADER; a class_2960 from the test's own loader would
        // be a different class and fail the get method's parameter type.
        ClassLoader game = MixinHost.start().getClass().getClassLoader();
        Class<?> id = game.loadClass("net.minecraft.class_2960");
        Object type = game.loadClass("io.github.apace100.apoli.power.PowerTypeRegistry").getMethod("get", id)
                .invoke(null, id.getConstructor(String.class, String.class).newInstance("secrettome", "book_book_functionality"));
        Object power = type.getClass().getMethod("create", game.loadClass("net.minecraft.class_1309")).invoke(type, (Object) null);
        Method hasPage = power.getClass().getMethod("hasPage", int.class);
        assertEquals(List.of(true, false, 2), List.of(hasPage.invoke(power, 4), hasPage.invoke(power, 5), power.getClass().getMethod("getPageSpreadCount").invoke(power)));
        // No assertion follows: increment(1) on this power must only return, since invoke wraps
        // any exception it throws and fails the test.
        Object none = power.getClass().getConstructors()[0].newInstance(type, null, List.of());
        power.getClass().getMethod("increment", int.class).invoke(none, 1);
    }

    @Test
    void exampleConditionHoldsWhileCrawling() throws Exception {
        // Each condition prints its result before its own done line, with the done line of crawl
        // false between the two results.
        assertTrue(run("crawl true", CRAWLING, "crawl false", CRAWLING).endsWith("\ntrue\ndone: " + CRAWLING + "\ndone: crawl false\nfalse\ndone: " + CRAWLING + "\n"));
    }

    @Test
    void rendersBothHandsOnlyForTheMainHandWithAnEmptyOffHand() throws Exception {
        // With the manual only in the main hand, both arms render, right then left, before the
        // first quad.
        assertTrue(run("render").contains("arm field_6183\narm field_6182\nquad secrettome:textures/manual/manual_background_left.png"));
        assertTrue(run("render").contains("text \"The Secret Tome\" [field_1073] at 2.5, 95.0\ntext \"This manual keeps the\" []"));
        // The next run sets the off hand back to empty, so this change does not reach later tests.
        String one = run("hold off secrettome:guide_manual", "render");
        assertTrue(one.contains("arm field_6183\nquad") && one.contains("arm field_6182\nquad"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void pageWithoutTitleDrawsNoText() throws Exception {
        // LANGUAGE is loaded once by the host, so the key is removed for this render only and put
        // back for later tests.
        Map<String, String> lang = (Map<String, String>) MixinHost.start().getClass().getClassLoader().loadClass("net.minecraft.class_2561").getField("LANGUAGE").get(null);
        String title = lang.remove("guide_manual.page_1.title"), drawn = run("render");
        lang.put("guide_manual.page_1.title", title);
        assertTrue(!drawn.contains("text \"1\"") && drawn.contains("text \"2\""));
    }
}
