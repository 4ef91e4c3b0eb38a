// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit;

/** The item types the plug-in uses, with their 1.8 numeric ids. */
public enum Material {
	GRASS(2), TNT(46), FURNACE(61), IRON_DOOR(330), WOOD_DOOR(324), LAVA_BUCKET(327), PAPER(339),
	SLIME_BALL(341), STORAGE_MINECART(342), COMPASS(345), INK_SACK(351), ENDER_PEARL(368), BLAZE_ROD(369),
	EYE_OF_ENDER(381), BOOK_AND_QUILL(386), SKULL_ITEM(397), NETHER_STAR(399), REDSTONE_COMPARATOR(404),
	CHAINMAIL_CHESTPLATE(303), GOLD_PICKAXE(285), STAINED_CLAY(159), STAINED_GLASS_PANE(160), BARRIER(166);

	final int id;

	Material(int id) { this.id = id; }

	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m.id == id)
				return m;
		return null;
	}
}
