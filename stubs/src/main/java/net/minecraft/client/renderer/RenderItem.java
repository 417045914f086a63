// Stand-in for Minecraft, written for this project: the item renderer.
package net.minecraft.client.renderer;

public class RenderItem {
	private final ItemModelMesher itemModelMesher = new ItemModelMesher();

	public ItemModelMesher func_175037_a() {
		return this.itemModelMesher;
	}
}
