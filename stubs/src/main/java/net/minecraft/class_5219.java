// Stand-in for Minecraft's SaveProperties (class_5219): the saved world's properties (its level name).
package net.minecraft;

public class class_5219 {
	private final String levelName;

	public class_5219(String levelName) {
		this.levelName = levelName;
	}

	/** getLevelName */
	public String method_150() {
		return levelName;
	}
}
