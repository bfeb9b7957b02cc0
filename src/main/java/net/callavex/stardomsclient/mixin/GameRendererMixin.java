/*
 * Hooks class_757 at four points. After its constructor, and whenever reinitializePanorama is
 * called through GameRendererAccessor, it rebuilds the list of enabled resource packs from
 * ClientConfig. At the return of method_3196 it substitutes the configured zoom value while
 * KeybindManager.isZooming is set. At the return of method_22973 it turns the matrix half a turn
 * about Z when Australia mode is on. The rebuild copies the enabled pack ids and adds or drops the
 * dark colour pack. For fonts, titles, colours and panoramas it strips every id of the group and
 * re-adds only the configured one, then hands the list to the pack manager and starts a reload.
 */
package net.callavex.stardomsclient.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_3283;
import net.minecraft.class_3288;
import net.minecraft.class_4184;
import net.minecraft.class_751;
import net.minecraft.class_757;
import net.minecraft.class_766;
import net.callavex.stardomsclient.KeybindManager;
import net.callavex.stardomsclient.util.ClientConfig;
import net.callavex.stardomsclient.util.GameRendererAccessor;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public abstract class GameRendererMixin implements GameRendererAccessor {
    @Shadow @Mutable
    private class_751 field_60579;
    @Shadow @Mutable
    private class_766 field_60580;
    @Shadow public abstract void close();

    /**
     * Runs at the end of every construction, so the ClientConfig choices are applied to the pack
     * list as soon as the object exists; the same rebuild can be run again later through
     * reinitializePanorama.
     */
    @Inject(method = "<init>(Lnet/minecraft/class_310;Lnet/minecraft/class_759;Lnet/minecraft/class_4599;Lnet/minecraft/class_776;)V", at = @At("TAIL"))
    private void onTitleScreenInit(CallbackInfo ci) {
        reinitializePanoramaSafe();
    }

    @Override
    public void reinitializePanorama() {
        reinitializePanoramaSafe();
    }

    /**
     * Modifies the camera's field of view when the player is zooming.
     */
    @Inject(method = "method_3196(Lnet/minecraft/class_4184;FZ)F", at = @At("RETURN"), cancellable = true)
    private void onGetFov(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Float> cir) {
        // The value computed by the original method is thrown away while zooming, so getZoomFov
        // replaces it outright rather than scaling it.
        if (KeybindManager.isZooming) {
            cir.setReturnValue(ClientConfig.getZoomFov());
        }
    }

    /**
     * Works on a private copy of the enabled ids and calls method_14447 only once at the end, so
     * each group below sees the edits of the groups before it and the manager is changed in one
     * step. Each managed group follows the same rule: remove all of its ids, then add the
     * configured one only if method_14449 finds a profile for it.
     */
    @Unique
    private void reinitializePanoramaSafe() {
        class_310 client = class_310.method_1551();

        class_3283 rpManager = client.method_1520();
        System.out.println("[Stardom] --- Starting Resource Pack Update ---");

        List<String> enabledPacks = new ArrayList<>();
        // Copies the ids into a mutable list so they can be edited freely; nothing reaches the
        // manager until method_14447 near the end.
        rpManager.method_14444().forEach(p -> enabledPacks.add(p.method_14463()));

        System.out.println("[Stardom] Current enabled packs (before changes):");
        enabledPacks.forEach(id -> System.out.println(" - " + id));


        // --- Dark Color Mode ---
        boolean darkMode = ClientConfig.isDarkModeEnabled();
        String darkModePackId = "minecraft:dark_color";

        // If no profile exists for the dark pack, the list is left alone in both modes; such an id
        // already in the list would still be dropped by the final registration filter.
        if (rpManager.method_14449(darkModePackId) != null) {
            if (darkMode) {
                if (!enabledPacks.contains(darkModePackId)) {
                    enabledPacks.add(darkModePackId);
                    System.out.println("[DarkMode] Added dark color pack to enabled list.");
                }
            } else {
                if (enabledPacks.remove(darkModePackId)) {
                    System.out.println("[DarkMode] Removed dark color pack from enabled list.");
                }
            }
        } else {
            System.out.println("[DarkMode] dark_color pack not found in profiles.");
        }


        // --- Font Mode ---
        List<String> fontPackIds = List.of(
            "minecraft:smooth_font",
            "minecraft:tech_font",
            "minecraft:retro_font",
            "minecraft:gothic_font"
        );

        // Remove all font packs that are currently enabled
        for (String fontId : fontPackIds) {
            // Clearing every font id first means that switching, say, from 1 to 3 leaves only
            // retro_font enabled and not both.
            if (enabledPacks.remove(fontId)) {
                System.out.println("[Font] Disabled old font pack: " + fontId);
            }
        }

        // Re-add the single selected font pack if one is chosen
        String currentFontPackId = "";
        int fontConfig = ClientConfig.getFont();
        if (fontConfig != 0) { // 0 is default font
            currentFontPackId = switch (fontConfig) {
                case 1 -> "minecraft:smooth_font";
                case 2 -> "minecraft:tech_font";
                case 3 -> "minecraft:retro_font";
                case 4 -> "minecraft:gothic_font";
                // Any value outside 1 to 4 yields an empty id, which matches neither branch below,
                // so no pack is added and nothing is logged; for example 7 just leaves the font
                // packs removed.
                default -> "";
            };
            
            // New ids are appended to the end of the list, after every pack that was already
            // enabled.
            if (!currentFontPackId.isEmpty() && rpManager.method_14449(currentFontPackId) != null) {
                if (!enabledPacks.contains(currentFontPackId)) {
                    enabledPacks.add(currentFontPackId);
                    System.out.println("[Font] Enabled new font pack: " + currentFontPackId);
                }
            } else if (!currentFontPackId.isEmpty()) {
                System.out.println("[Font] Configured font pack '" + currentFontPackId + "' not found.");
            }
        } else {
            System.out.println("[Font] No custom font selected (default).");
        }

        // --- Title Screen Mode ---
        List<String> titlePackIds = List.of(
                "minecraft:smooth_title",
                "minecraft:fire_title",
                "minecraft:neon_title"
        );

        for (String titleId : titlePackIds) {
            if (enabledPacks.remove(titleId)) {
                System.out.println("[Title] Disabled old title pack: " + titleId);
            }
        }

        String currentTitlePackId = "";
        int titleConfig = ClientConfig.getTitle();

        // Same scheme as fonts, with codes 1 to 3; 0 or an unknown code leaves every title pack
        // disabled.
        if (titleConfig != 0) {
            currentTitlePackId = switch (titleConfig) {
                case 1 -> "minecraft:smooth_title";
                case 2 -> "minecraft:fire_title";
                case 3 -> "minecraft:neon_title";
                default -> "";
            };

            if (!currentTitlePackId.isEmpty() && rpManager.method_14449(currentTitlePackId) != null) {
                if (!enabledPacks.contains(currentTitlePackId)) {
                    enabledPacks.add(currentTitlePackId);
                    System.out.println("[Title] Enabled new font pack: " + currentTitlePackId);
                }
            } else if (!currentTitlePackId.isEmpty()) {
                System.out.println("[Title] Configured font pack '" + currentTitlePackId + "' not found.");
            }
        } else {
            System.out.println("[Title] No custom font selected (default).");
        }

        // --- Color Mode ---
        List<String> colorPackIds = List.of(
                "minecraft:red_color",
                "minecraft:orange_color",
                "minecraft:yellow_color",
                "minecraft:green_color",
                "minecraft:blue_color",
                "minecraft:purple_color"
        );

        for (String colorId : colorPackIds) {
            if (enabledPacks.remove(colorId)) {
                System.out.println("[Color] Disabled old color pack: " + colorId);
            }
        }

        String currentColorPackId = "";
        int colorConfig = ClientConfig.getColor();

        // Codes 1 to 6 map to the six colour packs in list order; any other non-zero code adds
        // none and logs nothing.
        if (colorConfig != 0) { // 0 = default
            currentColorPackId = switch (colorConfig) {
                case 1 -> "minecraft:red_color";
                case 2 -> "minecraft:orange_color";
                case 3 -> "minecraft:yellow_color";
                case 4 -> "minecraft:green_color";
                case 5 -> "minecraft:blue_color";
                case 6 -> "minecraft:purple_color";
                default -> "";
            };

            if (!currentColorPackId.isEmpty() && rpManager.method_14449(currentColorPackId) != null) {
                if (!enabledPacks.contains(currentColorPackId)) {
                    enabledPacks.add(currentColorPackId);
                    System.out.println("[Color] Enabled new color pack: " + currentColorPackId);
                }
            } else if (!currentColorPackId.isEmpty()) {
                System.out.println("[Color] Configured color pack '" + currentColorPackId + "' not found.");
            }
        } else {
            System.out.println("[Color] No custom color selected (default).");
        }

        // --- Panorama ---
        String selectedPanoramaPackId = null;
        String selectedPack = ClientConfig.loadBackground();

        // Null, blank or "default" in any letter case leaves the selection null, so every panorama
        // pack is removed below.
        if (selectedPack != null && !selectedPack.trim().isEmpty() && !selectedPack.equalsIgnoreCase("default")) {
            // Lowercases the name and turns spaces into underscores, then wraps it as
            // minecraft:<name>_panorama; for example "Snowy Peaks" becomes
            // minecraft:snowy_peaks_panorama, while other characters pass through unchanged.
            String sanitizedPackName = selectedPack.toLowerCase().replace(' ', '_');
            selectedPanoramaPackId = "minecraft:" + sanitizedPackName + "_panorama";
        }

        // Get a list of all available panorama pack IDs from all profiles (enabled or not)
        List<String> panoramaPackIds = rpManager.method_14441().stream()
                .map(class_3288::method_14463)
                .filter(id -> id.endsWith("_panorama"))
                .toList();

        // The ids come from method_14441 and are picked by the _panorama suffix, so a panorama
        // pack is found whether or not it is enabled; all but the selection are removed, and
        // removing an id that is not in the list does nothing.
        for (String panoramaId : panoramaPackIds) {
            // If the current pack is the one we want, keep it in the list
            if (selectedPanoramaPackId != null && panoramaId.equals(selectedPanoramaPackId)) {
                continue;
            }

            // Otherwise, remove any other panorama pack from the enabled list
            if (enabledPacks.remove(panoramaId)) {
                 System.out.println("[Panorama] Removed old panorama pack: " + panoramaId);
            }
        }
        
        // A selection that was built but has no profile is only logged, so in that case no
        // panorama pack stays enabled.
        if (selectedPanoramaPackId != null && rpManager.method_14449(selectedPanoramaPackId) != null) {
            if (!enabledPacks.contains(selectedPanoramaPackId)) {
                enabledPacks.add(selectedPanoramaPackId);
                System.out.println("[Panorama] Added selected panorama pack to enabled list: " + selectedPanoramaPackId);
            }
        } else if (selectedPanoramaPackId != null) {
            System.out.println("[Panorama] Selected panorama pack '" + selectedPanoramaPackId + "' not found.");
        } else {
            System.out.println("[Panorama] Default background selected.");
        }

        // Filter for registered, unique IDs
        List<String> finalEnabledPacks = enabledPacks.stream()
                .filter(id -> rpManager.method_14449(id) != null)
                .distinct()
                .toList();

        // The list printed here has already lost every id for which method_14449 finds no profile,
        // including ones that were enabled before this ran, and its duplicates, while keeping
        // first-seen order.
        System.out.println("[Stardom] Final enabled packs (to be set):");
        finalEnabledPacks.forEach(id -> System.out.println(" - " + id));

        // Set the final list of packs
        rpManager.method_14447(finalEnabledPacks);

        // Reload all resources
        client.method_1521().thenRun(() ->
                System.out.println("[Stardom] Resources reloaded successfully after all pack changes.")
        );


        // Printed right after the reload is started, so it may appear before the success message
        // from thenRun, which waits for the future to complete.
        System.out.println("[Stardom] --- Resource Pack Update Finished ---");
    }

    /**
     * Injects into the projection matrix creation to flip the view for Australia Mode.
     */
    @ModifyReturnValue(method = "method_22973(F)Lorg/joml/Matrix4f;", at = @At("RETURN"))
    private Matrix4f modifyProjectionMatrix(Matrix4f original) {
        // Create a matrix that rotates 180 degrees (PI radians) around the Z-axis
        Matrix4f flipMatrix = new Matrix4f().rotateZ((float) Math.PI);

        // If Australia Mode is active, multiply the original projection matrix by the flip matrix
        if (ClientConfig.isAustraliaModeEnabled()) {
            // JOML's single-argument mul stores the product in original itself, so the incoming
            // matrix is changed in place and returned; the pi rotation about Z negates both x and
            // y, showing the view rotated half a turn.
            return original.mul(flipMatrix);
        }

        // Otherwise, return the original, unmodified matrix
        return original;
    }
}
