/*
 * Holds every client setting as a static field, reads them once from stardom_options.properties in
 * a config directory when the class initializes, and writes them all back on changes. Getters
 * return the cached fields; each setter updates its field and calls saveConfig, which merges all
 * values into the existing file and rewrites it. Several setters return early when the value is
 * unchanged and so skip the write, while others write on every call. Setting a color index,
 * australia mode or rainbow mode also changes related fields, so color and dark mode are not fully
 * independent.
 */
package net.callavex.stardomsclient.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.class_310;

public class ClientConfig {
    /**
     * Resolved under a config directory beneath class_310.method_1551().field_1697 in both
     * saveConfig and loadConfig, which build the path the same way and must keep doing so.
     */
    private static final String FILE_NAME = "stardom_options.properties";

    /**
     * These strings are the names written to the properties file; renaming one leaves the old
     * entry in the file, since saveConfig keeps unknown keys, and loadConfig then falls back to
     * the default for the new name.
     */
    private static final String BACKGROUND_KEY = "background";
    private static final String DARK_MODE_KEY = "darkMode";
    private static final String SHOW_COORDS_KEY = "showCoordinates";
    private static final String COORDS_POSITION_KEY = "coordinatesPosition";

    private static final String FONT_KEY = "font";
    private static final String COLOR_KEY = "color";
    private static final String TITLE_KEY = "title";

    private static final String SHOW_BIOME_KEY = "showBiome";
    private static final String FULLBRIGHT_KEY = "fullbright";
    private static final String CUSTOM_SPLASH_KEY = "customSplash";
    private static final String CUSTOM_WINDOW_TITLE_KEY = "customWindowTitle";
    private static final String BLUE_WORLD_KEY = "blueWorld";

    private static final String AUSTRALIA_MODE_KEY = "australiaMode";
    private static final String RAINBOW_MODE_KEY = "rainbowMode";

    private static final String HIDE_HEALTH_KEY = "hideHealth";
    private static final String HIDE_ARMOR_KEY = "hideArmor";
    private static final String HIDE_XP_KEY = "hideXP";
    private static final String HIDE_HUNGER_KEY = "hideHunger";

    private static final String BETTER_DEBUG_KEY = "betterDebug";

    private static final String ITEM_FRAME_PASSTHROUGH_KEY = "itemFramePassthrough";
    private static final String SHOW_DURABILITY_KEY = "showDurability";
    private static final String WAILA_ENABLED_KEY = "wailaEnabled";

    private static final String ZOOM_FOV_KEY = "zoomFov";
    private static final String INVISIBLE_ITEM_FRAMES_KEY = "invisibleItemFrames";

    private static final String MINIMAP_ENABLED_KEY = "minimapEnabled";

    private static final String INVENTORY_PARTICLES_KEY = "inventoryParticles";

    /**
     * These initial values apply when no file exists; when the file exists but lacks a key, the
     * fallback strings in loadConfig apply instead, so both sets must match for the two cases to
     * behave alike.
     */
    private static String background = "default";
    private static boolean darkModeEnabled = false;
    private static boolean showCoordinates = false;
    /**
     * Stored as any int; neither setCoordinatesPosition nor loadConfig checks its range.
     */
    private static int coordinatesPosition = 1;

    /**
     * Font, color and title are plain int indexes starting at 0; for color, 0 is also the value
     * that enabling australia or rainbow mode resets it to.
     */
    private static int font = 0;
    private static int color = 0;
    private static int title = 0;
    private static boolean showBiome = false;
    private static boolean fullbright = false;
    private static boolean blueWorldEnabled = false;
    private static boolean australiaModeEnabled = false;
    private static boolean rainbowModeEnabled = false;
    private static boolean hideHealth = false;
    private static boolean hideArmor = false;
    private static boolean hideXP = false;
    private static boolean hideHunger = false;
    private static boolean betterDebug = false;
    /**
     * The fields that start true here also use "true" as their fallback in loadConfig.
     */
    private static boolean itemFramePassthrough = true;

    private static boolean showDurability = true;
    private static boolean wailaEnabled = true;

    /**
     * Kept between 5 and 60 by setZoomFov; a value read from the file is used as stored.
     */
    private static float zoomFov = 20.0f;
    private static boolean invisibleItemFrames = false;

    private static boolean minimapEnabled = true;

    private static boolean inventoryParticlesEnabled = true;

    /**
     * An empty string is written to the file as an empty value and read back unchanged.
     */
    private static String customSplash = "";
    private static String customWindowTitle = "";

    static {
        // Runs once, on first use of the class; loadConfig dereferences class_310.method_1551()
        // without a check, so that call must return an object by then.
        loadConfig();
    }

    public static boolean isDarkModeEnabled() {
        return darkModeEnabled;
    }

    /**
     * Goes through setDarkMode so the unchanged check and the save apply to toggles as well.
     */
    public static void toggleDarkMode() {
        setDarkMode(!darkModeEnabled);
    }

    public static void setDarkMode(boolean enabled) {
        // Returning early skips the file rewrite when the value would not change.
        if (darkModeEnabled == enabled) return;
        darkModeEnabled = enabled;
        saveConfig();
    }

    /**
     * Writes even when the name is unchanged; name must be non-null, since Properties.setProperty
     * rejects null and saveConfig catches only IOException.
     */
    public static void saveBackground(String name) {
        background = name;
        saveConfig();
    }

    /**
     * Returns the cached value; the file is read only once, at class initialization.
     */
    public static String loadBackground() {
        return background;
    }

    public static boolean isShowCoordinates() {
        return showCoordinates;
    }

    /**
     * Unlike the setters with an unchanged check, this one and the plain setters below rewrite the
     * file on every call.
     */
    public static void setShowCoordinates(boolean show) {
        showCoordinates = show;
        saveConfig();
    }

    public static int getCoordinatesPosition() {
        return coordinatesPosition;
    }

    /**
     * Any int is accepted and saved as given.
     */
    public static void setCoordinatesPosition(int pos) {
        coordinatesPosition = pos;
        saveConfig();
    }

    public static boolean isShowBiome() {
        return showBiome;
    }

    public static void setShowBiome(boolean show) {
        showBiome = show;
        saveConfig();
    }

    public static boolean isFullbright() {
        return fullbright;
    }

    public static void setFullbright(boolean enabled) {
        fullbright = enabled;
        saveConfig();
    }

    public static String getCustomSplash() {
        return customSplash;
    }

    /**
     * Must be non-null for the same reason as the background name.
     */
    public static void setCustomSplash(String splash) {
        customSplash = splash;
        saveConfig();
    }

    public static String getCustomWindowTitle() {
        return customWindowTitle;
    }

    /**
     * The parameter hides the int field title, so the assignment uses the argument and leaves the
     * title index untouched.
     */
    public static void setCustomWindowTitle(String title) {
        customWindowTitle = title;
        saveConfig();
    }

    public static boolean isBlueWorldEnabled() {
        return blueWorldEnabled;
    }

    public static void setBlueWorld(boolean enabled) {
        blueWorldEnabled = enabled;
        saveConfig();
    }

    public static boolean isAustraliaModeEnabled() {
        return australiaModeEnabled;
    }

    /**
     * Enabling resets color to 0 and disabling leaves color as it is; rainbowModeEnabled is not
     * touched, so both modes can be on together.
     */
    public static void setAustraliaMode(boolean enabled) {
        if (australiaModeEnabled == enabled) return;
        australiaModeEnabled = enabled;
        // For example, with color 3, enabling this mode saves color 0 alongside australiaMode
        // true.
        if (australiaModeEnabled) {
            color = 0; // Disable other color modes if enabling this one
        }
        saveConfig();
    }

    public static boolean isRainbowModeEnabled() {
        return rainbowModeEnabled;
    }

    /**
     * Mirrors setAustraliaMode: enabling resets color to 0 and leaves australiaModeEnabled
     * unchanged.
     */
    public static void setRainbowMode(boolean enabled) {
        if (rainbowModeEnabled == enabled) return;
        rainbowModeEnabled = enabled;
        if (rainbowModeEnabled) {
            color = 0; // Disable other color modes if enabling this one
        }
        saveConfig();
    }

    public static boolean isHideHealth() {
        return hideHealth;
    }

    /**
     * The hide setters each save on every call, even when the flag already has the requested
     * value.
     */
    public static void setHideHealth(boolean hide) {
        hideHealth = hide;
        saveConfig();
    }

    public static boolean isHideArmor() {
        return hideArmor;
    }

    public static void setHideArmor(boolean hide) {
        hideArmor = hide;
        saveConfig();
    }

    public static boolean isHideXP() {
        return hideXP;
    }

    public static void setHideXP(boolean hide) {
        hideXP = hide;
        saveConfig();
    }

    public static boolean isHideHunger() {
        return hideHunger;
    }

    public static void setHideHunger(boolean hide) {
        hideHunger = hide;
        saveConfig();
    }

    public static boolean isBetterDebug() {
        return betterDebug;
    }

    /**
     * Each toggle in this class flips the current value through its setter, so the setter's
     * unchanged check and save still run.
     */
    public static void toggleBetterDebug() {
        setBetterDebug(!betterDebug);
    }

    public static void setBetterDebug(boolean enabled) {
        if (betterDebug == enabled) return;
        betterDebug = enabled;
        saveConfig();
    }

    public static int getFont() {
        return font;
    }



    /**
     * Skips the write when the index is already set; any int is accepted.
     */
    public static void setFont(int newFontIndex) {
        if (font == newFontIndex) return;
        font = newFontIndex;
        saveConfig();
    }

    public static int getColor() {
        return color;
    }

    public static void setColor(int newColorIndex) {
        // The write is skipped only when the index is unchanged and neither australia nor rainbow
        // mode is on; with either mode on, setColor(0) on color 0 still saves.
        if (color == newColorIndex && !australiaModeEnabled && !rainbowModeEnabled) return;
        color = newColorIndex;
        // A nonzero color turns dark mode off, for example setColor(3) saves color 3 with darkMode
        // false; color 0 leaves dark mode as it was, and neither case turns off australia or
        // rainbow mode.
        if (color != 0) {
            darkModeEnabled = false;
        }
        saveConfig();
    }

    public static int getTitle() {
        return title;
    }

    public static void setTitle(int newTitleIndex) {
        // Skips the write when the title index is already set.
        if (title == newTitleIndex) return;
        title = newTitleIndex;
        saveConfig();
    }

    public static boolean isItemFramePassthrough() {
        return itemFramePassthrough;
    }

    public static void toggleItemFramePassthrough() {
        setItemFramePassthrough(!itemFramePassthrough);
    }

    public static void setItemFramePassthrough(boolean enabled) {
        if (itemFramePassthrough == enabled) return;
        itemFramePassthrough = enabled;
        saveConfig();
    }

    public static boolean isShowDurability() {
        return showDurability;
    }

    public static void toggleShowDurability() {
        setShowDurability(!showDurability);
    }

    public static void setShowDurability(boolean enabled) {
        if (showDurability == enabled) return;
        showDurability = enabled;
        saveConfig();
    }

    public static boolean isWailaEnabled() {
        return wailaEnabled;
    }

    public static void toggleWaila() {
        setWailaEnabled(!wailaEnabled);
    }

    public static void setWailaEnabled(boolean enabled) {
        if (wailaEnabled == enabled) return;
        wailaEnabled = enabled;
        saveConfig();
    }

    public static boolean isInvisibleItemFrames() {
        return invisibleItemFrames;
    }

    public static void toggleInvisibleItemFrames() {
        setInvisibleItemFrames(!invisibleItemFrames);
    }

    public static void setInvisibleItemFrames(boolean invisible) {
        if (invisibleItemFrames == invisible) return;
        invisibleItemFrames = invisible;
        saveConfig();
    }

    public static boolean isMinimapEnabled() {
        return minimapEnabled;
    }

    public static void toggleMinimap() {
        setMinimapEnabled(!minimapEnabled);
    }

    public static void setMinimapEnabled(boolean enabled) {
        if (minimapEnabled == enabled) return;
        minimapEnabled = enabled;
        saveConfig();
    }

    public static float getZoomFov() {
        return zoomFov;
    }

    public static void setZoomFov(float fov) {
        // Clamps into [5, 60] before saving: 100 becomes 60, 2 becomes 5, and 30 stays 30.
        zoomFov = Math.max(5.0f, Math.min(fov, 60.0f));
        saveConfig();
    }

    /**
     * Reads inventoryParticlesEnabled, the flag set by setInventoryParticlesEnabled and
     * toggleInventoryParticles.
     */
    public static boolean getInventoryParticles() {
        return inventoryParticlesEnabled;
    }

    public static void toggleInventoryParticles() {
        setInventoryParticlesEnabled(!inventoryParticlesEnabled);
    }

    public static void setInventoryParticlesEnabled(boolean enabled) {
        if (inventoryParticlesEnabled == enabled) return;
        inventoryParticlesEnabled = enabled;
        saveConfig();
    }

    /**
     * Every setter that changes a value ends here, so each change rewrites the whole file. On
     * IOException the trace is printed and the in-memory value stays changed, so memory and file
     * can differ until a later save succeeds.
     */
    private static void saveConfig() {
        try {
            // createDirectories does nothing when the directory already exists, so this is done on
            // every save.
            Path configDir = class_310.method_1551().field_1697.toPath().resolve("config");
            Files.createDirectories(configDir);
            Path configFile = configDir.resolve(FILE_NAME);

            Properties props = new Properties();
            // Loading the current file first keeps any keys this class does not write; the
            // setProperty calls below then overwrite only its own keys.
            if (Files.exists(configFile)) {
                try (InputStream in = Files.newInputStream(configFile)) {
                    props.load(in);
                }
            }

            // Store settings
            props.setProperty(BACKGROUND_KEY, background);
            // Each value is stored as text; the parse calls in loadConfig must stay able to read
            // these forms.
            props.setProperty(DARK_MODE_KEY, Boolean.toString(darkModeEnabled));
            props.setProperty(SHOW_COORDS_KEY, Boolean.toString(showCoordinates));
            props.setProperty(COORDS_POSITION_KEY, Integer.toString(coordinatesPosition));
            props.setProperty(SHOW_BIOME_KEY, Boolean.toString(showBiome));
            props.setProperty(FULLBRIGHT_KEY, Boolean.toString(fullbright));
            props.setProperty(CUSTOM_SPLASH_KEY, customSplash);
            props.setProperty(CUSTOM_WINDOW_TITLE_KEY, customWindowTitle);
            props.setProperty(BLUE_WORLD_KEY, Boolean.toString(blueWorldEnabled));
            props.setProperty(FONT_KEY, Integer.toString(font));
            props.setProperty(COLOR_KEY, Integer.toString(color));
            props.setProperty(TITLE_KEY, Integer.toString(title));
            props.setProperty(AUSTRALIA_MODE_KEY, Boolean.toString(australiaModeEnabled));
            props.setProperty(RAINBOW_MODE_KEY, Boolean.toString(rainbowModeEnabled));
            props.setProperty(HIDE_HEALTH_KEY, Boolean.toString(hideHealth));
            props.setProperty(HIDE_ARMOR_KEY, Boolean.toString(hideArmor));
            props.setProperty(HIDE_XP_KEY, Boolean.toString(hideXP));
            props.setProperty(HIDE_HUNGER_KEY, Boolean.toString(hideHunger));
            props.setProperty(BETTER_DEBUG_KEY, Boolean.toString(betterDebug));
            props.setProperty(ITEM_FRAME_PASSTHROUGH_KEY, Boolean.toString(itemFramePassthrough));
            props.setProperty(SHOW_DURABILITY_KEY, Boolean.toString(showDurability));
            props.setProperty(WAILA_ENABLED_KEY, Boolean.toString(wailaEnabled));
            props.setProperty(ZOOM_FOV_KEY, Float.toString(zoomFov));
            props.setProperty(INVISIBLE_ITEM_FRAMES_KEY, Boolean.toString(invisibleItemFrames));
            props.setProperty(MINIMAP_ENABLED_KEY, Boolean.toString(minimapEnabled));
            props.setProperty(INVENTORY_PARTICLES_KEY, Boolean.toString(inventoryParticlesEnabled));

            // Files.newOutputStream truncates an existing file, so the merged properties replace
            // its whole content.
            try (OutputStream out = Files.newOutputStream(configFile)) {
                // Properties.store writes this header and a date comment before the key and value
                // lines.
                props.store(out, "Stardom Client Settings");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads each key with a fallback; a missing file leaves every field at its initial value and
     * creates nothing.
     */
    private static void loadConfig() {
        try {
            Path configDir = class_310.method_1551().field_1697.toPath().resolve("config");
            Path configFile = configDir.resolve(FILE_NAME);
            // Without the file nothing is read; the directory is created later by the first save.
            if (Files.exists(configFile)) {
                Properties props = new Properties();
                try (InputStream in = Files.newInputStream(configFile)) {
                    props.load(in);
                    background = props.getProperty(BACKGROUND_KEY, "default");
                    // Boolean.parseBoolean returns true only for "true" in any letter case, so a
                    // stored "yes" reads as false.
                    darkModeEnabled = Boolean.parseBoolean(props.getProperty(DARK_MODE_KEY, "false"));
                    showCoordinates = Boolean.parseBoolean(props.getProperty(SHOW_COORDS_KEY, "false"));
                    // Integer.parseInt throws NumberFormatException for a non-numeric value, and
                    // the handler below catches only IOException.
                    coordinatesPosition = Integer.parseInt(props.getProperty(COORDS_POSITION_KEY, "1"));
                    showBiome = Boolean.parseBoolean(props.getProperty(SHOW_BIOME_KEY, "false"));
                    fullbright = Boolean.parseBoolean(props.getProperty(FULLBRIGHT_KEY, "false"));
                    customSplash = props.getProperty(CUSTOM_SPLASH_KEY, "");
                    customWindowTitle = props.getProperty(CUSTOM_WINDOW_TITLE_KEY, "");
                    blueWorldEnabled = Boolean.parseBoolean(props.getProperty(BLUE_WORLD_KEY, "false"));
                    font = Integer.parseInt(props.getProperty(FONT_KEY, "0"));
                    color = Integer.parseInt(props.getProperty(COLOR_KEY, "0"));
                    title = Integer.parseInt(props.getProperty(TITLE_KEY, "0"));
                    australiaModeEnabled = Boolean.parseBoolean(props.getProperty(AUSTRALIA_MODE_KEY, "false"));
                    rainbowModeEnabled = Boolean.parseBoolean(props.getProperty(RAINBOW_MODE_KEY, "false"));
                    hideHealth = Boolean.parseBoolean(props.getProperty(HIDE_HEALTH_KEY, "false"));
                    hideArmor = Boolean.parseBoolean(props.getProperty(HIDE_ARMOR_KEY, "false"));
                    hideXP = Boolean.parseBoolean(props.getProperty(HIDE_XP_KEY, "false"));
                    hideHunger = Boolean.parseBoolean(props.getProperty(HIDE_HUNGER_KEY, "false"));
                    betterDebug = Boolean.parseBoolean(props.getProperty(BETTER_DEBUG_KEY, "false"));
                    itemFramePassthrough = Boolean.parseBoolean(props.getProperty(ITEM_FRAME_PASSTHROUGH_KEY, "true"));
                    showDurability = Boolean.parseBoolean(props.getProperty(SHOW_DURABILITY_KEY, "true"));
                    wailaEnabled = Boolean.parseBoolean(props.getProperty(WAILA_ENABLED_KEY, "true"));
                    // The fallback "20.0f" parses to 20.0 because Float.parseFloat accepts a
                    // trailing f; the 5 to 60 clamp of setZoomFov is not applied here.
                    zoomFov = Float.parseFloat(props.getProperty(ZOOM_FOV_KEY, "20.0f"));
                    invisibleItemFrames = Boolean.parseBoolean(props.getProperty(INVISIBLE_ITEM_FRAMES_KEY, "false"));
                    minimapEnabled = Boolean.parseBoolean(props.getProperty(MINIMAP_ENABLED_KEY, "true"));
                    inventoryParticlesEnabled = Boolean.parseBoolean(props.getProperty(INVENTORY_PARTICLES_KEY, "true"));
                }
            }
        } catch (IOException e) {
            // A read failure leaves every field that has not been assigned yet at its initial
            // value.
            e.printStackTrace();
        }
    }
}
