// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;

public class PlayerInventory extends ArrayList<ItemStack> {
	public boolean contains(int typeId) {
		for(ItemStack item : this) {
			if(item.getTypeId() == typeId) {
				return true;
			}
		}
		return false;
	}
	public void addItem(ItemStack item) { add(item); }
	/**
	 * Gives the first item, not the held slot.
	 */
	public ItemStack getItemInHand() { return isEmpty() ? new ItemStack(0) : get(0); }
}
