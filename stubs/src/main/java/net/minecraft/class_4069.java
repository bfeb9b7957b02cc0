// Stand-in for Minecraft's ParentElement (class_4069): an element with children; passes input to the hovered or focused child.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public interface class_4069 extends class_364 {
	/** children */
	List<? extends class_364> method_25396();

	/** isDragging */
	boolean method_25397();

	/** setDragging */
	void method_25398(boolean dragging);

	/** getFocused */
	class_364 method_25399();

	/** setFocused(Element): the old focused child loses focus, the new one gains it. */
	void method_25395(class_364 focused);

	/** hoveredElement: the first child under the mouse. */
	default Optional<class_364> method_19355(double mouseX, double mouseY) {
		for (class_364 child : List.copyOf(method_25396())) {
			if (child.method_25405(mouseX, mouseY)) {
				return Optional.of(child);
			}
		}
		return Optional.empty();
	}

	/** mouseClicked: the child under the mouse takes the click and, if it handled it, becomes the focused one. */
	@Override
	default boolean method_25402(class_11909 click, boolean doubled) {
		Optional<class_364> hovered = method_19355(click.comp_4798(), click.comp_4799());
		if (hovered.isEmpty()) {
			return false;
		}
		class_364 child = hovered.get();
		if (child.method_25402(click, doubled)) {
			method_25395(child);
			if (click.method_74245() == 0) {
				method_25398(true);
			}
		}
		return true;
	}

	/** mouseReleased: ends a drag; the focused child gets the release. */
	@Override
	default boolean method_25406(class_11909 click) {
		if (click.method_74245() == 0 && method_25397()) {
			method_25398(false);
			if (method_25399() != null) {
				return method_25399().method_25406(click);
			}
		}
		return false;
	}

	/** mouseDragged: goes to the focused child while dragging with the left button. */
	@Override
	default boolean method_25403(class_11909 click, double offsetX, double offsetY) {
		if (method_25399() != null && method_25397() && click.method_74245() == 0) {
			return method_25399().method_25403(click, offsetX, offsetY);
		}
		return false;
	}

	/** mouseScrolled: goes to the child under the mouse. */
	@Override
	default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		return method_19355(mouseX, mouseY)
				.filter(child -> child.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount))
				.isPresent();
	}

	/** keyPressed: goes to the focused child. */
	@Override
	default boolean method_25404(class_11908 input) {
		return method_25399() != null && method_25399().method_25404(input);
	}

	/** charTyped: goes to the focused child. */
	@Override
	default boolean method_25400(class_11905 input) {
		return method_25399() != null && method_25399().method_25400(input);
	}

	@Override
	default void method_25365(boolean focused) {
	}

	@Override
	default boolean method_25370() {
		return method_25399() != null;
	}
}
