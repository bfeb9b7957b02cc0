/*
 * Text field that records every constructed instance in a shared static list, so that clicking one
 * field clears focus from all of them before focusing itself. Fields built with type "splash" or
 * "title" load their starting text from ClientConfig. After every key press or typed character,
 * they write their whole text back to the matching ClientConfig setter. The list keeps holding
 * each instance ever created until clearInstances empties it.
 */
package net.callavex.stardomsclient.client.widget;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_342;
import net.callavex.stardomsclient.util.ClientConfig;

import org.jetbrains.annotations.Nullable;

public class SelectableTextFieldWidget extends class_342 {

    /**
     * Stays empty for the copy constructor, so fields built that way never read from or write to
     * ClientConfig.
     */
    private String type = "";

    private static final List<SelectableTextFieldWidget> INSTANCES = new ArrayList<>();

    public SelectableTextFieldWidget(class_327 textRenderer, int x, int y, int width, int height, @Nullable class_342 copyFrom, class_2561 text) {
        super(textRenderer, x, y, width, height, copyFrom, text);
        INSTANCES.add(this);
    }

    public SelectableTextFieldWidget(class_327 textRenderer, int x, int y, int width, int height, class_2561 text, String type) {
        super(textRenderer, x, y, width, height, text);
        INSTANCES.add(this);
        this.type = type;
        if (Objects.equals(type, "splash"))
            this.method_1852(ClientConfig.getCustomSplash());
        if (Objects.equals(type, "title"))
            this.method_1852(ClientConfig.getCustomWindowTitle());
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Every registered field, this one included, is unfocused first and then this one is
        // refocused, so after the click at most one registered field holds focus.
        for (SelectableTextFieldWidget widget : INSTANCES) {
            widget.method_25365(false);
        }
        this.method_25365(true);
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Keys such as backspace and delete change the text too
        boolean handled = super.method_25404(input);
        // Saves after the parent handles the key, whether or not it was handled, so the stored
        // value follows the field's current text after deletions as well as insertions.
        if (this.type.equals("splash"))
            ClientConfig.setCustomSplash(this.method_1882());
        if (this.type.equals("title"))
            ClientConfig.setCustomWindowTitle(this.method_1882());
        return handled;
    }

    @Override
    public boolean method_25400(class_11905 input) {
        // Let the field take the typed character first so the saved text includes it
        boolean handled = super.method_25400(input);
        if (this.type.equals("splash"))
            ClientConfig.setCustomSplash(this.method_1882());
        if (this.type.equals("title"))
            ClientConfig.setCustomWindowTitle(this.method_1882());
        return handled;
    }

    public static void clearInstances() {
        INSTANCES.clear();
    }
}
