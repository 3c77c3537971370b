// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	int typeId;
	ItemMeta meta = new ItemMeta();

	public ItemStack(int typeId) { this.typeId = typeId; }
	public int getTypeId() { return typeId; }
	/**
	 * Returns the live meta; Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
}
