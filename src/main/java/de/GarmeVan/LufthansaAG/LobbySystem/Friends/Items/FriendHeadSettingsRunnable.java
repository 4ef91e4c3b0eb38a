/*
 * Builds the settings toggle menu with German labels and opens it for the stored player. run reads
 * six settings for the player's UUID and marks the enabled ones through HidePlayers.setEnchanted.
 * It places them in slots 1 to 3 and 5 to 7 of a 9-slot inventory, with a back door in slot 8. It
 * then schedules the opening with runTask.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.Friends.Items;

import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.friendMethods;
import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.settings;
import de.GarmeVan.LufthansaAG.LobbySystem.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

final class FriendHeadSettingsRunnable implements Runnable {
	/**
	 * The player captured at construction is used both for the UUID lookup and as the viewer of
	 * the menu.
	 */
	final Player p; FriendHeadSettingsRunnable(Player player)
	{p = player;}
	public void run() {
		
		String uuid = friendMethods.getUUID(p.getName());
		
		Inventory inv = Bukkit.createInventory(null,9,"§7Einstellungen");
		
		ItemStack msg = new ItemStack(Material.FURNACE);
		ItemMeta meta = msg.getItemMeta();
		meta.setDisplayName("§6Erhalte private Nachrichten");
		msg.setItemMeta(meta);
		// Each enabled setting replaces its item with the enchanted copy that setEnchanted
		// returns. A disabled setting leaves the plain item.
		if(settings.getMsgSetting(uuid)) 
			msg = HidePlayers.setEnchanted(msg);
		
		
		
		ItemStack jump = new ItemStack(Material.ENDER_PEARL);
		meta = jump.getItemMeta();
		meta.setDisplayName("§3Freunde können zu dir Springen");
		jump.setItemMeta(meta);
		if(settings.getJumpSetting(uuid)) 
			jump = HidePlayers.setEnchanted(jump);
	
		ItemStack see = new ItemStack(Material.EYE_OF_ENDER);
		meta = see.getItemMeta();
		meta.setDisplayName("§aFreunde sehen, wenn du zu ihnen springst");
		see.setItemMeta(meta);
		if(settings.getSeeSetting(uuid)) 
			see = HidePlayers.setEnchanted(see);
		
		ItemStack friend = new ItemStack(Material.BOOK_AND_QUILL);
		meta = friend.getItemMeta();
		meta.setDisplayName("§aErhalte Freundschaftsanfragen");
		friend.setItemMeta(meta);
		if(settings.getFriendSetting(uuid)) 
			friend = HidePlayers.setEnchanted(friend);
		
		ItemStack party = new ItemStack(Material.STORAGE_MINECART);
		meta = party.getItemMeta();
		meta.setDisplayName("§9Erhalte Party-Einladungen");
		party.setItemMeta(meta);
		if(settings.getPartySetting(uuid)) 
			party = HidePlayers.setEnchanted(party);
		
		ItemStack clan = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
		meta = clan.getItemMeta();
		meta.setDisplayName("§eErhalte Clan-Einladungen");
		clan.setItemMeta(meta);
		if(settings.getClanSetting(uuid)) 
			clan = HidePlayers.setEnchanted(clan);
		
		
		
		inv.setItem(1,msg);
		inv.setItem(2,jump);
		inv.setItem(3,see);
		inv.setItem(5,friend);
		inv.setItem(6,party);
		inv.setItem(7,clan);
		
		ItemStack back = new ItemStack(Material.IRON_DOOR);
		meta = back.getItemMeta();
		meta.setDisplayName("§7Zurück");
		back.setItemMeta(meta);
		inv.setItem(8,back);
		
		// Opening goes through runTask, so it happens on the main server thread whichever thread
		// ran this.
		Bukkit.getScheduler().runTask(Main.getInstance(), new Runnable() {

			public void run() {
				p.openInventory(inv);
			}
		});
		
		
	}
	}
