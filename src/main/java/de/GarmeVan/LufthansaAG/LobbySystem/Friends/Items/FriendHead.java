/*
 * Builds the right-click friends item and the paged chest menus for friends, friend requests and
 * clan members, plus a settings toggle menu. The paged menus share one 45-slot layout. Slots 0 to
 * 26 hold up to 27 heads for the requested page and slots 27 to 35 hold filler panes. Slots 36 and
 * 44 hold back and next doors, iron when no earlier or later page exists and wooden otherwise, and
 * the bottom-middle slots hold further menu items. Every menu method except openMainInventory
 * builds its inventory inside an asynchronous scheduler task and then opens it through a second
 * task run with runTask.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.Friends.Items;

import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.Skull;
import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.friendMethods;
import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.settings;
import de.GarmeVan.LufthansaAG.LobbySystem.Main;

import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FriendHead {

	//ITEM
	
	public static ItemStack item(Player p) {
		
		// The head is built from the holding player's own name.
		ItemStack head = Skull.getSkull(p.getName());
		
		ItemMeta meta = head.getItemMeta();
		meta.setDisplayName("§a§lFriends §7(rightclick)");
		head.setItemMeta(meta);
		
		return head;
	}
	
	
	//INVENTORIES
	
	public static void openMainInventory(Player p, int page, ArrayList<String> friendsOnline, ArrayList<String> friendsOffline) {
	
		
		// Both lists hold "name:value" strings split on ':'. For online entries the value is shown
		// as a label in parentheses, and for offline entries it is a millisecond epoch timestamp.
		// page is 1-based.
		int friendsnr = friendsOnline.size()+friendsOffline.size();
		// This rounds friendsnr / 27 up, to at least 1. For example, 0 friends give 1 page, 27
		// give 1, 30 give 2 and 60 give 3.
		int maxpages = Math.max(1, (friendsnr + 26) / 27);
		// count is the next free index in head. Both loops share it, so offline heads follow all
		// online heads in one array.
		int count = 0;
		
		Inventory inv = Bukkit.createInventory(null, 45, "§bFriends ("+page+"/"+maxpages+")");	
		
		
		// Every friend gets a head here, even though only the current page's slice of 27 is placed
		// in the inventory.
		ItemStack[] head = new ItemStack[friendsnr];
			
		for(String s : friendsOnline) {
			
			StringTokenizer st = new StringTokenizer(s,":");		
			// The token before the first ':' is the name. A string with no ':' makes the next
			// nextToken call throw NoSuchElementException.
			s = st.nextToken();
			
			head[count] = Skull.getSkull(s);

			ItemMeta meta = head[count].getItemMeta();
			
			meta.setDisplayName( s + " §a("+st.nextToken()+")");
			head[count].setItemMeta(meta);

			count++;
		}
		// order removes every entry from the list it is given, so the caller's friendsOffline is
		// empty after this call.
		for(String s : order(friendsOffline)) {
			
			StringTokenizer st = new StringTokenizer(s,":");
			s = st.nextToken();
			
			// Offline heads are plain skull items built directly, not through Skull.getSkull, so
			// no player name is attached.
			head[count] = new ItemStack(Material.SKULL_ITEM, 1,(short) 0);
			ItemMeta meta = head[count].getItemMeta();
			
			
			// A non-numeric timestamp throws NumberFormatException.
			long l = Long.parseLong(st.nextToken());
			Date date = new Date(l);
			// Date normalises overflow, so six minutes added to 23:57 on 31.12 gives 00:03 on
			// 01.01, with the day and month rolled too. The fields are read in the JVM's default
			// time zone.
			date.setMinutes(date.getMinutes() + 6);
			int d = date.getDate();
			// Date months are zero-based
			int m = date.getMonth() + 1;
			
			int h = date.getHours();
			int min = date.getMinutes();
			
			String ds = d+"",ms=m+"",hs=h+"",mins=min+"";
			
			// Pads single-digit days, e.g. 5 becomes "05". getDate is never 0, so this matches d <
			// 10.
			if(d == 1 || d == 2 || d == 3 || d == 4 || d == 5 || d == 6 || d == 7 || d == 8 || d == 9) {
				ds = "0"+ds;
				
			}
			// Same padding for the 1-based month, e.g. March (2 + 1 = 3) becomes "03".
			if(m == 1 || m == 2 || m == 3 || m == 4 || m == 5 || m == 6 || m == 7 || m == 8 || m == 9) {
				ms = "0"+ms;
				
			}
			
			if(min < 10) {
				mins = "0"+mins;
				
			}
			
			if(h < 10) {
				hs = "0"+hs;
				
			}
			// Shown as name (dd.mm  hh:mm) with formatting codes around the separators. The year
			// is not shown.
			meta.setDisplayName( s + " §c(§7" +ds+"§c.§7"+ms+"  §7"+hs+"§c:§7"+mins+"§c)");
			
			head[count].setItemMeta(meta);

			count++;
		}
		
		//set Heads
		for(int i=0;i<27;i++) {
			
			// Maps slot i of the page to an array index, e.g. page 2 slot 0 is head 27. Indices
			// past the last friend leave the slot empty, so a page above maxpages shows no heads.
			// For page 0 the index is negative, passes the check and makes the array access throw.
			int headnr = (page-1)*27+i;
			
			if(headnr < friendsnr) {
				
				inv.setItem(i, head[headnr]);
			}	
		}
		//füllglas
		for(int i=27;i<36;i++) {
			
			// The display name is only a formatting code, so the pane shows no readable name.
			ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE);
			ItemMeta meta = glass.getItemMeta();
			meta.setDisplayName("§0");
			glass.setItemMeta(meta);
			
			inv.setItem(i, glass);
		}
		//back items
		ItemStack previous;
		
			if (page == 1) {
				
				previous = new ItemStack(Material.IRON_DOOR);
				
			
			} else {
				previous = new ItemStack(Material.WOOD_DOOR);
				
			}
	
		ItemMeta meta = previous.getItemMeta();
		meta.setDisplayName("§7back");
		previous.setItemMeta(meta);
		
		inv.setItem(36, previous);
		//next
		ItemStack next;
		
		// Compared with ==, so a page above maxpages still gets the wooden door.
		if (maxpages == page) {

			next = new ItemStack(Material.IRON_DOOR);
			
		
		} else {
			next = new ItemStack(Material.WOOD_DOOR);
			
		}
		
		meta = next.getItemMeta();
		meta.setDisplayName("§7next");
		next.setItemMeta(meta);
		
		inv.setItem(44, next);
		
		//requests
		ItemStack requests = new ItemStack(Material.BOOK_AND_QUILL);
		
		meta = requests.getItemMeta();
		meta.setDisplayName("§aFriendrequests");
		
		requests.setItemMeta(meta);
		
		inv.setItem(40, requests);
		
		//settings
		ItemStack settings = new ItemStack(Material.REDSTONE_COMPARATOR);
		
		meta = settings.getItemMeta();
		meta.setDisplayName("§7Settings");
		settings.setItemMeta(meta);
		
		//clan
		ItemStack clan = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
		meta = clan.getItemMeta();
		meta.setDisplayName("§eClan-Members");
		clan.setItemMeta(meta);
		
		// Slots 38, 40 and 42 form the bottom-row menu: settings, requests and clan.
		inv.setItem(38,settings);
		inv.setItem(42,clan);
		
		// Opened directly on the calling thread, unlike the other menu methods here.
		p.openInventory(inv);
		
		
	}
	

	/**
	 * Same paged layout as the main menu, but for request entries used whole as names. A
	 * return-to-main head in slot 40 replaces the settings, requests and clan items.
	 */
	public static void openRequestInventory(Player p, int page, ArrayList<String> requests) {
		
		// The requests list is read inside the async task, which may run after this method has
		// returned. Changes the caller makes meanwhile can show up in the menu or break the loop.
		Bukkit.getScheduler().runTaskAsynchronously(Main.getInstance(), new Runnable() {

			public void run() {
				
				int friendsnr = requests.size();
				int maxpages = Math.max(1, (friendsnr + 26) / 27);
				int count = 0;
				
				Inventory inv = Bukkit.createInventory(null, 45, "§aRequests ("+page+"/"+maxpages+")");	
				
				
				ItemStack[] head = new ItemStack[friendsnr];
					
				for(String s : requests) {
					
					head[count] = Skull.getSkull(s);

					ItemMeta meta = head[count].getItemMeta();
					
					meta.setDisplayName( "§7" + s);
					head[count].setItemMeta(meta);

					count++;
				}
				
				//set Heads
				for(int i=0;i<27;i++) {
					
					int headnr = (page-1)*27+i;
					
					if(headnr < friendsnr)
						inv.setItem(i, head[headnr]);
				}
				//füllglas
				for(int i=27;i<36;i++) {
					
					ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE);
					ItemMeta meta = glass.getItemMeta();
					meta.setDisplayName("§0");
					glass.setItemMeta(meta);
					
					inv.setItem(i, glass);
				}
				//back items
				ItemStack previous;
				
					if (page == 1) {
						
						previous = new ItemStack(Material.IRON_DOOR);
						
					
					} else {
						previous = new ItemStack(Material.WOOD_DOOR);
						
					}
			
				ItemMeta meta = previous.getItemMeta();
				meta.setDisplayName("§7back");
				previous.setItemMeta(meta);
				
				inv.setItem(36, previous);
				//next
				ItemStack next;
				
				if (maxpages == page) {

					next = new ItemStack(Material.IRON_DOOR);
					
				
				} else {
					next = new ItemStack(Material.WOOD_DOOR);
					
				}
				
				meta = next.getItemMeta();
				meta.setDisplayName("§7next");
				next.setItemMeta(meta);
				
				inv.setItem(44, next);
				
				//main items
				ItemStack main = new ItemStack(Material.SKULL_ITEM, 1,(short) 3);
				meta = main.getItemMeta();
				meta.setDisplayName("§aBack to Main-Inventory");
				main.setItemMeta(meta);
				inv.setItem(40, main);
				
				// The finished inventory is handed back to the main server thread through runTask
				// for opening.
				Bukkit.getScheduler().runTask(Main.getInstance(), new Runnable() {

					public void run() {
						p.openInventory(inv);
					}
				});
				
				
				
			}
		});
		
		
	}
	
	/**
	 * Like openRequestInventory, but online members come first and offline members follow in the
	 * given order. Names are used whole and labelled online or offline, with no timestamp.
	 */
	public static void openClanInventory(Player p, int page, ArrayList<String> membersOnline, ArrayList<String> membersOffline) {
		
		Bukkit.getScheduler().runTaskAsynchronously(Main.getInstance(), new Runnable() {

			public void run() {
				
				int friendsnr = membersOnline.size()+membersOffline.size();
				int maxpages = Math.max(1, (friendsnr + 26) / 27);
				int count = 0;
				
				Inventory inv = Bukkit.createInventory(null, 45, "§eClan-Members ("+page+"/"+maxpages+")");	
				
				
				ItemStack[] head = new ItemStack[friendsnr];
					
				for(String s : membersOnline) {
					
					head[count] = Skull.getSkull(s);

					ItemMeta meta = head[count].getItemMeta();
					
					meta.setDisplayName( s + " §a(online)");
					head[count].setItemMeta(meta);

					count++;
				}
				for(String s : membersOffline) {
					
					// Offline members get the same plain skull as offline friends.
					head[count] = new ItemStack(Material.SKULL_ITEM, 1,(short) 0);
					ItemMeta meta = head[count].getItemMeta();
					
					meta.setDisplayName( s + " §c(offline)");
					head[count].setItemMeta(meta);

					count++;
				}
				
				//set Heads
				for(int i=0;i<27;i++) {
					
					int headnr = (page-1)*27+i;
					
					if(headnr < friendsnr)
						inv.setItem(i, head[headnr]);
				}
				//füllglas
				for(int i=27;i<36;i++) {
					
					ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE);
					ItemMeta meta = glass.getItemMeta();
					meta.setDisplayName("§0");
					glass.setItemMeta(meta);
					
					inv.setItem(i, glass);
				}
				//back items
				ItemStack previous;
				
					if (page == 1) {
						
						previous = new ItemStack(Material.IRON_DOOR);
						
					
					} else {
						previous = new ItemStack(Material.WOOD_DOOR);
						
					}
			
				ItemMeta meta = previous.getItemMeta();
				meta.setDisplayName("§7back");
				previous.setItemMeta(meta);
				
				inv.setItem(36, previous);
				//next
				ItemStack next;
				
				if (maxpages == page) {

					next = new ItemStack(Material.IRON_DOOR);
					
				
				} else {
					next = new ItemStack(Material.WOOD_DOOR);
					
				}
				
				meta = next.getItemMeta();
				meta.setDisplayName("§7next");
				next.setItemMeta(meta);
				
				inv.setItem(44, next);
				
				//main items
				ItemStack main = new ItemStack(Material.SKULL_ITEM, 1,(short) 3);
				meta = main.getItemMeta();
				meta.setDisplayName("§aBack to Main-Inventory");
				main.setItemMeta(meta);
				inv.setItem(40, main);
				
				Bukkit.getScheduler().runTask(Main.getInstance(), new Runnable() {

					public void run() {
						p.openInventory(inv);
					}
				});
				
				
				
			}
		});
		
		
		
		
		
	}
	
	
	/**
	 * Builds a 9-slot toggle menu for the player. Each of six settings is read for the player's
	 * UUID, and its item gets the enchanted marker when the getter returns true. Slots 0 and 4
	 * stay empty, and slot 8 holds a back door.
	 */
	public static void openSettingsInventory(Player p) {
		
		Bukkit.getScheduler().runTaskAsynchronously(Main.getInstance(), new Runnable() {

			public void run() {
				
				// The UUID lookup and the six setting reads all run inside the async task.
				String uuid = friendMethods.getUUID(p.getName());
				
				Inventory inv = Bukkit.createInventory(null,9,"§7Settings");
				
				ItemStack msg = new ItemStack(Material.FURNACE);
				ItemMeta meta = msg.getItemMeta();
				meta.setDisplayName("§6Receive private messages");
				msg.setItemMeta(meta);
				// setEnchanted returns a new stack, so its result must be reassigned, or the
				// marker is lost.
				if(settings.getMsgSetting(uuid)) 
					msg = HidePlayers.setEnchanted(msg);
				
				
				
				ItemStack jump = new ItemStack(Material.ENDER_PEARL);
				meta = jump.getItemMeta();
				meta.setDisplayName("§3Friends can jump to you");
				jump.setItemMeta(meta);
				if(settings.getJumpSetting(uuid)) 
					jump = HidePlayers.setEnchanted(jump);
			
				ItemStack see = new ItemStack(Material.EYE_OF_ENDER);
				meta = see.getItemMeta();
				meta.setDisplayName("§aFriends see if you jump to them");
				see.setItemMeta(meta);
				if(settings.getSeeSetting(uuid)) 
					see = HidePlayers.setEnchanted(see);
				
				ItemStack friend = new ItemStack(Material.BOOK_AND_QUILL);
				meta = friend.getItemMeta();
				meta.setDisplayName("§aReceive friendrequests");
				friend.setItemMeta(meta);
				if(settings.getFriendSetting(uuid)) 
					friend = HidePlayers.setEnchanted(friend);
				
				ItemStack party = new ItemStack(Material.STORAGE_MINECART);
				meta = party.getItemMeta();
				meta.setDisplayName("§9Receive party-invitations");
				party.setItemMeta(meta);
				if(settings.getPartySetting(uuid)) 
					party = HidePlayers.setEnchanted(party);
				
				ItemStack clan = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
				meta = clan.getItemMeta();
				meta.setDisplayName("§eReceive clanrequests");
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
				meta.setDisplayName("§7back");
				back.setItemMeta(meta);
				inv.setItem(8,back);
				
				Bukkit.getScheduler().runTask(Main.getInstance(), new Runnable() {

					public void run() {
						p.openInventory(inv);
					}
				});
				
				
			}
			
			
		});
		
		
		
		
	}

	
	//METHODS
	
	private static ArrayList<String> order(ArrayList<String> friends) {
		
		// Selection sort by timestamp, newest first. Each pass scans the remaining entries for the
		// largest second token, appends it to o and removes it from the input. The given list
		// therefore ends empty, and the work grows with n squared. For example, a:100, b:300,
		// c:200 gives b, c, a.
		ArrayList<String> o = new ArrayList<String>();
		
		
		while(friends.size() > 0) {
			
			String newest = null;
			long newestTime = 0;
			
			for(String s : friends) {
				
				StringTokenizer st = new StringTokenizer(s,":");		
				
				st.nextToken();
				long l = Long.parseLong(st.nextToken());
				
				// The null check makes the first entry win even with a timestamp at or below 0.
				// The strict < keeps the earlier entry on equal timestamps.
				if(newest == null || newestTime < l) {
					newest = s;
					newestTime = l;
					
				}
				
				
			}
			o.add(newest);
			friends.remove(newest);
			
		}
		
		return o;
	}
	
}
