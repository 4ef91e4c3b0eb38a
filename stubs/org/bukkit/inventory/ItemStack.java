// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit.inventory;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.material.MaterialData;

/** Type, amount, data value, meta and the NBT tag that the server keeps beside the meta. */
public class ItemStack {
	final Material type;
	final int amount;
	final short damage;
	ItemMeta meta;
	/** The item's NBT tag as CraftItemStack carries it; a key "ench" gives the glint. */
	public NBTTagCompound tag;

	public ItemStack(Material type) { this(type, 1, (short) 0); }
	public ItemStack(int id, int amount, short damage) { this(Material.getMaterial(id), amount, damage); }

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public ItemStack(ItemStack item) {
		this(item.type, item.amount, item.damage);
		setItemMeta(item.meta);
		tag = item.tag == null ? null : new NBTTagCompound(item.tag);
	}

	public Material getType() { return type; }
	public MaterialData getData() { return new MaterialData((byte) damage); }

	public ItemMeta getItemMeta() {
		return meta != null ? meta.clone() : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	public boolean glint() { return tag != null && tag.hasKey("ench"); }

	public String toString() {
		return type + ":" + damage + (meta == null ? "" : " " + meta) + (glint() ? " glint" : "");
	}
}
