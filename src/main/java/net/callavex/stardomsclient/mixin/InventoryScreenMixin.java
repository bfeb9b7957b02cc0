/*
 * Adds a searchable item browser and a crafting-recipe overlay to the class_490 screen. On init it
 * builds one stack per entry of class_7923.field_41178 and a search field. Typing re-filters that
 * list by name, the scroll wheel moves it by whole rows of five, and each frame draws a 5-by-7
 * window of the filtered list. A left click on a list slot scans the .json files under "recipe"
 * for a crafting recipe whose result is that item, fills recipeInputItems and recipeOutputItem,
 * and sets recipeImage, which opens the overlay. While recipeImage is non-null every input handler
 * consumes its input, and the next click or Escape clears all three fields to close it.
 */
package net.callavex.stardomsclient.mixin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.class_10799;
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_465;
import net.minecraft.class_490;
import net.minecraft.class_6862;
import net.minecraft.class_6885;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_490.class)
public abstract class InventoryScreenMixin extends class_465<class_1723> {
    /**
     * Created in onInit, so every handler that touches it relies on init having run first.
     */
    private class_342 searchField;
    /**
     * Full unfiltered list built once per init; filterItems always derives filteredItems from it,
     * and nothing else modifies it afterwards.
     */
    private List<class_1799> allItems;
    /**
     * What the grid shows and what clicks index into; filterItems replaces it wholesale rather
     * than editing it.
     */
    private List<class_1799> filteredItems;
    /**
     * Counted in rows, not items: the first visible index is scrollOffset * ITEMS_PER_ROW, e.g. 3
     * gives index 15. The scroll handler keeps it between 0 and maxScroll, and each refilter
     * resets it to 0.
     */
    private int scrollOffset = 0;

    /**
     * Together these size the visible window at 35 slots on an 18-pixel pitch, which rendering,
     * click hit-testing and the scroll hit area all use.
     */
    private static final int ITEMS_PER_ROW = 5;
    private static final int VISIBLE_ROWS = 7;

    // recipe display variables
    private class_2960 recipeImage = null;
    /**
     * Ordered grid contents for the overlay; for shaped recipes index = row * 3 + column, with
     * empty stacks as placeholders, while other recipe types just append in order.
     */
    private List<class_1799> recipeInputItems = new ArrayList<>();
    /**
     * Starts as, and resets to, the empty stack rather than null, so the overlay can test it with
     * method_7960() without a null check.
     */
    private class_1799 recipeOutputItem = class_1799.field_8037;
    /**
     * The only non-null value ever assigned to recipeImage; that non-null state is what marks the
     * overlay as open.
     */
    private static final class_2960 CRAFTING_PREVIEW_IMAGE = class_2960.method_60655("stardomsclient", "textures/gui/container/crafting_preview.png");

    // slot positions in GUI
    private static final int[] SLOT_X_POS = { 30, 48, 66, 30, 48, 66, 30, 48, 66, 124 };
    /**
     * Indexes 0-8 form a 3-by-3 grid on an 18-pixel pitch in row-major order, matching the shaped
     * index i * 3 + j, and index 9 is the output slot; offsets are relative to the overlay's
     * top-left corner.
     */
    private static final int[] SLOT_Y_POS = { 17, 17, 17, 35, 35, 35, 53, 53, 53, 35 };

    /**
     * Present only so the class compiles against the superclass constructor; a mixin's constructor
     * is not merged into the target class.
     */
    public InventoryScreenMixin(class_1723 screenHandler, class_1661 playerInventory, class_2561 text) {
        super(screenHandler, playerInventory, text);
    }

    /**
     * Runs after the target's method_25426 finishes, so field_2776 and field_2800 already hold the
     * origin that every offset here and in the list code is measured from.
     */
    @Inject(method = "method_25426()V", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        int searchFieldX = field_2776 + 179;
        int searchFieldY = field_2800 + 5;

        // Placed at origin +179/+5 and 88 wide, just above the grid that starts at +180/+25.
        this.searchField = new class_342(this.field_22793, searchFieldX, searchFieldY, 88, 15, class_2561.method_30163(""));
        this.searchField.method_47404(class_2561.method_30163("Search..."));
        // Registered through method_37063; the key and char handlers below also forward input to
        // it explicitly while it reports method_25370().
        this.method_37063(searchField);

        // start item list
        allItems = new ArrayList<>();
        // One stack per entry of class_7923.field_41178, rebuilt each time init runs.
        for (class_1792 item : class_7923.field_41178) {
            allItems.add(new class_1799(item));
        }
        // A separate list, so filteredItems can later be replaced without touching allItems.
        filteredItems = new ArrayList<>(allItems);
    }

    /**
     * Hooked at the tail so these additions draw over everything the target has already rendered.
     */
    @Inject(method = "method_25394(Lnet/minecraft/class_332;IIF)V", at = @At("TAIL"))
    private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        renderItemList(context, mouseX, mouseY);
        searchField.method_25394(context, mouseX, mouseY, delta);
        // the recipe overlay is drawn last so it covers the rest of the screen
        renderRecipeImage(context, mouseX, mouseY);
    }

    /**
     * Walks the 35 visible slots row by row, starting at scrollOffset * ITEMS_PER_ROW. Slots past
     * the end of filteredItems are skipped but still advance the index, so a short last page
     * leaves blanks. The click and scroll handlers repeat the same layout math, so any change here
     * must be made there too.
     */
    private void renderItemList(class_332 context, int mouseX, int mouseY) {
        int xStart = field_2776 + 180;
        int yStart = field_2800 + 25;

        int itemIndex = scrollOffset * ITEMS_PER_ROW;
        for (int row = 0; row < VISIBLE_ROWS; row++) {
            for (int col = 0; col < ITEMS_PER_ROW; col++) {
                if (itemIndex < filteredItems.size()) {
                    int x = xStart + col * 18;
                    int y = yStart + row * 18;
                    class_1799 stack = filteredItems.get(itemIndex);
                    context.method_51427(stack, x, y);

                    // Hover uses a 16-by-16 box inside each 18-pixel cell, so the 2-pixel gaps
                    // between cells show no tooltip.
                    if (isMouseOver(x, y, 16, 16, mouseX, mouseY)) {
                        context.method_51434(this.field_22793, method_51454(stack), mouseX, mouseY);
                    }
                }
                itemIndex++;
            }
        }
    }

    /**
     * Looks for a crafting recipe that produces the stack's item and, on a match, fills the
     * overlay fields and sets recipeImage. With no player, an empty stack or a null method_1576()
     * it returns without changing anything.
     */
    private void showCraftingRecipe(class_1799 stack) {
        if (class_310.method_1551().field_1724 == null) {
            return;
        }
        if (stack.method_7960()) {
            return;
        }

        if (class_310.method_1551().method_1576() == null) {
            return;
        }
        // Recipes are read as raw JSON resources from method_1576().method_34864(), so only files
        // under "recipe" whose path ends in .json are considered.
        class_3300 resourceManager = class_310.method_1551().method_1576().method_34864();
        class_2960 targetItemId = class_7923.field_41178.method_10221(stack.method_7909());

        Map<class_2960, class_3298> allRecipeFiles = resourceManager.method_14488(
                "recipe",
                id -> id.method_12832().endsWith(".json")
        );

        if (allRecipeFiles.isEmpty()) {
            return;
        }

        // Cleared before the scan, so when no recipe matches, the overlay fields stay empty,
        // recipeImage stays unset and nothing is shown.
        recipeInputItems.clear();
        recipeOutputItem = class_1799.field_8037;

        // Because of the break below, the first matching file in the map's iteration order wins,
        // and other recipes for the same item are never shown.
        for (Map.Entry<class_2960, class_3298> entry : allRecipeFiles.entrySet()) {
            class_2960 recipeId = entry.getKey();
            class_3298 resource = entry.getValue();

            try (Reader reader = new InputStreamReader(resource.method_14482())) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();

                // A missing type reads as the empty string, which matches none of the three
                // accepted types, so such files are skipped.
                String recipeType = json.has("type") ? json.get("type").getAsString() : "";

                if (recipeType.equals("minecraft:crafting_shaped") ||
                        recipeType.equals("minecraft:crafting_shapeless") ||
                        recipeType.equals("minecraft:crafting_transmute")) {

                    if (json.has("result") && json.get("result").isJsonObject()) {
                        JsonObject resultObj = json.getAsJsonObject("result");
                        String itemIdString = null;

                        // The result id comes from "id", falling back to "item"; a result with
                        // neither is skipped via continue, which still closes the reader.
                        if (resultObj.has("id")) {
                            itemIdString = resultObj.get("id").getAsString();
                        } else if (resultObj.has("item")) {
                            itemIdString = resultObj.get("item").getAsString();
                        }

                        if (itemIdString == null) {
                            continue;
                        }

                        class_2960 resultItemId = class_2960.method_60654(itemIdString);

                        if (targetItemId.equals(resultItemId)) {
                            // A copy of the clicked stack, so setting its count leaves the entry
                            // in allItems unchanged; e.g. a result with "count": 4 shows a stack
                            // of four.
                            this.recipeOutputItem = stack.method_7972();
                            if (resultObj.has("count")) {
                                this.recipeOutputItem.method_7939(resultObj.get("count").getAsInt());
                            }
                            extractRecipeItems(json);
                            // Set last, after the inputs are filled, because a non-null
                            // recipeImage is what opens the overlay.
                            this.recipeImage = CRAFTING_PREVIEW_IMAGE;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, such as bad JSON, wrong element types or invalid ids, is only
                // logged, and the loop moves on to the next file.
                System.err.println("Error parsing recipe " + recipeId + ": " + e.getMessage());
            }
        }
    }

    /**
     * Rebuilds recipeInputItems from a recipe's JSON according to its type: shaped fills a fixed
     * 9-slot grid, while shapeless and transmute append only non-empty stacks in order. Any other
     * type leaves the list empty.
     */
    private void extractRecipeItems(JsonObject json) {
        recipeInputItems.clear();

        if (!json.has("type")) {
            return;
        }

        String recipeType = json.get("type").getAsString();

        if (recipeType.equals("minecraft:crafting_shaped")) {
            if (!json.has("pattern") || !json.has("key")) {
                return;
            }

            // Prefilled with nine empty stacks so set() can place each symbol at its grid position
            // and spaces stay blank.
            for (int i = 0; i < 9; i++) {
                recipeInputItems.add(class_1799.field_8037);
            }

            JsonArray pattern = json.getAsJsonArray("pattern");
            JsonObject key = json.getAsJsonObject("key");

            for (int i = 0; i < pattern.size(); i++) {
                String row = pattern.get(i).getAsString();
                for (int j = 0; j < row.length(); j++) {
                    char symbol = row.charAt(j);
                    if (symbol != ' ') {
                        // A symbol that is absent from key yields null here, which
                        // getItemStackFromIngredient turns into an empty stack.
                        JsonElement ingredient = key.get(String.valueOf(symbol));
                        class_1799 stack = getItemStackFromIngredient(ingredient);
                        // Row-major grid position, e.g. pattern row 1, column 2 gives 1 * 3 + 2 =
                        // 5; positions 9 and above are dropped.
                        int index = i * 3 + j;
                        if (index < 9) {
                            recipeInputItems.set(index, stack);
                        }
                    }
                }
            }
        } else if (recipeType.equals("minecraft:crafting_shapeless")) {
            if (!json.has("ingredients")) {
                return;
            }
            JsonArray ingredients = json.getAsJsonArray("ingredients");
            for (JsonElement ingredient : ingredients) {
                class_1799 stack = getItemStackFromIngredient(ingredient);
                if (stack != null && !stack.method_7960()) {
                    recipeInputItems.add(stack);
                }
            }
        } else if (recipeType.equals("minecraft:crafting_transmute")) {
            // Transmute recipes show just two inputs, input then material, which land in grid
            // slots 0 and 1.
            if (!json.has("input") || !json.has("material")) {
                return;
            }

            class_1799 inputStack = getItemStackFromIngredient(json.get("input"));
            class_1799 materialStack = getItemStackFromIngredient(json.get("material"));

            if (!inputStack.method_7960()) {
                recipeInputItems.add(inputStack);
            }
            if (!materialStack.method_7960()) {
                recipeInputItems.add(materialStack);
            }
        }

        // Caps the list at the nine grid slots; subList returns a view backed by the longer list,
        // not a new list.
        if (recipeInputItems.size() > 9) {
            recipeInputItems = recipeInputItems.subList(0, 9);
        }
    }

    /**
     * Resolves an ingredient to one representative stack. Null or JSON null gives the empty stack,
     * an array uses its first element recursively, an object uses its "tag" before its "item", and
     * a string starting with "#" is a tag id while any other string is an item id. Any other shape
     * falls through to the empty stack.
     */
    private class_1799 getItemStackFromIngredient(JsonElement ingredient) {
        if (ingredient == null || ingredient.isJsonNull()) {
            return class_1799.field_8037;
        }

        if (ingredient.isJsonArray()) {
            JsonArray array = ingredient.getAsJsonArray();
            if (!array.isEmpty()) {
                return getItemStackFromIngredient(array.get(0));
            }
            return class_1799.field_8037;
        }
        if (ingredient.isJsonObject()) {
            JsonObject obj = ingredient.getAsJsonObject();
            if (obj.has("tag")) {
                class_2960 tagId = class_2960.method_60654(obj.get("tag").getAsString());
                return getItemStackFromTag(tagId);
            }
            if (obj.has("item")) {
                class_2960 itemId = class_2960.method_60654(obj.get("item").getAsString());
                // The looked-up item goes straight into a new stack, so what method_63535 returns
                // for an unknown id decides what is shown.
                class_1792 item = class_7923.field_41178.method_63535(itemId);
                return new class_1799(item);
            }
        } else if (ingredient.isJsonPrimitive()) {
            String value = ingredient.getAsString();
            if (value.startsWith("#")) {
                class_2960 tagId = class_2960.method_60654(value.substring(1));
                return getItemStackFromTag(tagId);
            } else {
                class_2960 itemId = class_2960.method_60654(value);
                class_1792 item = class_7923.field_41178.method_63535(itemId);
                return new class_1799(item);
            }
        }
        return class_1799.field_8037;
    }

    /**
     * Returns a stack of the first entry in the tag. It returns the empty stack when field_22787
     * or its field_1687 is null, when the tag is absent, or when the tag has no entries.
     */
    private class_1799 getItemStackFromTag(class_2960 tagId) {
        class_6862<class_1792> tagKey = class_6862.method_40092(class_7924.field_41197, tagId);
        if (this.field_22787 != null && this.field_22787.field_1687 != null) {
            class_2378<class_1792> registry = this.field_22787.field_1687.method_30349().method_30530(class_7924.field_41197);
            Optional<class_6885.class_6888<class_1792>> entryList = registry.method_46733(tagKey);

            return entryList.flatMap(list -> list.method_40239().findFirst())
                    .map(itemRegistryEntry -> new class_1799(itemRegistryEntry.comp_349()))
                    .orElse(class_1799.field_8037);
        }
        return class_1799.field_8037;
    }

    /**
     * Does nothing until recipeImage is set. Otherwise it centres a 176-by-86 texture on the
     * screen, e.g. a width of 400 gives imageX = (400 - 176) / 2 = 112. It then draws the inputs
     * and the output at the SLOT_X_POS/SLOT_Y_POS offsets from that corner and shows a tooltip for
     * the hovered one.
     */
    private void renderRecipeImage(class_332 context, int mouseX, int mouseY) {
        if (recipeImage != null) {
            int imageWidth = 176;
            int imageHeight = 86;
            int imageX = (this.field_22789 - imageWidth) / 2;
            int imageY = (this.field_22790 - imageHeight) / 2;

            // Fills the whole screen first so the texture and items sit above it.
            context.method_25294(0, 0, this.field_22789, this.field_22790, 0x80000000);
            // Draws the top-left 176-by-86 region of a 256-by-256 texture.
            context.method_25290(class_10799.field_56883, recipeImage, imageX, imageY, 0.0f, 0.0f, imageWidth, imageHeight, 256, 256);

            // Limited to nine so a longer list can never reach the output slot at index 9 or run
            // past the arrays.
            for (int i = 0; i < recipeInputItems.size() && i < 9; i++) {
                class_1799 stack = recipeInputItems.get(i);
                if (!stack.method_7960()) {
                    int slotX = imageX + SLOT_X_POS[i];
                    int slotY = imageY + SLOT_Y_POS[i];
                    context.method_51427(stack, slotX, slotY);
                    if (isMouseOver(slotX, slotY, 16, 16, mouseX, mouseY)) {
                        context.method_51434(this.field_22793, method_51454(stack), mouseX, mouseY);
                    }
                }
            }

            if (!recipeOutputItem.method_7960()) {
                int slotX = imageX + SLOT_X_POS[9];
                int slotY = imageY + SLOT_Y_POS[9];
                context.method_51427(recipeOutputItem, slotX, slotY);
                if (isMouseOver(slotX, slotY, 16, 16, mouseX, mouseY)) {
                    context.method_51434(this.field_22793, method_51454(recipeOutputItem), mouseX, mouseY);
                }
            }
        }
    }

    /**
     * While the overlay is open, any click only closes it. Otherwise a left click on a visible
     * list slot opens that item's recipe, and everything else goes to the superclass.
     */
    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();

        if (recipeImage != null) {
            recipeImage = null;
            recipeInputItems.clear();
            recipeOutputItem = class_1799.field_8037;
            return true;
        }

        // handle clicks on the item list
        if (click.method_74245() == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            // Must match renderItemList's layout exactly, or a click would select a different item
            // from the one drawn under the pointer.
            int xStart = field_2776 + 180;
            int yStart = this.field_2800 + 25;

            int itemIndex = scrollOffset * ITEMS_PER_ROW;
            for (int row = 0; row < VISIBLE_ROWS; row++) {
                for (int col = 0; col < ITEMS_PER_ROW; col++) {
                    if (itemIndex < filteredItems.size()) {
                        int x = xStart + col * 18;
                        int y = yStart + row * 18;
                        if (isMouseOver(x, y, 16, 16, mouseX, mouseY)) {
                            showCraftingRecipe(filteredItems.get(itemIndex));
                            // Returns true even when no recipe is found, so the click never
                            // reaches the superclass handler.
                            return true;
                        }
                    }
                    itemIndex++;
                }
            }
        }

        return super.method_25402(click, doubled);
    }

    /**
     * Scrolls one row per event, only while the pointer is over the 90-by-126 list area; while the
     * overlay is open, scrolling is swallowed entirely.
     */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (recipeImage != null) {
            return true;
        }
        int xStart = field_2776 + 180;
        int yStart = this.field_2800 + 25;
        int listWidth = ITEMS_PER_ROW * 18;
        int listHeight = VISIBLE_ROWS * 18;

        if (isMouseOver(xStart, yStart, listWidth, listHeight, mouseX, mouseY)) {
            // Number of rows beyond the visible seven, e.g. 100 items give ceil(100 / 5) - 7 = 13;
            // with 35 or fewer items this is zero or negative, and the clamp below pins
            // scrollOffset to 0.
            int maxScroll = (int) Math.ceil(filteredItems.size() / (double) ITEMS_PER_ROW) - VISIBLE_ROWS;
            // Negative amounts move down the list; zero counts as upward.
            if (verticalAmount < 0) {
                scrollOffset++;
            } else {
                scrollOffset--;
            }
            scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    /**
     * While the overlay is open, every key is consumed and only Escape acts, closing it. When the
     * search field has focus it gets the key first, and a handled key re-filters the list.
     */
    @Override
    public boolean method_25404(class_11908 input) {
        if (recipeImage != null) {
            // escape closes the recipe overlay
            if (input.method_74228() == GLFW.GLFW_KEY_ESCAPE) {
                recipeImage = null;
                recipeInputItems.clear();
                recipeOutputItem = class_1799.field_8037;
            }
            return true;
        }
        if (searchField.method_25370()) {
            if (searchField.method_25404(input)) {
                filterItems();
                return true;
            }
            // prevent inventory from closing
            if (input.method_74228() != GLFW.GLFW_KEY_ESCAPE) {
                return true;
            }
        }
        // Escape pressed while the search field has focus falls through to here, so the superclass
        // still receives it.
        return super.method_25404(input);
    }

    /**
     * Typed characters go to the focused search field, and each accepted one re-filters the list;
     * the overlay blocks them all.
     */
    @Override
    public boolean method_25400(class_11905 input) {
        if (recipeImage != null) {
            return true;
        }
        if (searchField.method_25370() && searchField.method_25400(input)) {
            filterItems();
            return true;
        }
        return super.method_25400(input);
    }

    /**
     * Consumed while the overlay is open, as in the click handler, so the superclass never
     * receives them then.
     */
    @Override
    public boolean method_25406(class_11909 click) {
        if (recipeImage != null) {
            return true;
        }
        return super.method_25406(click);
    }

    /**
     * Same overlay guard as the other mouse handlers.
     */
    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        if (recipeImage != null) {
            return true;
        }
        return super.method_25403(click, offsetX, offsetY);
    }

    /**
     * Matches the search text as a case-insensitive substring of each stack's
     * method_7964().getString(), and empty text restores the full list. scrollOffset returns to 0
     * because the old offset may lie past the end of a shorter list.
     */
    private void filterItems() {
        String searchText = searchField.method_1882().toLowerCase();
        if (searchText.isEmpty()) {
            filteredItems = new ArrayList<>(allItems);
        } else {
            filteredItems = allItems.stream()
                    .filter(stack -> stack.method_7964().getString().toLowerCase().contains(searchText))
                    .collect(Collectors.toList());
        }
        scrollOffset = 0;
    }

    /**
     * Half-open box test: with x = 200 and width 16, mouseX 200 counts but 216 does not, so
     * neighbouring 18-pixel cells never both match.
     */
    private boolean isMouseOver(double x, double y, int width, int height, double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }
}
