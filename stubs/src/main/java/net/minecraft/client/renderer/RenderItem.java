// Stand-in for Minecraft, written for this project: the item renderer, holding the item model mesher.
package net.minecraft.client.renderer;

public class RenderItem {
	private final ItemModelMesher itemModelMesher = new ItemModelMesher();

	public RenderItem() {
	}

	/** getItemModelMesher. */
	public ItemModelMesher func_175037_a() {
		return this.itemModelMesher;
	}
}
