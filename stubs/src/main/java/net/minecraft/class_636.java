// Stand-in for Minecraft's ClientPlayerInteractionManager (class_636): keeps the block and entity uses the client hands it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
	private final class_310 client;
	/** Every use handed over, in order: BlockUse or EntityUse records. */
	public final List<Object> uses = new ArrayList<>();

	public class_636(class_310 client) {
		this.client = client;
	}

	/** interactBlock: the player uses the item in that hand on a block. */
	public void method_2896(class_746 player, class_1268 hand, class_3965 hit) {
		// Records and prints only; Minecraft's returns an ActionResult and sends a packet.
		this.uses.add(new BlockUse(player, hand, hit));
		System.out.println("[Client] Used the held item on block " + this.client.field_1687.method_8320(hit.method_17777()).method_26204().getId()
				+ " at " + hit.method_17777() + ", side " + hit.method_17780().method_10151());
	}

	/** interactEntity: the player uses the item in that hand on an entity. */
	public void method_2905(class_1657 player, class_1297 entity, class_1268 hand) {
		this.uses.add(new EntityUse(player, entity, hand));
		System.out.println("[Client] Used the held item on entity " + entity);
	}

	public record BlockUse(class_746 player, class_1268 hand, class_3965 hit) {
	}

	public record EntityUse(class_1657 player, class_1297 entity, class_1268 hand) {
	}
}
