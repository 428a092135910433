/*
 * When renderFirstPersonItem in class_759 reaches its first ItemStack.isOf check with the manual
 * item, this draws the guide. customItemHeld picks a two-handed or one-handed placement; each one
 * positions matrices and calls renderFirstPersonGuide. That method lays down both background
 * textures and then, if field_4050.field_1724 has a BookPower, the two pages of the current
 * spread. Each page comes either from drawPage, which reads title, body, number and an optional
 * image from translation keys and wraps text through drawLines, or from drawMissingPage's
 * placeholder art.
 */
package io.github.talnorel.secrettome.mixin;

import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerTypeRegistry;
import io.github.talnorel.secrettome.SecretTomeMod;
import io.github.talnorel.secrettome.content.ModItems;
import io.github.talnorel.secrettome.factories.power.BookPower;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5250;
import net.minecraft.class_5481;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {

    /**
     * These layers are built once when the class loads and are reused on every frame; only
     * drawPage's image layer is built per draw.
     */
    @Unique
    private static final class_1921 MANUAL_BACKGROUND_LEFT = class_1921.method_23028(SecretTomeMod.identifier("textures/manual/manual_background_left.png"));
    @Unique
    private static final class_1921 MANUAL_BACKGROUND_RIGHT = class_1921.method_23028(SecretTomeMod.identifier("textures/manual/manual_background_right.png"));
    @Unique
    private static final class_1921 MANUAL_MISSING_PAGE_LEFT = class_1921.method_23028(SecretTomeMod.identifier("textures/manual/manual_missing_page_left.png"));
    @Unique
    private static final class_1921 MANUAL_MISSING_PAGE_RIGHT = class_1921.method_23028(SecretTomeMod.identifier("textures/manual/manual_missing_page_right.png"));

    /**
     * Shadowed names must match the target class exactly. field_4050.field_1724 drives the
     * visibility checks and the power lookup, and an empty field_4048 is what allows the two-hand
     * path.
     */
    @Shadow @Final private class_310 field_4050;
    @Shadow private class_1799 field_4047;
    @Shadow private class_1799 field_4048;

    @Shadow protected abstract float method_3227(float tickDelta);
    @Shadow protected abstract void method_3216(class_4587 matrices, class_4597 vertexConsumers, int light, class_1306 arm);
    @Shadow protected abstract void method_3219(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, float swingProgress, class_1306 arm);


    /**
     * Injects just before the first ItemStack.isOf call in renderFirstPersonItem. ci is never
     * cancelled, so that method keeps running after the guide is drawn.
     */
    @Inject(method = "renderFirstPersonItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;isOf(Lnet/minecraft/item/Item;)Z", ordinal = 0))
    private void customItemHeld(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {

        // For the other hand, the arm is the opposite of the player's main arm.
        boolean mainHand = hand == class_1268.field_5808;
        class_1306 arm = mainHand ? player.method_6068() : player.method_6068().method_5928();

        if (item.method_31574(ModItems.MANUAL_ITEM)) {
            // Two-handed layout is used only for the main hand while the off hand is empty. Every
            // other case draws the one-handed layout.
            if (mainHand && this.field_4048.method_7960()) {
                // Both branches pass 0 as swingProgress instead of the injected value.
                this.renderGuideInBothHands(matrices, vertexConsumers, light, pitch, equipProgress, 0);
            } else {
                this.renderGuideInOneHand(matrices, vertexConsumers, light, equipProgress, arm, 0, item);
            }
        }
    }

    @Unique
    private void renderGuideInOneHand(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, class_1306 arm, float swingProgress, class_1799 stack) {
        // f is 1 for field_6183 and -1 for any other arm. Multiplying x offsets and some rotation
        // angles by f mirrors the layout; for example, f*0.51 puts the guide at x 0.51 or -0.51.
        float f = arm == class_1306.field_6183 ? 1.0F : -1.0F;

        matrices.method_46416(f * 0.125f, -0.125f, 0.0f);

        // The arm is drawn only while the player is visible. The guide itself is drawn regardless.
        if (!this.field_4050.field_1724.method_5767()) {
            // The push and pop keep the f*10 degree arm tilt from reaching the guide.
            matrices.method_22903();
            matrices.method_22907(class_7833.field_40718.rotationDegrees(f * 10.0F));
            this.method_3219(matrices, vertexConsumers, light, equipProgress, swingProgress, arm);
            matrices.method_22909();
        }

        matrices.method_22903();
        // equipProgress lowers the guide by 1.2 per unit: 0 gives y -0.08, and 1 gives -1.28.
        matrices.method_46416(f * 0.51f, -0.08f + equipProgress * -1.2f, -0.75f);
        float g = class_3532.method_15355(swingProgress);
        float h = class_3532.method_15374(g * (float)Math.PI);
        float i = -0.5f * h;
        float j = 0.4f * class_3532.method_15374(g * ((float)Math.PI * 2));
        float k = -0.3f * class_3532.method_15374(swingProgress * (float)Math.PI);
        matrices.method_46416(f * i, j - 0.3f * h, k);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(h * -45.0f));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(f * h * -30.0f));

        // renderFirstPersonGuide edits matrices in place; this pop discards those edits together
        // with the placement pushed above.
        this.renderFirstPersonGuide(matrices, vertexConsumers, light, stack);
        matrices.method_22909();
    }

    @Unique
    private void renderGuideInBothHands(class_4587 matrices, class_4597 vertexConsumers, int light, float pitch, float equipProgress, float swingProgress) {
        float f = class_3532.method_15355(swingProgress);
        float g = -0.2f * class_3532.method_15374(swingProgress * (float)Math.PI);
        float h = -0.4f * class_3532.method_15374(f * (float)Math.PI);
        matrices.method_46416(0.0f, -g / 2.0f, h);
        // i, from method_3227 on pitch, drives both the downward shift (i*-0.5) and the tilt
        // (i*-85 degrees). With equipProgress 0 and i 0, the guide sits at y 0.04.
        float i = this.method_3227(pitch);
        matrices.method_46416(0.0f, 0.04f + equipProgress * -1.2f + i * -0.5f, -0.72f);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(i * -85.0f));
        if (!this.field_4050.field_1724.method_5767()) {
            // Both arms are drawn inside a push and pop, so the 90 degree turn applies to them
            // only.
            matrices.method_22903();
            matrices.method_22907(class_7833.field_40716.rotationDegrees(90.0f));
            this.method_3216(matrices, vertexConsumers, light, class_1306.field_6183);
            this.method_3216(matrices, vertexConsumers, light, class_1306.field_6182);
            matrices.method_22909();
        }

        float j = class_3532.method_15374(f * (float)Math.PI);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(j * 20.0f));
        // The one-hand path has no such step, so the guide comes out twice as large here. No push
        // surrounds this method, so these transforms remain on matrices after it returns.
        matrices.method_22905(2.0f, 2.0f, 2.0f);
        this.renderFirstPersonGuide(matrices, vertexConsumers, light, this.field_4047);
    }

    /**
     * Draws in whatever space the caller set up and edits matrices without a push or pop. A caller
     * that needs the previous state must push first, as renderGuideInOneHand does.
     */
    @Unique
    private void renderFirstPersonGuide(class_4587 matrices, class_4597 vertexConsumers, int light, class_1799 stack) {

        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0f));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(180.0f));

        // 0.0078125 is 1/128, so a drawing coordinate x ends up at 0.38*(x/128 - 0.5). That maps
        // 0..128 to -0.19..0.19 with 64 at the origin, and the -7..135 quads reach about ±0.21.
        matrices.method_22905(0.38f, 0.38f, 0.38f);
        matrices.method_46416(-0.5f, -0.5f, 0.0f);
        matrices.method_22905(0.0078125f, 0.0078125f, 0.0078125f);

        // This single matrix is handed to every vertex and text draw below, including those inside
        // drawPage, drawMissingPage and drawLines.
        Matrix4f matrix4f = matrices.method_23760().method_23761();
        class_4588 leftBackground = vertexConsumers.getBuffer(MANUAL_BACKGROUND_LEFT);
        // The four corners of one square from -7 to 135 on x and y at z 0, each paired with its
        // matching 0/1 corner values and the same light.
        leftBackground.method_22918(matrix4f, -7.0f, 135.0f, 0.0f).method_1336(255, 255, 255, 255).method_22913(0.0f, 1.0f).method_22916(light).method_1344();
        leftBackground.method_22918(matrix4f, 135.0f, 135.0f, 0.0f).method_1336(255, 255, 255, 255).method_22913(1.0f, 1.0f).method_22916(light).method_1344();
        leftBackground.method_22918(matrix4f, 135.0f, -7.0f, 0.0f).method_1336(255, 255, 255, 255).method_22913(1.0f, 0.0f).method_22916(light).method_1344();
        leftBackground.method_22918(matrix4f, -7.0f, -7.0f, 0.0f).method_1336(255, 255, 255, 255).method_22913(0.0f, 0.0f).method_22916(light).method_1344();

        class_4588 rightBackground = vertexConsumers.getBuffer(MANUAL_BACKGROUND_RIGHT);
        rightBackground.method_22918(matrix4f, -7.0f, 135.0f, 0.0f).method_1336(255, 255, 255, 255).method_22913(0.0f, 1.0f).method_22916(light).method_1344();
        rightBackground.method_22918(matrix4f, 135.0f, 135.0f, 0.0f).method_1336(255, 255, 255, 255).method_22913(1.0f, 1.0f).method_22916(light).method_1344();
        rightBackground.method_22918(matrix4f, 135.0f, -7.0f, 0.0f).method_1336(255, 255, 255, 255).method_22913(1.0f, 0.0f).method_22916(light).method_1344();
        rightBackground.method_22918(matrix4f, -7.0f, -7.0f, 0.0f).method_1336(255, 255, 255, 255).method_22913(0.0f, 0.0f).method_22916(light).method_1344();

        // When field_4050.field_1724 is null, only the two backgrounds are drawn.
        if (field_4050.field_1724 != null) {
            PowerHolderComponent component = PowerHolderComponent.KEY.get(field_4050.field_1724);
            Power power = component.getPower(PowerTypeRegistry.get(SecretTomeMod.identifier("book_book_functionality")));
            // Pages are drawn only when the power found under book_book_functionality is a
            // BookPower. Math.max in the formula below raises a spread below 1 to page 1; for
            // example, spread 0 gives -1, which is lifted to 1.
            if (power instanceof BookPower bookPower) {
                // Maps a spread to its first page. Spread s shows pages 2s-1 and 2s, so spread 1
                // gives pages 1 and 2 and spread 2 gives pages 3 and 4.
                int page = Math.max(1, ((bookPower.getCurrentPageSpread()-1)*2)+1);
                SecretTomeMod.LOGGER.info(page);
                // A page the power has not unlocked gets the missing-page art: 0 left, 1 right.
                for (int side = 0; side < 2; side++) {
                    // Each side is checked on its own. With pages {1, 2, 3} unlocked and spread 2,
                    // page 3 is drawn on the left and the missing-page art on the right.
                    if (bookPower.hasPage(page+side)) {
                        drawPage(page+side, matrices, matrix4f, vertexConsumers, light);
                    } else {
                        drawMissingPage(side, matrices, matrix4f, vertexConsumers, light);
                    }
                }
            }
        }

    }

    @Unique
    private void drawMissingPage(int side, class_4587 matrices, Matrix4f matrix4f, class_4597 vertexConsumers, int light) {
        // Side 0 gets the left texture; side 1 gets the right one.
        class_4588 vertexConsumer = vertexConsumers.getBuffer(side == 0 ? MANUAL_MISSING_PAGE_LEFT : MANUAL_MISSING_PAGE_RIGHT);
        // Uses the same square as the backgrounds; side only picks the texture, not the position.
        vertexConsumer.method_22918(matrix4f, -7.0f, 135.0f, 0.0f).method_1336(255, 255, 255, 255).method_22913(0.0f, 1.0f).method_22916(light).method_1344();
        vertexConsumer.method_22918(matrix4f, 135.0f, 135.0f, 0.0f).method_1336(255, 255, 255, 255).method_22913(1.0f, 1.0f).method_22916(light).method_1344();
        vertexConsumer.method_22918(matrix4f, 135.0f, -7.0f, 0.0f).method_1336(255, 255, 255, 255).method_22913(1.0f, 0.0f).method_22916(light).method_1344();
        vertexConsumer.method_22918(matrix4f, -7.0f, -7.0f, 0.0f).method_1336(255, 255, 255, 255).method_22913(0.0f, 0.0f).method_22916(light).method_1344();
    }

    /**
     * For page N, reads the translation keys guide_manual.page_N.title, .text and .img. Text x is
     * set by page parity rather than by side, so page 3 always lays out on the left and page 4 on
     * the right.
     */
    @Unique
    private void drawPage(int page, class_4587 matrices, Matrix4f matrix4f, class_4597 vertexConsumers, int light) {

        // Moves the page layer 0.1 toward negative z, and halves the scale for text. Both are
        // undone later on both paths.
        matrices.method_46416(0.0f, 0.0f, -0.1f);

        matrices.method_22905(0.5f, 0.5f, 0.5f);

        // pages without a translated title are not drawn at all
        if (Objects.equals(class_2561.method_48321("guide_manual.page_" + page + ".title", "").getString(), "")) {
            // Undoes the two steps in reverse order: scale back up by 2, then move 0.1 toward
            // positive z.
            matrices.method_22905(2.0f, 2.0f, 2.0f);
            matrices.method_46416(0.0f, 0.0f, 0.1f);
            return;
        }

        class_5250 title = class_2561.method_43471("guide_manual.page_" + page + ".title").method_27692(class_124.field_1073);

        // Odd pages start at x 2.5 and even ones at 132.5, which is 130 apart and matches the 130
        // passed in drawLines.
        float xOffset = page % 2 == 0 ? 132.5f : 2.5f;

        drawLines(title, xOffset, 0.0F, matrix4f, vertexConsumers);

        drawLines(class_2561.method_43471("guide_manual.page_" + page + ".text"), xOffset, 20.0F, matrix4f, vertexConsumers);

        // The number sits at y 155, below the title (0) and the body (20). Even pages move it to x
        // 242.5, while odd pages keep 2.5.
        drawLines(class_2561.method_43470(String.valueOf(page)), (page % 2 == 0 ? 242.5f : 2.5f), 155.0f, matrix4f, vertexConsumers);

        matrices.method_46416(0.0f, 0.0f, 0.1f);

        matrices.method_22905(2.0f, 2.0f, 2.0f);

        // An empty .img translation means no image is drawn.
        String imagePath = class_2561.method_48321("guide_manual.page_" + page + ".img", "").getString();
        if (!Objects.equals(imagePath, "")) {
            class_2960 image = class_2960.method_12829(imagePath);
            class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23028(image));
            vertexConsumer.method_22918(matrix4f, -7.0f, 135.0f, 0).method_1336(255, 255, 255, 255).method_22913(0.0f, 1.0f).method_22916(light).method_1344();
            vertexConsumer.method_22918(matrix4f, 135.0f, 135.0f, 0).method_1336(255, 255, 255, 255).method_22913(1.0f, 1.0f).method_22916(light).method_1344();
            vertexConsumer.method_22918(matrix4f, 135.0f, -7.0f, 0).method_1336(255, 255, 255, 255).method_22913(1.0f, 0.0f).method_22916(light).method_1344();
            vertexConsumer.method_22918(matrix4f, -7.0f, -7.0f, 0).method_1336(255, 255, 255, 255).method_22913(0.0f, 0.0f).method_22916(light).method_1344();
        }

    }

    /**
     * Draws each entry that method_1728 returns for text and width 130 on its own row, placed by
     * the given matrix.
     */
    @Unique
    private void drawLines(class_5250 text, float x, float y, Matrix4f matrix4f, class_4597 vertexConsumers) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        List<class_5481> list = textRenderer.method_1728(text, 130);
        for (int i = 0; i < list.size(); i++) {
            // Row i sits at 95 + y + 10*i. The title's first row lands at 95, body rows at 115,
            // 125 and so on, and the page number at 250.
            textRenderer.method_22942(list.get(i), x, 95 + y + (10 * i), -1, false, matrix4f, vertexConsumers, class_327.class_6415.field_33993, 0, 0);
        }
    }

}
