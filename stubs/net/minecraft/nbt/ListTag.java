// Stand-in for the host (Minecraft 1.20.1): an NBT list of compounds.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * No single element type is kept, unlike the game's list.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
	@Override
	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		for (Tag t : this)
			copy.add(t.m_6426_());
		return copy;
	}
}
