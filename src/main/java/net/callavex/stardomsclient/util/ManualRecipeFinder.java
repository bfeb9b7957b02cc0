/*
 * Registers the command getrecipemanually, which takes one id argument and searches recipe JSON
 * files by hand. execute lists every resource under "recipe" whose path ends in .json, parses each
 * with Gson, and compares the id read by getResultIdFromJson with the argument. On the first match
 * it sends the file name and the entries from parseIngredientsFromJson as feedback lines and
 * returns 1. Files that fail are reported and skipped, and 0 is returned when nothing matches.
 */
package net.callavex.stardomsclient.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2232;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

public class ManualRecipeFinder {

    private static final Gson GSON = new Gson();

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The argument is read back by class_2232.method_9443 under the name recipe_output_id, so
        // that string must be the same in both places.
        dispatcher.register(class_2170.method_9247("getrecipemanually")
                .then(class_2170.method_9244("recipe_output_id", class_2232.method_9441())
                        .executes(context -> execute(context.getSource(), class_2232.method_9443(context, "recipe_output_id")))
                )
        );
    }

    /**
     * The returned int becomes the command result in Brigadier: 1 after a match, 0 when the scan
     * ends without one.
     */
    private static int execute(class_2168 source, class_2960 targetOutputId) {
        class_3300 resourceManager = source.method_9211().method_34864();

        // Get all recipe files, assuming .json extension
        Map<class_2960, class_3298> recipeFiles = resourceManager.method_14488("recipe", id -> id.method_12832().endsWith(".json"));

        // When several files share a result id, the first one met in this map's iteration order is
        // the one reported.
        for (Map.Entry<class_2960, class_3298> entry : recipeFiles.entrySet()) {
            // try-with-resources closes the reader on every path, including the early return after
            // a match.
            try (Reader reader = new InputStreamReader(entry.getValue().method_14482())) {
                JsonObject json = GSON.fromJson(reader, JsonObject.class);
                class_2960 resultId = getResultIdFromJson(json);

                // Files with no usable result give null here and are passed over without any
                // message.
                if (resultId != null && resultId.equals(targetOutputId)) {
                    source.method_9226(() -> class_2561.method_43470("Found match in file: " + entry.getKey()), false);
                    List<String> ingredients = parseIngredientsFromJson(json);
                    source.method_9226(() -> class_2561.method_43470("Ingredients for: " + targetOutputId), false);
                    if (ingredients.isEmpty()) {
                        source.method_9226(() -> class_2561.method_43470(" - (Could not parse ingredients for this recipe type)"), false);
                    } else {
                        for (String ingredient : ingredients) {
                            source.method_9226(() -> class_2561.method_43470(" - " + ingredient), false);
                        }
                    }
                    return 1; // Found and reported, so we are done.
                }
            } catch (Exception e) {
                // An exception from one file, such as malformed JSON, is reported as an error
                // message and the loop goes on to the next file.
                source.method_9213(class_2561.method_43470("Error parsing " + entry.getKey() + ": " + e.getMessage()));
            }
        }


        // Reached only after every file was checked without a match.
        source.method_9213(class_2561.method_43470("Could not manually find a recipe for: " + targetOutputId));

        return 0;
    }

    /**
     * Examines the "result" field of a recipe JSON to find the output item ID.
     * Handles both a plain ID string and an object with an "id" field.
     */
    private static class_2960 getResultIdFromJson(JsonObject json) {
        // A missing result field gives null, which execute treats as no match.
        if (!json.has("result")) {
            return null;
        }
        JsonElement resultElement = json.get("result");

        // Handles "result": "minecraft:diamond"
        if (resultElement.isJsonPrimitive()) {
            return class_2960.method_60654(resultElement.getAsString());
        }

        // Handles "result": { "id": "minecraft:diamond", "count": 1 }
        if (resultElement.isJsonObject()) {
            JsonObject resultObj = resultElement.getAsJsonObject();
            if (resultObj.has("id")) {
                return class_2960.method_60654(resultObj.get("id").getAsString());
            }
        }
        return null; // Could not determine result ID
    }

    /**
     * Parses the "ingredients", "key" or "ingredient" field of a recipe to get a list of item IDs.
     * Handles shaped, shapeless, and single-ingredient recipes.
     */
    private static List<String> parseIngredientsFromJson(JsonObject json) {
        List<String> ingredients = new ArrayList<>();
        if (!json.has("type")) return ingredients; // Not a valid recipe format

        // getAsString throws when type is a JSON object; that exception reaches the handler in
        // execute after the match message was already sent.
        String type = json.get("type").getAsString();

        // --- Shapeless Recipe ---
        if (type.endsWith("shapeless") && json.has("ingredients")) {
            for (JsonElement ingredientElement : json.get("ingredients").getAsJsonArray()) {
                if (ingredientElement.isJsonPrimitive()) { // "minecraft:stick" or "#minecraft:planks"
                    ingredients.add(ingredientElement.getAsString());
                } else if (ingredientElement.isJsonObject() && ingredientElement.getAsJsonObject().has("item")) {
                    ingredients.add(ingredientElement.getAsJsonObject().get("item").getAsString());
                }
            }
            return ingredients;
        }

        // --- Shaped Recipe ---
        if (type.endsWith("shaped") && json.has("key")) {
            // getAsJsonObject throws when key is not a JSON object, and execute reports that as a
            // parse error.
            JsonObject keyObject = json.get("key").getAsJsonObject();
            // Each key letter contributes at most one id, in the order of the key object's
            // entries.
            for (Map.Entry<String, JsonElement> keyEntry : keyObject.entrySet()) {
                if (keyEntry.getValue().isJsonPrimitive()) {
                    ingredients.add(keyEntry.getValue().getAsString());
                } else if (keyEntry.getValue().isJsonObject() && keyEntry.getValue().getAsJsonObject().has("item")) {
                    ingredients.add(keyEntry.getValue().getAsJsonObject().get("item").getAsString());
                }
            }
            // Lists one entry per pattern key, not the full 3x3 grid.
            return ingredients;
        }

        // --- Single Ingredient Recipe (Smelting, Stonecutting, etc.) ---
        if (json.has("ingredient")) {
            // Only a single string or an object with item is read; any other shape leaves the list
            // empty.
            JsonElement ingredientElement = json.get("ingredient");
            if (ingredientElement.isJsonPrimitive()) {
                ingredients.add(ingredientElement.getAsString());
            } else if (ingredientElement.isJsonObject() && ingredientElement.getAsJsonObject().has("item")) {
                ingredients.add(ingredientElement.getAsJsonObject().get("item").getAsString());
            }
            return ingredients;
        }

        // Types that match no branch give an empty list, which execute reports as ingredients it
        // could not parse.
        return ingredients;
    }
}
