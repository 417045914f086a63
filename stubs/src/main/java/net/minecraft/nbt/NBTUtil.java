// Stand-in for Minecraft, written for this project: NBT comparison.
package net.minecraft.nbt;

public final class NBTUtil {
	private NBTUtil() {
	}

	/** areNBTEquals: whether actual holds every tag of expected; with partialLists a list only needs each expected element. */
	public static boolean func_181123_a(NBTBase expected, NBTBase actual, boolean partialLists) {
		if (expected == actual || expected == null) {
			return true;
		}
		if (actual == null || expected.getClass() != actual.getClass()) {
			return false;
		}
		if (expected instanceof NBTTagCompound) {
			NBTTagCompound e = (NBTTagCompound) expected;
			NBTTagCompound a = (NBTTagCompound) actual;
			for (String key : e.tagMap.keySet()) {
				if (!func_181123_a(e.func_74781_a(key), a.func_74781_a(key), partialLists)) {
					return false;
				}
			}
			return true;
		}
		if (expected instanceof NBTTagList && partialLists) {
			NBTTagList e = (NBTTagList) expected;
			NBTTagList a = (NBTTagList) actual;
			if (e.func_82582_d()) {
				return a.func_82582_d();
			}
			for (int i = 0; i < e.func_74745_c(); i++) {
				boolean found = false;
				for (int j = 0; j < a.func_74745_c() && !found; j++) {
					found = func_181123_a(e.func_179238_g(i), a.func_179238_g(j), true);
				}
				if (!found) {
					return false;
				}
			}
			return true;
		}
		return expected.equals(actual);
	}
}
