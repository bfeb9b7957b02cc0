package net.callavex.stardomsclient.client.screen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_10799;
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7842;
import net.callavex.stardomsclient.client.screen.widget.ImageButtonWidget;
import net.callavex.stardomsclient.client.widget.SelectableTextFieldWidget;
import net.callavex.stardomsclient.util.ClientConfig;
import net.callavex.stardomsclient.util.GameRendererAccessor;

public class ModSetttingsScreen extends class_437 {

    /**
     * Declaration order sets the order of the tab buttons, and name() is used both as the button
     * label and for the active-tab highlight. A constant without its own branch in initTabContent
     * gets the fallback content.
     */
    private enum Tab {
        Backgrounds, GUI, HUD, Tweaks, Cheats, Misc, Fun
    }

    // Define a map to associate background names with their preview texture IDs
    private static final Map<String, class_2960> BACKGROUND_PREVIEWS = new HashMap<>();
    static {
        // Keys must match the labels in initTabContent exactly, case included, because lookup uses
        // getOrDefault; a label with no entry shows the stone texture instead.
        BACKGROUND_PREVIEWS.put("Default", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/default.png"));
        BACKGROUND_PREVIEWS.put("Classic", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/classic.png"));
        BACKGROUND_PREVIEWS.put("Classic Shaders", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/classic_shaders.png"));
        BACKGROUND_PREVIEWS.put("Aquatic", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/aquatic.png"));
        BACKGROUND_PREVIEWS.put("Village", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/village.png"));
        BACKGROUND_PREVIEWS.put("Bees", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/bees.png"));
        BACKGROUND_PREVIEWS.put("Nether", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/nether.png"));
        BACKGROUND_PREVIEWS.put("Amethyst", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/amethyst.png"));
        BACKGROUND_PREVIEWS.put("Hills", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/hills.png"));
        BACKGROUND_PREVIEWS.put("Swamp", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/swamp.png"));
        BACKGROUND_PREVIEWS.put("Cherry", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/cherry.png"));
        BACKGROUND_PREVIEWS.put("Trial Chambers", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/trial_chambers.png"));
        BACKGROUND_PREVIEWS.put("Garden", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/garden.png"));
        BACKGROUND_PREVIEWS.put("Spring", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/spring.png"));
        BACKGROUND_PREVIEWS.put("End", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/end.png"));
        BACKGROUND_PREVIEWS.put("Night", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/night.png"));
        BACKGROUND_PREVIEWS.put("Lush", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/lush.png"));
        BACKGROUND_PREVIEWS.put("Desert", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/desert.png"));
        BACKGROUND_PREVIEWS.put("Snowy", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/snowy.png"));
        BACKGROUND_PREVIEWS.put("Mushroom Island", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/mushroom_island.png"));
        BACKGROUND_PREVIEWS.put("Warden", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/warden.png"));
        BACKGROUND_PREVIEWS.put("Fortress", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/fortress.png"));
        BACKGROUND_PREVIEWS.put("Stronghold", class_2960.method_60655("stardomsclient", "textures/gui/bg_previews/stronghold.png"));
    }

    // Identifiers for scrollbar textures
    private static final class_2960 SCROLLBAR_HANDLE_TEXTURE_VERTICAL = class_2960.method_60655("stardomsclient", "textures/gui/scrollbar_horizontal.png");
    private static final class_2960 SCROLLBAR_HANDLE_TEXTURE = class_2960.method_60655("stardomsclient", "textures/gui/scrollbar_vertical.png");


    /**
     * init keeps the current tab across a resize but resets scrollY; tabScrollX is kept and
     * clamped to the new range.
     */
    private Tab currentTab = Tab.Backgrounds; // Default to Backgrounds tab

    // This list will hold all interactive content widgets for the currently selected tab
    private final List<class_339> contentWidgets = new ArrayList<>();

    // Separate list for non-clickable text widgets (like labels)
    private final List<class_7842> textWidgets = new ArrayList<>();

    // References to the text fields of the Misc tab
    private SelectableTextFieldWidget customSplashField;
    private SelectableTextFieldWidget customWindowTitleField;

    // Layout variables for the content area below tabs
    private int topY; // Starting Y position for content area
    private int contentAreaOffsetY = 30; // Vertical offset from the top of the screen to stagger content
    private int viewHeight; // The height of the scrollable content area
    private int scrollY = 0;
    private int maxScroll = 0;

    // Horizontal Tab scrolling variables
    private int tabScrollX = 0;
    private int maxTabScroll = 0;
    private int tabViewWidth; // The total width of the tab button area
    private int tabButtonWidth = 100; // Width of each tab button
    private int tabButtonHeight = 20; // Height of each tab button
    private int tabSpacing = 5; // Spacing between tab buttons
    private List<class_4185> tabButtons = new ArrayList<>(); // Keep track of tab buttons
    private List<SelectableTextFieldWidget> textFieldWidgets = new ArrayList<>(); // Keep track of text fields

    // Horizontal Tab Scrollbar
    private static final int HORIZONTAL_SCROLLBAR_HEIGHT = 8; // Height of the horizontal tab scrollbar track
    private static final int HORIZONTAL_SCROLLBAR_THUMB_MIN_WIDTH = 10; // Minimum width for the scrollbar thumb
    private boolean isDraggingHorizontalScrollbarThumb = false;
    private double horizontalScrollbarDragStartX;
    private int initialTabScrollX;

    // Vertical Content Scrollbar variables
    private static final int VERTICAL_SCROLLBAR_WIDTH = 8; // Width of the vertical content scrollbar track
    private static final int VERTICAL_SCROLLBAR_THUMB_MIN_HEIGHT = 10; // Minimum height for the scrollbar thumb
    private boolean isDraggingVerticalScrollbarThumb = false;
    private double verticalScrollbarDragStartY;
    private int initialScrollY;


    // Content area padding
    private static final int CONTENT_HORIZONTAL_PADDING = 10;
    private static final int CONTENT_VERTICAL_PADDING = 10;
    private static final int CONTENT_BUTTON_WIDTH = 150; // Default button width within content
    private static final int CONTENT_BUTTON_HEIGHT = 20; // Default button height within content
    private static final int CONTENT_SPACING_X = 20; // Horizontal spacing between content widgets
    private static final int CONTENT_SPACING_Y = 5; // Vertical spacing between content widgets

    public ModSetttingsScreen() {
        super(class_2561.method_43470("Stardom Settings"));
    }

    @Override
    protected void method_25426() {
        // The tab row sits at topY - tabButtonHeight - 5, which is 7 to 27; content starts below
        // at topY + contentAreaOffsetY.
        topY = 32;
        // The content panel spans from topY + contentAreaOffsetY down to 30 px above the bottom;
        // at height 480 this gives 480 - 62 - 30 = 388.
        viewHeight = this.field_22790 - (topY + contentAreaOffsetY) - 30; // Adjusted for content area padding at bottom
        scrollY = 0; // Reset content scroll

        // These fields can be changed, so init restores the defaults the tab width, hit-test and
        // thumb maths depend on.
        tabButtonWidth = 100;
        tabButtonHeight = 20;
        tabSpacing = 5;

        // Calculate the total width required for all tabs
        int totalTabsWidth = Tab.values().length * tabButtonWidth + (Tab.values().length - 1) * tabSpacing;

        // Width of the scrollable view for tabs (screen width minus left/right padding)
        tabViewWidth = this.field_22789 - 40; // Total view width minus left and right 20px padding

        // Calculate maximum horizontal scroll amount for tabs
        maxTabScroll = Math.max(0, totalTabsWidth - tabViewWidth);
        // After a resize the old tab scroll may be beyond the new range, so it is clamped into 0
        // to maxTabScroll.
        tabScrollX = class_3532.method_15340(tabScrollX, 0, maxTabScroll);

        // Clear the widget lists before re-adding
        tabButtons.clear();
        contentWidgets.clear();
        textWidgets.clear();
        textFieldWidgets.clear();

        // Create tab buttons
        int currentAbsoluteX = (this.field_22789 - Math.min(totalTabsWidth, tabViewWidth)) /2 ; // Center the buttons if not scrollable

        for (int i = 0; i < Tab.values().length; i++) {
            final Tab tab = Tab.values()[i];
            int x = currentAbsoluteX + i * (tabButtonWidth + tabSpacing);

            class_4185 tabButton = class_4185.method_46430(class_2561.method_43470(tab.name()), button -> {
                // Clicking the tab that is already open rebuilds it but keeps its scroll position;
                // only a real switch starts at the top.
                if (currentTab != tab) {
                    scrollY = 0; // Reset content scroll on tab change
                }
                currentTab = tab;
                initTabContent();
            }).method_46434(x, topY - tabButtonHeight - 5, tabButtonWidth, tabButtonHeight).method_46431();
            tabButtons.add(tabButton);
        }

        initTabContent(); // Initialize content for the default active tab
    }

    // Helper method to get the content area bounds
    private int getContentAreaX() {
        // Two 150 px columns, a 20 px gap and 10 px padding on each side make a 340 px panel; at
        // width 854 it starts at 427 - 170 = 257.
        int twoColumnContentWidth = CONTENT_BUTTON_WIDTH * 2 + CONTENT_SPACING_X;
        int contentBgWidth = twoColumnContentWidth + CONTENT_HORIZONTAL_PADDING * 2;
        return field_22789 / 2 - contentBgWidth / 2;
    }

    private int getContentAreaWidth() {
        int twoColumnContentWidth = CONTENT_BUTTON_WIDTH * 2 + CONTENT_SPACING_X;
        return twoColumnContentWidth + CONTENT_HORIZONTAL_PADDING * 2;
    }


    /**
     * Rebuilds every child widget for the current tab from scratch. Widget positions are absolute
     * and already include scrollY, so any change to scroll, tab or a setting must call this again
     * for the layout and button labels to follow.
     */
    private void initTabContent() {
        // Remove all children; the tab buttons are re-added below
        method_37067();
        contentWidgets.clear(); // Clear the list for the content widgets
        textWidgets.clear(); // Clear the list for the text widgets
        textFieldWidgets.clear(); // The text fields of the previous tab no longer take keys
        SelectableTextFieldWidget.clearInstances();
        // Other tabs leave these null, and the click, release, drag, render and save paths all
        // check for null before using them.
        customSplashField = null; // Clear references to specific field widgets
        customWindowTitleField = null;

        // Re-add shared buttons (tabs)
        for (class_4185 widget : tabButtons) {
            this.method_37063(widget);
        }

        int internalContentOffsetY = 5; // Padding inside the background area from its top edge
        // With the defaults this is 32 + 30 + 10 = 72; the first row sits 5 px lower, at 77.
        int contentAreaTopY = topY + contentAreaOffsetY + CONTENT_VERTICAL_PADDING;
        int buttonStartRenderX = getContentAreaX() + CONTENT_HORIZONTAL_PADDING; // X where buttons should start rendering

        if (currentTab == Tab.Backgrounds) {
            // Background image button list initialization
            String[] labels = {
                    "Default", "Classic", "Classic Shaders", "Aquatic", "Village", "Bees", "Nether",
                    "Amethyst", "Hills", "Swamp", "Cherry", "Trial Chambers",
                    "Garden", "Spring", "End", "Night", "Lush", "Desert",
                    "Snowy", "Mushroom Island", "Warden", "Fortress", "Stronghold"
            };

            String currentBackground = ClientConfig.loadBackground();

            int BUTTON_WIDTH = 64;
            int BUTTON_HEIGHT = 64;
            int buttonsPerRow = 3;

            int startX = field_22789 / 2 - 106;
            int startY = field_22790 / 6 + 20;

            // Calculate total content height needed for backgrounds + padding
            int numRows = (labels.length + buttonsPerRow - 1) / buttonsPerRow;
            // Ceiling division gives 23 labels / 3 per row = 8 rows, so 8 * (64 + 5) + 5 = 557 px;
            // with viewHeight 388, maxScroll is 557 - 388 + 30 = 199.
            int totalContentHeight = numRows * (BUTTON_HEIGHT + CONTENT_SPACING_Y) + internalContentOffsetY; // Space needed for buttons

            // Adjust scrollable view height considering padding
            maxScroll = Math.max(0, totalContentHeight - viewHeight + 30);
            scrollY = class_3532.method_15340(scrollY, 0, maxScroll);


            for (int i = 0; i < labels.length; i++) {
                final String label = labels[i];
                int row = i / buttonsPerRow;
                int col = i % buttonsPerRow;
                int buttonX = startX + col * (BUTTON_WIDTH + 20);
                // Apply scrollY after adding initial padding offset
                int buttonY = startY + CONTENT_VERTICAL_PADDING + row * (BUTTON_HEIGHT + CONTENT_SPACING_Y) - scrollY;

                class_2960 textureId = BACKGROUND_PREVIEWS.getOrDefault(label,
                        class_2960.method_60655("minecraft", "textures/block/stone.png"));

                ImageButtonWidget button = new ImageButtonWidget(
                        buttonX, buttonY,
                        BUTTON_WIDTH, BUTTON_HEIGHT,
                        textureId,
                        label,
                        btn -> {
                            // The display label is what gets saved. Renaming a label changes the
                            // stored value, and an old saved name then matches no button, so none
                            // is shown as selected.
                            ClientConfig.saveBackground(label);
                            class_310 client = class_310.method_1551();
                            ((GameRendererAccessor) client.field_1773).reinitializePanorama();

                            // Only one preview is selected at a time. This tab holds only
                            // ImageButtonWidgets, so every other one is cleared before the clicked
                            // one is marked.
                            for (class_339 widget : contentWidgets) {
                                if (widget instanceof ImageButtonWidget) {
                                    ((ImageButtonWidget) widget).setSelected(false);
                                }
                            }
                            btn.setSelected(true);
                        });

                // The comparison ignores case, so a saved name that differs only in case still
                // marks its button as selected.
                if (label.equalsIgnoreCase(currentBackground)) {
                    button.setSelected(true);
                }

                contentWidgets.add(button);
                method_37063(button); // Add widget to the screen
            }
        } else if (currentTab == Tab.GUI) {
            // GUI Tab content initialization (in contentWidgets)
            int currentY = contentAreaTopY + internalContentOffsetY; // Apply internal offset

            // Dark Mode toggle
            String darkModeLabel = ClientConfig.isDarkModeEnabled() ? "Dark Mode: Enabled" : "Dark Mode: Disabled";
            class_4185 darkModeToggle = class_4185.method_46430(class_2561.method_43470(darkModeLabel), btn -> {
                ClientConfig.toggleDarkMode();
                if (ClientConfig.isDarkModeEnabled()) ClientConfig.setColor(0); // Conflict resolution: Dark mode disables color
                ((GameRendererAccessor) field_22787.field_1773).reinitializePanorama();
                initTabContent(); // Re-initialize the tab to update button text
            }).method_46434(field_22789 / 2 - CONTENT_BUTTON_WIDTH / 2, currentY, CONTENT_BUTTON_WIDTH, CONTENT_BUTTON_HEIGHT).method_46431();
            contentWidgets.add(darkModeToggle);
            method_37063(darkModeToggle); // Add widget to the screen
            currentY += CONTENT_BUTTON_HEIGHT + CONTENT_SPACING_Y;

            // Color Profile Button
            final int maxColor = COLOR_NAMES.length - 1;
            String colorLabel = "Color Profile: " + getCurrentColorName();
            class_4185 colorToggle = class_4185.method_46430(class_2561.method_43470(colorLabel), btn -> {
                // Wraps from the last profile back to 0. Landing on 0 does not turn dark mode back
                // on.
                int nextColor = (ClientConfig.getColor() + 1) % (maxColor + 1);
                ClientConfig.setColor(nextColor);
                if (ClientConfig.getColor() != 0) ClientConfig.setDarkMode(false); // Conflict resolution: Color disables dark mode
                ((GameRendererAccessor) field_22787.field_1773).reinitializePanorama();
                initTabContent(); // Re-initialize the tab to update button text
            }).method_46434(field_22789 / 2 - CONTENT_BUTTON_WIDTH / 2, currentY, CONTENT_BUTTON_WIDTH, CONTENT_BUTTON_HEIGHT).method_46431();
            contentWidgets.add(colorToggle);
            method_37063(colorToggle); // Add widget to the screen
            currentY += CONTENT_BUTTON_HEIGHT + CONTENT_SPACING_Y;

            // Title Button
            final int maxTitle = TITLE_NAMES.length - 1;
            String titleLabel = "Title: " + getCurrentTitleName();
            class_4185 titleToggle = class_4185.method_46430(class_2561.method_43470(titleLabel), btn -> {
                int nextTitle = (ClientConfig.getTitle() + 1) % (maxTitle + 1);
                ClientConfig.setTitle(nextTitle);
                ((GameRendererAccessor) field_22787.field_1773).reinitializePanorama();
                initTabContent(); // Re-initialize the tab to update button text
            }).method_46434(field_22789 / 2 - CONTENT_BUTTON_WIDTH / 2, currentY, CONTENT_BUTTON_WIDTH, CONTENT_BUTTON_HEIGHT).method_46431();
            contentWidgets.add(titleToggle);
            method_37063(titleToggle); // Add widget to the screen
            currentY += CONTENT_BUTTON_HEIGHT + CONTENT_SPACING_Y;

            // Font Button
            int currentFontIndex = ClientConfig.getFont();
            // An out-of-range stored font only changes the label shown; the saved value stays
            // until the button is clicked.
            String currentFontLabel = (currentFontIndex >= 0 && currentFontIndex < FONT_LABELS.length)
                    ? FONT_LABELS[currentFontIndex]
                    : FONT_LABELS[0]; // Default to first font label if index is invalid

            String fontButtonText = "Font: " + currentFontLabel;

            class_4185 fontToggle = class_4185.method_46430(class_2561.method_43470(fontButtonText), btn -> {
                // The next index is taken from the stored value, not the shown label, and wraps
                // after the last font.
                int nextFontIndex = (ClientConfig.getFont() + 1) % FONT_LABELS.length;
                ClientConfig.setFont(nextFontIndex);
                ((GameRendererAccessor) field_22787.field_1773).reinitializePanorama();
                initTabContent(); // Re-initialize the tab to update font button text
            }).method_46434(field_22789 / 2 - CONTENT_BUTTON_WIDTH / 2, currentY, CONTENT_BUTTON_WIDTH, CONTENT_BUTTON_HEIGHT).method_46431();
            contentWidgets.add(fontToggle);
            method_37063(fontToggle); // Add font toggle to the screen
            currentY += CONTENT_BUTTON_HEIGHT + CONTENT_SPACING_Y;

            // Inventory Particles toggle
            boolean particlesEnabled = ClientConfig.getInventoryParticles();
            String particlesButtonText = "Inventory Particles: " + (particlesEnabled ? "On" : "Off");
            class_4185 particlesToggle = class_4185.method_46430(
                    class_2561.method_43470(particlesButtonText),
                    btn -> {
                        ClientConfig.toggleInventoryParticles();
                        initTabContent(); // Re-initialize to update the button text
                    }
            ).method_46434(field_22789 / 2 - CONTENT_BUTTON_WIDTH / 2, currentY, CONTENT_BUTTON_WIDTH, CONTENT_BUTTON_HEIGHT).method_46431();
            contentWidgets.add(particlesToggle);
            method_37063(particlesToggle); // Add widget to the screen

            // Calculate total content height (number of elements * height + spacing + padding)
            int totalContentHeightGUI = 5 * (CONTENT_BUTTON_HEIGHT + CONTENT_SPACING_Y) + internalContentOffsetY;
            maxScroll = Math.max(0, totalContentHeightGUI - viewHeight + 30);
            scrollY = class_3532.method_15340(scrollY, 0, maxScroll);

        } else if (currentTab == Tab.HUD) {
            List<String> hudOptions = new ArrayList<>();
            hudOptions.add(ClientConfig.isShowCoordinates() ? "Coordinates: Shown" : "Coordinates: Hidden");
            final String[] POSITION_LABELS = {"Top Left", "Top Center", "Top Right", "Hotbar"};
            // The stored position indexes POSITION_LABELS directly and must be 0 to 3; the cycle
            // below keeps it within that range by taking it modulo the array length.
            hudOptions.add("Coordinates Position: " + POSITION_LABELS[ClientConfig.getCoordinatesPosition()]);
            hudOptions.add(ClientConfig.isShowBiome() ? "Biome: Shown" : "Biome: Hidden");
            hudOptions.add(ClientConfig.isHideHealth() ? "Health: Hidden" : "Health: Shown");
            hudOptions.add(ClientConfig.isHideHunger() ? "Hunger: Hidden" : "Hunger: Shown");
            hudOptions.add(ClientConfig.isHideArmor() ? "Armor: Hidden" : "Armor: Shown");
            hudOptions.add(ClientConfig.isHideXP() ? "XP: Hidden" : "XP: Shown");
            hudOptions.add(ClientConfig.isMinimapEnabled() ? "Minimap: ON" : "Minimap: OFF");
            hudOptions.add(ClientConfig.isShowDurability() ? "Show Durability: ON" : "Show Durability: OFF");
            hudOptions.add(ClientConfig.isWailaEnabled() ? "Block Overlay: ON" : "Block Overlay: OFF");

            // Calculate total height needed for all items + padding
            int numVisibleRows = (hudOptions.size() + 1) / 2; // Calculate rows for two columns
            int totalContentHeightHUD = numVisibleRows * (CONTENT_BUTTON_HEIGHT + CONTENT_SPACING_Y) + internalContentOffsetY; // Rows * (item height + spacing) + padding offset
            maxScroll = Math.max(0, totalContentHeightHUD - viewHeight + 30);
            scrollY = class_3532.method_15340(scrollY, 0, maxScroll);

            // Create and add HUD option buttons (in contentWidgets) - Two columns
            for (int i = 0; i < hudOptions.size(); i++) {
                // A per-iteration copy is needed because the lambda cannot capture the changing
                // loop counter.
                final int optionIndex = i;
                int col = i % 2; // 0 for left column, 1 for right column
                int row = i / 2; // This row index is before applying scrollY

                // The right column starts 150 + 20 = 170 px after the left one.
                int x = buttonStartRenderX + col * (CONTENT_BUTTON_WIDTH + CONTENT_SPACING_X);
                // Apply scrollY after calculating base row Y position and adding padding offset
                int y = contentAreaTopY + row * (CONTENT_BUTTON_HEIGHT + CONTENT_SPACING_Y) + internalContentOffsetY - scrollY;

                class_4185 hudButton = class_4185.method_46430(class_2561.method_43470(hudOptions.get(i)), btn -> {
                    // Case numbers are positions in hudOptions, so the order of the add calls
                    // above and the order of these cases must stay the same. An index with no case
                    // only rebuilds the tab.
                    switch (optionIndex) {
                        case 0 -> ClientConfig.setShowCoordinates(!ClientConfig.isShowCoordinates());
                        case 1 -> ClientConfig.setCoordinatesPosition((ClientConfig.getCoordinatesPosition() + 1) % POSITION_LABELS.length);
                        case 2 -> ClientConfig.setShowBiome(!ClientConfig.isShowBiome());
                        case 3 -> ClientConfig.setHideHealth(!ClientConfig.isHideHealth());
                        case 4 -> ClientConfig.setHideHunger(!ClientConfig.isHideHunger());
                        case 5 -> ClientConfig.setHideArmor(!ClientConfig.isHideArmor());
                        case 6 -> ClientConfig.setHideXP(!ClientConfig.isHideXP());
                        case 7 -> ClientConfig.toggleMinimap();
                        case 8 -> ClientConfig.toggleShowDurability();
                        case 9 -> ClientConfig.toggleWaila();
                    }
                    initTabContent(); // Re-initialize content
                }).method_46434(x, y, CONTENT_BUTTON_WIDTH, CONTENT_BUTTON_HEIGHT).method_46431();
                contentWidgets.add(hudButton);
                method_37063(hudButton); // Add widget to the screen
            }
        } else if (currentTab == Tab.Cheats) {
            // Cheats Tab content initialization (in contentWidgets)
            int currentY = contentAreaTopY + internalContentOffsetY; // Apply internal offset

            // Fullbright toggle
            String gammaBoostLabel = ClientConfig.isFullbright() ? "Fullbright: ON" : "Fullbright: OFF";
            class_4185 gammaBoostToggle = class_4185.method_46430(class_2561.method_43470(gammaBoostLabel), btn -> {
                ClientConfig.setFullbright(!ClientConfig.isFullbright());
                initTabContent(); // Re-initialize the tab to update button text
            }).method_46434(field_22789 / 2 - CONTENT_BUTTON_WIDTH / 2, currentY, CONTENT_BUTTON_WIDTH, CONTENT_BUTTON_HEIGHT).method_46431();
            contentWidgets.add(gammaBoostToggle);
            method_37063(gammaBoostToggle); // Add widget to the screen

            // Calculate total content height (1 element + initial padding offset)
            int totalContentHeightCheats = 1 * (CONTENT_BUTTON_HEIGHT + CONTENT_SPACING_Y) + internalContentOffsetY;
            maxScroll = Math.max(0, totalContentHeightCheats - viewHeight + 30);
            scrollY = class_3532.method_15340(scrollY, 0, maxScroll);
        } else if (currentTab == Tab.Misc) {
            // Misc Tab content initialization (text fields and textWidgets)
            int fieldWidth = 200;  // Width of the input box
            int fieldHeight = 20;  // Height of the input box
            int currentY = contentAreaTopY + internalContentOffsetY; // Apply internal offset

            // Center horizontally
            int labelX = field_22789 / 2 - fieldWidth / 2;

            class_327 textRenderer = class_310.method_1551().field_1772; // Get renderer

            // --- Custom Splash Text ---
            // Label (textWidget)
            textWidgets.add(new class_7842(labelX, currentY, fieldWidth, fieldHeight, class_2561.method_43470("Custom Splash:"), textRenderer));
            currentY += fieldHeight + CONTENT_SPACING_Y;

            // Text field
            customSplashField = new SelectableTextFieldWidget(textRenderer, labelX, currentY, fieldWidth, fieldHeight, class_2561.method_43470("Custom Splash"), "splash");
            method_37063(customSplashField); // Add widget to the screen
            // Skips one extra row, leaving a blank row between the two field groups.
            currentY += fieldHeight + CONTENT_SPACING_Y + fieldHeight + CONTENT_SPACING_Y; // Add spacing between fields

            // --- Custom Window Title ---
            // Label (textWidget)
            textWidgets.add(new class_7842(labelX, currentY, fieldWidth, fieldHeight, class_2561.method_43470("Custom Window Title:"), textRenderer));
            currentY += fieldHeight + CONTENT_SPACING_Y;

            // Text field
            customWindowTitleField = new SelectableTextFieldWidget(textRenderer, labelX, currentY, fieldWidth, fieldHeight, class_2561.method_43470("Custom Window Title"), "title");
            method_37063(customWindowTitleField); // Add widget to the screen

            // Calculate total content height (6 rows * (height + spacing) + padding offset)
            int totalContentHeightMisc = 6 * (fieldHeight + CONTENT_SPACING_Y) + internalContentOffsetY;
            maxScroll = Math.max(0, totalContentHeightMisc - viewHeight + 30);
            scrollY = class_3532.method_15340(scrollY, 0, maxScroll);

            // Add text fields to the list for mouse/keyboard input
            textFieldWidgets.add(customSplashField);
            textFieldWidgets.add(customWindowTitleField);
        } else if (currentTab == Tab.Fun) {
            // Fun Tab content initialization (in contentWidgets)
            int currentY = contentAreaTopY + internalContentOffsetY; // Apply internal offset

            // Blue World toggle
            String blueLabel = ClientConfig.isBlueWorldEnabled() ? "Blue World: ON" : "Blue World: OFF";
            class_4185 blueToggle = class_4185.method_46430(class_2561.method_43470(blueLabel), btn -> {
                ClientConfig.setBlueWorld(!ClientConfig.isBlueWorldEnabled());
                initTabContent(); // Re-initialize the tab to update button text
            }).method_46434(field_22789 / 2 - CONTENT_BUTTON_WIDTH / 2, currentY, CONTENT_BUTTON_WIDTH, CONTENT_BUTTON_HEIGHT).method_46431();
            contentWidgets.add(blueToggle);
            method_37063(blueToggle); // Add widget to the screen
            currentY += CONTENT_BUTTON_HEIGHT + CONTENT_SPACING_Y;

            // Australia Mode toggle
            String australiaLabel = ClientConfig.isAustraliaModeEnabled() ? "Australia Mode: ON" : "Australia Mode: OFF";
            class_4185 australiaToggle = class_4185.method_46430(class_2561.method_43470(australiaLabel), btn -> {
                ClientConfig.setAustraliaMode(!ClientConfig.isAustraliaModeEnabled());
                initTabContent();
            }).method_46434(field_22789 / 2 - CONTENT_BUTTON_WIDTH / 2, currentY, CONTENT_BUTTON_WIDTH, CONTENT_BUTTON_HEIGHT).method_46431();
            contentWidgets.add(australiaToggle);
            method_37063(australiaToggle); // Add widget to the screen
            currentY += CONTENT_BUTTON_HEIGHT + CONTENT_SPACING_Y;

            // Rainbow Mode toggle
            String rainbowLabel = ClientConfig.isRainbowModeEnabled() ? "Rainbow Mode: ON" : "Rainbow Mode: OFF";
            class_4185 rainbowToggle = class_4185.method_46430(class_2561.method_43470(rainbowLabel), btn -> {
                ClientConfig.setRainbowMode(!ClientConfig.isRainbowModeEnabled());
                initTabContent();
            }).method_46434(field_22789 / 2 - CONTENT_BUTTON_WIDTH / 2, currentY, CONTENT_BUTTON_WIDTH, CONTENT_BUTTON_HEIGHT).method_46431();
            contentWidgets.add(rainbowToggle);
            method_37063(rainbowToggle); // Add widget to the screen

            // Calculate total content height (3 elements + initial padding offset)
            int totalContentHeightFun = 3 * (CONTENT_BUTTON_HEIGHT + CONTENT_SPACING_Y) + internalContentOffsetY;
            maxScroll = Math.max(0, totalContentHeightFun - viewHeight + 30);
            scrollY = class_3532.method_15340(scrollY, 0, maxScroll);
        } else if (currentTab == Tab.Tweaks) {
            // Tweaks Tab content initialization (in contentWidgets)
            int currentY = contentAreaTopY + internalContentOffsetY; // Apply internal offset

            // Item Frame Passthrough toggle
            String itemFrameLabel = ClientConfig.isItemFramePassthrough() ?
                    "Click through Item Frames: ON" :
                    "Click through Item Frames: OFF";
            class_4185 itemFrameToggle = class_4185.method_46430(class_2561.method_43470(itemFrameLabel), btn -> {
                ClientConfig.setItemFramePassthrough(!ClientConfig.isItemFramePassthrough());
                initTabContent(); // Re-initialize the tab to update button text
            }).method_46434(field_22789 / 2 - CONTENT_BUTTON_WIDTH / 2, currentY, CONTENT_BUTTON_WIDTH, CONTENT_BUTTON_HEIGHT).method_46431();
            contentWidgets.add(itemFrameToggle);
            method_37063(itemFrameToggle); // Add widget to the screen
            currentY += CONTENT_BUTTON_HEIGHT + CONTENT_SPACING_Y;

            // Invisible Item Frames toggle
            String invisibleItemFramesLabel = ClientConfig.isInvisibleItemFrames() ?
                    "Invisible Item Frames: ON" :
                    "Invisible Item Frames: OFF";
            class_4185 invisibleItemFramesToggle = class_4185.method_46430(
                    class_2561.method_43470(invisibleItemFramesLabel),
                    btn -> {
                        ClientConfig.toggleInvisibleItemFrames();
                        initTabContent(); // Re-initialize to update the button text
                    }
            ).method_46434(field_22789 / 2 - CONTENT_BUTTON_WIDTH / 2, currentY, CONTENT_BUTTON_WIDTH, CONTENT_BUTTON_HEIGHT).method_46431();
            contentWidgets.add(invisibleItemFramesToggle);
            method_37063(invisibleItemFramesToggle); // Add widget to the screen
            currentY += CONTENT_BUTTON_HEIGHT + CONTENT_SPACING_Y;

            // Better Debug toggle
            String betterDebugLabel = ClientConfig.isBetterDebug() ?
                    "Better Debug: Enabled" :
                    "Better Debug: Disabled";
            class_4185 betterDebugToggle = class_4185.method_46430(class_2561.method_43470(betterDebugLabel), btn -> {
                ClientConfig.setBetterDebug(!ClientConfig.isBetterDebug());
                initTabContent(); // Re-initialize tab
            }).method_46434(field_22789 / 2 - CONTENT_BUTTON_WIDTH / 2, currentY, CONTENT_BUTTON_WIDTH, CONTENT_BUTTON_HEIGHT).method_46431();
            contentWidgets.add(betterDebugToggle);
            method_37063(betterDebugToggle); // Add widget to the screen

            // Calculate total content height (3 elements + initial padding offset)
            int totalContentHeightTweaks = 3 * (CONTENT_BUTTON_HEIGHT + CONTENT_SPACING_Y) + internalContentOffsetY;
            maxScroll = Math.max(0, totalContentHeightTweaks - viewHeight + 30);
            scrollY = class_3532.method_15340(scrollY, 0, maxScroll);
        }
        else {
            // Fallback for any tab without dedicated content
            class_4185 generic = class_4185.method_46430(class_2561.method_43470(currentTab.name() + " Action"), btn -> {
                        System.out.println(currentTab.name() + " tab clicked");
                    })
                    .method_46434(field_22789 / 2 - CONTENT_BUTTON_WIDTH / 2, contentAreaTopY + internalContentOffsetY, CONTENT_BUTTON_WIDTH, CONTENT_BUTTON_HEIGHT)
                    .method_46431();
            contentWidgets.add(generic);
            method_37063(generic); // Add widget to the screen
            maxScroll = 0;
            scrollY = 0;
        }
    }

    // Must be called whenever tabScrollX changes
    private void updateTabButtonPositions() {
        // This must be the same row Y used when the tab buttons are created in init.
        int tabAreaY = topY - tabButtonHeight - 5;
        int totalTabsWidth = Tab.values().length * tabButtonWidth + (Tab.values().length - 1) * tabSpacing;
        int currentAbsoluteX = (this.field_22789 - Math.min(totalTabsWidth, tabViewWidth)) / 2; // Recalculate centered X if not scrolling

        for (int i = 0; i < tabButtons.size(); i++) {
            class_4185 tabButton = tabButtons.get(i);
            int originalX = currentAbsoluteX + i * (tabButtonWidth + tabSpacing);
            // Example: with a 20 px start and a scroll of 60, tab 3 moves from 20 + 315 = 335 to
            // 275.
            int renderedX = originalX - tabScrollX; // Calculate the position for rendering with scroll offset
            tabButton.method_46421(renderedX); // Update the actual X used by the button
            tabButton.method_46419(tabAreaY);
        }
    }


    // Explicitly route key presses to content text fields
    @Override
    public boolean method_25404(class_11908 input) {
        // Only the Misc tab fills this list, so on other tabs keys go straight to the base
        // handler. The field's own result is ignored, and the base handler always runs afterwards.
        for (SelectableTextFieldWidget field : textFieldWidgets) {
            if (field.method_25370()) {
                field.method_25404(input);
            }
        }
        return super.method_25404(input);
    }


    // Explicitly route character typing to content text fields
    @Override
    public boolean method_25400(class_11905 input) {
        for (SelectableTextFieldWidget field : textFieldWidgets) {
            if (field.method_25370()) {
                field.method_25400(input);
            }
        }
        return super.method_25400(input);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();

        // Check mouse clicks on text fields first
        if (customSplashField != null && customSplashField.method_25402(click, doubled)) {
            return true;
        }
        if (customWindowTitleField != null && customWindowTitleField.method_25402(click, doubled)) {
            return true;
        }


        // Update tab button positions before checking clicks on them
        updateTabButtonPositions();


        // Define the horizontal tab scroll area bounds
        int tabAreaStartX = (this.field_22789 - tabViewWidth) / 2; // Calculate the actual start X based on centered view width
        int tabAreaY = topY - tabButtonHeight - 5; // The row where tabs are
        int tabAreaEndX = tabAreaStartX + tabViewWidth;
        int tabAreaEndY = tabAreaY + tabButtonHeight;


        // Check if click is within the clipping area of the tab buttons first
        if (mouseX >= tabAreaStartX && mouseX < tabAreaEndX && mouseY >= tabAreaY && mouseY < tabAreaEndY) {
            for (class_4185 tabButton : tabButtons) {
                if (tabButton.method_25402(click, doubled)) {
                    return true;
                }
            }
        }


        // Check if horizontal scrollbar thumb or track was clicked
        int horizontalScrollbarY = tabAreaEndY + 2; // Scrollbar is below the tab buttons
        int horizontalScrollbarX = tabAreaStartX;
        int horizontalScrollbarWidth = tabViewWidth;
        int horizontalThumbWidth = getHorizontalScrollbarThumbWidth();
        // Maps scroll 0 to maxTabScroll onto thumb travel 0 to track width minus thumb width.
        int horizontalThumbX = horizontalScrollbarX + (int)((double) tabScrollX / maxTabScroll * (horizontalScrollbarWidth - horizontalThumbWidth));


        // The thumb lies inside the track, so it is tested before the track; in the other order, a
        // press on the thumb would jump instead of starting a drag.
        if (maxTabScroll > 0 && mouseX >= horizontalThumbX && mouseX < horizontalThumbX + horizontalThumbWidth &&
                mouseY >= horizontalScrollbarY && mouseY < horizontalScrollbarY + HORIZONTAL_SCROLLBAR_HEIGHT) {
            isDraggingHorizontalScrollbarThumb = true;
            horizontalScrollbarDragStartX = mouseX;
            initialTabScrollX = tabScrollX;
            return true;
        }

        int horizontalScrollbarTrackX = horizontalScrollbarX;
        int horizontalThumbY = horizontalScrollbarY; // Thumb Y is the same as track Y


        if (maxTabScroll > 0 && mouseX >= horizontalScrollbarTrackX && mouseX < horizontalScrollbarTrackX + horizontalScrollbarWidth &&
                mouseY >= horizontalThumbY && mouseY < horizontalThumbY + HORIZONTAL_SCROLLBAR_HEIGHT) {
            // Clicked on the track but not the thumb, jump scroll position
            double clickRatio = (mouseX - horizontalScrollbarTrackX) / horizontalScrollbarWidth;
            // Jumps in proportion to the click point without centering the thumb; clicking the
            // middle of a 600 px track gives 0.5 * 130 = 65.
            tabScrollX = (int) (clickRatio * maxTabScroll);
            tabScrollX = class_3532.method_15340(tabScrollX, 0, maxTabScroll);
            updateTabButtonPositions(); // Update button positions immediately
            return true;
        }


        // Interaction with the content area (buttons and text widgets) or vertical scrollbar
        int contentAreaX = getContentAreaX();
        int contentAreaY = topY + contentAreaOffsetY + CONTENT_VERTICAL_PADDING;
        int contentAreaWidth = getContentAreaWidth();
        int contentAreaHeight = viewHeight;


        // Check if click is on the vertical scrollbar thumb (only for Backgrounds and HUD tabs that have scrolling)
        if ((currentTab == Tab.Backgrounds || currentTab == Tab.HUD) && maxScroll > 0) {
            int verticalScrollbarX = contentAreaX + contentAreaWidth + 5;
            int verticalScrollbarY = contentAreaY;
            int verticalScrollbarHeight = viewHeight;
            int verticalThumbHeight = getVerticalScrollbarThumbHeight();
            int verticalThumbY = verticalScrollbarY + (int)((double)scrollY / maxScroll * (verticalScrollbarHeight - verticalThumbHeight));

            if (mouseX >= verticalScrollbarX && mouseX < verticalScrollbarX + VERTICAL_SCROLLBAR_WIDTH &&
                    mouseY >= verticalThumbY && mouseY < verticalThumbY + verticalThumbHeight) {
                isDraggingVerticalScrollbarThumb = true;
                verticalScrollbarDragStartY = mouseY;
                initialScrollY = scrollY;
                return true;
            }

            // Also check if clicking on the track (to jump scroll)
            if (mouseX >= verticalScrollbarX && mouseX < verticalScrollbarX + VERTICAL_SCROLLBAR_WIDTH &&
                    mouseY >= verticalScrollbarY && mouseY < verticalScrollbarY + verticalScrollbarHeight) {
                double clickRatio = (mouseY - verticalScrollbarY) / verticalScrollbarHeight;
                // The track position maps straight to scroll, top edge to 0 and bottom edge to
                // maxScroll.
                scrollY = (int) (clickRatio * maxScroll);
                scrollY = class_3532.method_15340(scrollY, 0, maxScroll);
                // The new scrollY only takes effect once the rows are rebuilt with it.
                initTabContent(); // Re-layout content based on new scroll
                return true;
            }
        }


        // Check if click is within the content area (for buttons and text widgets)
        if (mouseX >= contentAreaX && mouseX < contentAreaX + contentAreaWidth &&
                mouseY >= contentAreaY && mouseY < contentAreaY + contentAreaHeight) {
            for (class_339 widget : contentWidgets) {
                if (widget.method_25402(click, doubled)) {
                    return true;
                }
            }
            // Text widgets are not clickable
        }

        // If no specific widget handled the click, un-focus any focused text fields
        for (SelectableTextFieldWidget field : textFieldWidgets) {
            if (field.method_25370()) {
                field.method_25365(false);
            }
        }


        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Both drag flags are cleared before the text field checks, so an early return for a field
        // release cannot leave a scrollbar drag active.
        isDraggingHorizontalScrollbarThumb = false;
        isDraggingVerticalScrollbarThumb = false;

        // Release handling for text fields
        if (customSplashField != null && customSplashField.method_25406(click)) {
            return true;
        }
        if (customWindowTitleField != null && customWindowTitleField.method_25406(click)) {
            return true;
        }

        return super.method_25406(click);
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();

        // Check mouse drag on text fields
        if (customSplashField != null && customSplashField.method_25403(click, offsetX, offsetY)) {
            return true;
        }
        if (customWindowTitleField != null && customWindowTitleField.method_25403(click, offsetX, offsetY)) {
            return true;
        }

        if (isDraggingHorizontalScrollbarThumb && maxTabScroll > 0) {
            // The offset is measured from the press point and the scroll at press time, not added
            // up per event, so rounding does not build up. With 107 px of thumb travel and
            // maxTabScroll 130, a 50 px drag moves the tabs by 60.
            double dragAmount = mouseX - horizontalScrollbarDragStartX;
            double scrollbarRatio = dragAmount / (tabViewWidth - getHorizontalScrollbarThumbWidth()); // Ratio based on track width available for thumb movement
            tabScrollX = initialTabScrollX + (int) (scrollbarRatio * maxTabScroll);
            tabScrollX = class_3532.method_15340(tabScrollX, 0, maxTabScroll);
            updateTabButtonPositions(); // Update button positions immediately
            return true;
        }

        if (isDraggingVerticalScrollbarThumb && maxScroll > 0) {
            double dragAmount = mouseY - verticalScrollbarDragStartY;
            int verticalScrollbarHeight = viewHeight;
            int verticalThumbHeight = getVerticalScrollbarThumbHeight();
            // Calculate scrollbarRatio based on the track height and thumb height
            double scrollbarTrackHeight = verticalScrollbarHeight - verticalThumbHeight;
            // When the thumb fills the track, there is no travel to divide by, so dragging leaves
            // the scroll where it was.
            double scrollbarRatio = (scrollbarTrackHeight == 0) ? 0 : dragAmount / scrollbarTrackHeight;

            scrollY = initialScrollY + (int) (scrollbarRatio * maxScroll); // Apply ratio to max content scroll
            scrollY = class_3532.method_15340(scrollY, 0, maxScroll);
            // The rows are rebuilt on every drag event because their Y values are fixed at build
            // time.
            initTabContent(); // Re-layout content based on new scroll
            return true;
        }


        return super.method_25403(click, offsetX, offsetY);
    }


    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Handle mouse wheel scrolling for horizontal tabs
        // Check if mouse is over the tab area or its scrollbar
        int tabAreaY = topY - tabButtonHeight - 5;
        int tabAreaStartX = (this.field_22789 - tabViewWidth) / 2; // Calculate the actual start X based on centered view width
        int tabAreaEndX = tabAreaStartX + tabViewWidth;
        int horizontalScrollbarY = tabAreaY + tabButtonHeight + 2; // Approximate scrollbar location for checking scroll

        // Wheel input over either the tab row or its scrollbar scrolls the tabs, and only when
        // they overflow the strip.
        if (maxTabScroll > 0 && ( (mouseY >= tabAreaY && mouseY < tabAreaY + tabButtonHeight && mouseX >= tabAreaStartX && mouseX < tabAreaEndX) || // Over the tab button area
                (mouseY >= horizontalScrollbarY && mouseY < horizontalScrollbarY + HORIZONTAL_SCROLLBAR_HEIGHT && mouseX >= tabAreaStartX && mouseX < tabAreaEndX) ) ) { // Or over the scrollbar area


            // Uses the vertical wheel amount because most wheels report only that. One notch is 10
            // px, and a positive amount moves back toward the first tab.
            tabScrollX -= (int) (verticalAmount * 10); // Use verticalAmount for horizontal scroll
            tabScrollX = class_3532.method_15340(tabScrollX, 0, maxTabScroll);
            updateTabButtonPositions(); // Update button positions immediately
            return true;
        }


        // Handle mouse wheel scrolling for the content area (Backgrounds and HUD tabs)
        int contentAreaX = getContentAreaX();
        int contentAreaY = topY + contentAreaOffsetY + CONTENT_VERTICAL_PADDING;
        int contentAreaWidth = getContentAreaWidth();
        int contentAreaHeight = viewHeight;
        // The right edge reaches past the 5 px gap and the 8 px scrollbar, so the wheel also works
        // while the pointer is over the scrollbar.
        int contentAreaRightEdge = contentAreaX + contentAreaWidth + VERTICAL_SCROLLBAR_WIDTH + 5; // Include scrollbar area

        // Check if mouse is within the content area bounds including the scrollbar
        if (currentTab == Tab.Backgrounds || currentTab == Tab.HUD) { // Only scroll content for these tabs
            if (maxScroll > 0 && mouseX >= contentAreaX && mouseX < contentAreaRightEdge &&
                    mouseY >= contentAreaY && mouseY < contentAreaY + contentAreaHeight) {

                scrollY -= (int) (verticalAmount * 10); // Scroll amount
                scrollY = class_3532.method_15340(scrollY, 0, maxScroll);
                // Content rows carry scrollY in their stored Y, so a rebuild is the only way to
                // move them; changing scrollY alone would not move anything on screen.
                initTabContent(); // Re-layout content based on new scroll
                return true;
            }
        }


        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }


    @Override
    public void method_25432() {
        super.method_25432();

        // Save text field content if fields were initialized
        if (customSplashField != null) {
            // Text is only written back when the Misc tab is open at close. Switching tabs nulls
            // both fields in initTabContent before this runs.
            ClientConfig.setCustomSplash(customSplashField.method_1882());
        }
        if (customWindowTitleField != null) {
            ClientConfig.setCustomWindowTitle(customWindowTitleField.method_1882());
        }
    }


    private int getHorizontalScrollbarThumbWidth() {
        // With nothing to scroll, the thumb fills the whole track.
        if (maxTabScroll <= 0) {
            return tabViewWidth; // If not scrolling, thumb fills the track
        }
        int totalTabsContentWidth = Tab.values().length * tabButtonWidth + (Tab.values().length - 1) * tabSpacing;
        // Calculate thumb width based on visible ratio relative to the total content width
        double visibleRatio = (double)tabViewWidth / totalTabsContentWidth; // Ratio of the visible part to the total content
        // The thumb shows the visible share of the row: 600 * 600 / 730 = 493 px at width 640.
        int thumbWidth = (int) (tabViewWidth * visibleRatio);

        // The thumb is kept at least 10 px wide so it can still be grabbed.
        return Math.max(thumbWidth, HORIZONTAL_SCROLLBAR_THUMB_MIN_WIDTH);
    }


    /**
     * Works out the content height from its own copy of each tab's row count, not from the widgets
     * actually built, so the thumb size follows these numbers. For Backgrounds, 8 rows give 8 * 69
     * + 5 = 557; with viewHeight 388 the thumb is 388 * 388 / 557 = 270 px, and with viewHeight
     * 148 it is 39 px.
     */
    private int getVerticalScrollbarThumbHeight() {
        if (maxScroll <= 0) {
            return viewHeight; // If not scrolling, thumb fills the track
        }

        // Recalculate the total content height of the current tab
        int internalContentOffsetY = 5;
        int totalContentHeight = 0; // Will recalculate based on current tab


        if (currentTab == Tab.Backgrounds) {
            // Recalculate totalContentHeight based on the current layout logic
            String[] labels = { "Default", "Classic", "Classic Shaders", "Aquatic", "Village", "Bees", "Nether",
                    "Amethyst", "Hills", "Swamp", "Cherry", "Trial Chambers",
                    "Garden", "Spring", "End", "Night", "Lush", "Desert",
                    "Snowy", "Mushroom Island", "Warden", "Ruins", "Fortress", "Stronghold" };
            int buttonsPerRow = 3;
            int numRows = (labels.length + buttonsPerRow - 1) / buttonsPerRow;
            totalContentHeight = numRows * (64 + CONTENT_SPACING_Y) + internalContentOffsetY;

        } else if (currentTab == Tab.HUD) {
            // Recalculate totalContentHeight for HUD tab
            List<String> hudOptions = new ArrayList<>();
            hudOptions.add("Coordinates");
            hudOptions.add("Coordinates Position");
            hudOptions.add("Biome");
            hudOptions.add("Health");
            hudOptions.add("Hunger");
            hudOptions.add("Armor");
            hudOptions.add("XP");
            hudOptions.add("Minimap");
            hudOptions.add("Durability");
            hudOptions.add("Waila");

            int numVisibleRows = (hudOptions.size() + 1) / 2; // Calculate rows for two columns
            totalContentHeight = numVisibleRows * (CONTENT_BUTTON_HEIGHT + CONTENT_SPACING_Y) + internalContentOffsetY;

        }
        else {
            // Other tabs have no vertical scrollbar, so the thumb fills the track
            return viewHeight;
        }


        double visibleRatio = (double)viewHeight / totalContentHeight;
        // Thumb height is viewHeight squared divided by the content height; it never drops below
        // the minimum of 10 px.
        int thumbHeight = (int) (viewHeight * visibleRatio);

        // Ensure the thumb is never smaller than a minimum size
        return Math.max(thumbHeight, VERTICAL_SCROLLBAR_THUMB_MIN_HEIGHT);
    }

    // Arrays for label text
    final String[] COLOR_NAMES = { "None", "Red", "Orange", "Yellow", "Green", "Blue", "Purple" };
    /**
     * ClientConfig stores color, title and font as positions in these arrays. Reordering or
     * inserting entries changes what saved values mean, and each cycle button wraps at its array's
     * length.
     */
    final String[] TITLE_NAMES = { "Default", "Smooth", "Fire", "Neon" };
    private static final String[] FONT_LABELS = { "Default", "Smooth", "Tech", "Retro", "Gothic" };


    // Helper methods to get text for current color/title
    String getCurrentColorName() {
        int currentColorIndex = ClientConfig.getColor();
        // Out-of-range stored values are shown as "Unknown" instead of throwing.
        if (currentColorIndex >= 0 && currentColorIndex < COLOR_NAMES.length) {
            return COLOR_NAMES[currentColorIndex];
        }
        return "Unknown";
    }

    String getCurrentTitleName() {
        int currentTitleIndex = ClientConfig.getTitle();
        if (currentTitleIndex >= 0 && currentTitleIndex < TITLE_NAMES.length) {
            return TITLE_NAMES[currentTitleIndex];
        }
        return "Unknown";
    }

    /**
     * The base render is never called, so nothing added with the add-widget call shows up by
     * itself. Every widget list, including tabs, content widgets, labels and the two text fields,
     * has to be drawn explicitly below, and a new kind of widget must be drawn here as well.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // Update tab button positions before rendering the horizontal scroll area
        updateTabButtonPositions();

        // Define colors
        int bgColor = 0xCC1A1A1A; // Semi-transparent dark gray
        int borderColor = 0xFF4A4A4A; // Gray for border
        int activeTabColor = 0xFF3A3A3A; // Color for active tab background
        int inactiveTabColor = 0xCC1A1A1A; // Same as main background for inactive
        int scrollbarBgColor = 0x55000000; // Darker semi-transparent for scrollbar track


        // --- Define Background Padding for Tab Buttons Area ---
        int tabBackgroundVerticalPadding = 4; // Pixels to add around the tab buttons vertically
        int tabBackgroundHorizontalPadding = 4; // Pixels to add around the tab buttons horizontally


        // --- Render horizontal tab scrolling area and tab background ---
        int buttonAreaStartX = (this.field_22789 - tabViewWidth) / 2;
        int buttonAreaY = topY - tabButtonHeight - 5;
        int buttonAreaEndX = buttonAreaStartX + tabViewWidth;
        int buttonAreaHeight = tabButtonHeight; // Height of the actual button row


        // --- Define the background rectangle including padding ---
        int bgStartX = buttonAreaStartX - tabBackgroundHorizontalPadding;
        int bgY = buttonAreaY - tabBackgroundVerticalPadding;
        int bgWidth = tabViewWidth + tabBackgroundHorizontalPadding * 2;
        int bgHeight = buttonAreaHeight + tabBackgroundVerticalPadding * 2;
        int bgEndX = bgStartX + bgWidth;
        int bgEndY = bgY + bgHeight;


        // Draw background rectangle for the tab buttons area, including padding
        context.method_25294(bgStartX, bgY, bgEndX, bgEndY, bgColor); // Use calculated background bounds

        // Draw border for the tab area
        context.method_73198(bgStartX, bgY, bgWidth, bgHeight, borderColor);


        // Enable scissor clipping for the horizontal tab scroll area
        // The scissor bounds remain based on the button area, not the padded background
        context.method_44379(buttonAreaStartX, buttonAreaY, buttonAreaEndX, buttonAreaY + buttonAreaHeight);


        // Render the tab buttons explicitly within the scissor
        for (class_4185 tabButton : tabButtons) {
            // Highlight the active tab
            int tabColor = currentTab.name().equals(tabButton.method_25369().getString()) ? activeTabColor : inactiveTabColor;

            // Draw a colored rectangle behind the button, then draw the button itself
            context.method_25294(tabButton.method_46426(), tabButton.method_46427(), tabButton.method_46426() + tabButton.method_25368(), tabButton.method_46427() + tabButton.method_25364(), tabColor);
            // The button is drawn after the rectangle, so the highlight shows behind it.
            tabButton.method_25394(context, mouseX, mouseY, deltaTicks); // Render the button widget itself
        }

        // The scissor must be turned off here because the scrollbar below lies outside the tab
        // strip.
        context.method_44380();


        // Draw Horizontal Scrollbar for tabs if needed
        if (maxTabScroll > 0) { // Scrollbar is drawn if scrolling is possible
            int horizontalScrollbarY = bgEndY + 2; // Position below the padded background
            int horizontalScrollbarX = buttonAreaStartX; // Align with the button area start
            int horizontalScrollbarWidth = tabViewWidth; // Match the width of the button area


            // Draw the scrollbar track
            context.method_25294(horizontalScrollbarX, horizontalScrollbarY, horizontalScrollbarX + horizontalScrollbarWidth, horizontalScrollbarY + HORIZONTAL_SCROLLBAR_HEIGHT, scrollbarBgColor);

            // Draw the scrollbar thumb
            int horizontalThumbWidth = getHorizontalScrollbarThumbWidth();
            // Calculate thumb X based on scrollRatio * (TrackWidth - ThumbWidth)
            double scrollRatio = (double) tabScrollX / maxTabScroll;
            // Same mapping as the click test: scroll 0 puts the thumb at the left end,
            // maxTabScroll at the right end.
            int horizontalThumbX = horizontalScrollbarX + (int) (scrollRatio * (horizontalScrollbarWidth - horizontalThumbWidth));

            // Draw the thumb with the scrollbar handle texture
            context.method_25290(class_10799.field_56883, SCROLLBAR_HANDLE_TEXTURE, horizontalThumbX, horizontalScrollbarY, 0.0F, 0.0F, horizontalThumbWidth, HORIZONTAL_SCROLLBAR_HEIGHT, horizontalThumbWidth, HORIZONTAL_SCROLLBAR_HEIGHT);

        }


        // --- Render content area background ---
        int contentAreaX = getContentAreaX();
        int contentAreaY = topY + contentAreaOffsetY;
        int contentAreaWidth = getContentAreaWidth();
        int contentAreaHeight = viewHeight;

        context.method_25294(contentAreaX, contentAreaY, contentAreaX + contentAreaWidth, contentAreaY + contentAreaHeight, bgColor); // Use main background color
        context.method_73198(contentAreaX, contentAreaY, contentAreaWidth, contentAreaHeight, borderColor); // Use main border color


        // Enable scissor clipping for the scrollable content area (inside the background)
        int clipX = contentAreaX + CONTENT_HORIZONTAL_PADDING;
        int clipY = contentAreaY + CONTENT_VERTICAL_PADDING;
        int clipWidth = contentAreaWidth - CONTENT_HORIZONTAL_PADDING * 2;
        int clipHeight = contentAreaHeight - CONTENT_VERTICAL_PADDING * 2;
        // The clip is inset by the padding, so rows scrolled partly out are cut off inside the
        // panel border.
        context.method_44379(clipX, clipY, clipX + clipWidth, clipY + clipHeight);


        // Render content widgets (their Y positions are adjusted based on scrollY)
        for (class_339 widget : contentWidgets) {
            widget.method_25394(context, mouseX, mouseY, deltaTicks);
        }


        // Render text widgets manually (text labels)
        for (class_7842 widget : textWidgets) {
            widget.method_25394(context, mouseX, mouseY, deltaTicks);
        }


        // Render text fields
        if (customSplashField != null) {
            customSplashField.method_25394(context, mouseX, mouseY, deltaTicks);
        }
        if (customWindowTitleField != null) {
            customWindowTitleField.method_25394(context, mouseX, mouseY, deltaTicks);
        }


        // Reset scissor clipping after drawing the content
        context.method_44380();


        // --- Draw Vertical Scrollbar for content (only for Backgrounds and HUD tabs) ---
        // Draw this element AFTER disabling scissor, as it is outside the scrollable content area
        if ((currentTab == Tab.Backgrounds || currentTab == Tab.HUD) && maxScroll > 0) { // Scrollbar is drawn if scrolling is possible on these tabs
            int verticalScrollbarX = contentAreaX + contentAreaWidth + 5; // Position relative to content area background before padding
            int verticalScrollbarY = contentAreaY; // Align with content area background start
            int verticalScrollbarHeight = contentAreaHeight; // Match content area background height

            // Draw the scrollbar track
            context.method_25294(verticalScrollbarX, verticalScrollbarY, verticalScrollbarX + VERTICAL_SCROLLBAR_WIDTH, verticalScrollbarY + verticalScrollbarHeight, scrollbarBgColor);

            // Draw the scrollbar thumb
            int verticalThumbHeight = getVerticalScrollbarThumbHeight();
            // Calculate thumb Y based on scrollRatio * (TrackHeight - ThumbHeight)
            double verticalScrollRatio = (double) scrollY / maxScroll;
            // The thumb sits at the top for scrollY 0 and touches the bottom at maxScroll.
            int verticalThumbY = verticalScrollbarY + (int) (verticalScrollRatio * (verticalScrollbarHeight - verticalThumbHeight));

            // Use a texture for the scrollbar handle
            context.method_25290(class_10799.field_56883, SCROLLBAR_HANDLE_TEXTURE_VERTICAL, verticalScrollbarX, verticalThumbY, 0.0F, 0.0F, VERTICAL_SCROLLBAR_WIDTH, verticalThumbHeight, VERTICAL_SCROLLBAR_WIDTH, verticalThumbHeight);
        }


        // Draw the screen title centered at the top
        if (this.field_22793 != null) {
            context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFFFF);
        }
    }
}
