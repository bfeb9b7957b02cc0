// Stand-in for Minecraft's ComponentType (class_9331): the kind of a data component an item or stack carries.
package net.minecraft;

public final class class_9331<T> {
	private final String id;

	public class_9331(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
