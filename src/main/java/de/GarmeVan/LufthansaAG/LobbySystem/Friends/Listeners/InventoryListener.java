/*
 * Handles clicks in the plugin's chest menus by matching the open inventory's title and the
 * clicked item's material, then opening a follow-up menu, calling a friend, clan or party action,
 * or toggling a stored setting. Targets are read back out of text: a friend's name from a head's
 * display name, a page number from between "(" and "/" in the title, and the subject player from
 * after ": ". Every title block runs in turn inside one try, so each menu cancels its own clicks.
 * A NullPointerException from an empty slot or an item without meta ends the remaining handling
 * silently.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.Friends.Listeners;

import de.GarmeVan.LufthansaAG.LobbySystem.Friends.Items.FriendHead;
import de.GarmeVan.LufthansaAG.LobbySystem.Friends.Items.HidePlayers;
import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.Hidings;
import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.friendMethods;
import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.menus;
import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.settings;
import de.GarmeVan.LufthansaAG.LobbySystem.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryListener implements Listener {
	/**
	 * The Main argument is not stored; config access later goes through Main.getInstance()
	 * instead.
	 */
	public InventoryListener(Main main) {

	}

	@EventHandler
	public void on(InventoryClickEvent e) {

		// Players outside Main.build cannot move items anywhere. Players in it keep normal clicks
		// except inside the menus below, which cancel again on their own.
		if (!Main.build.contains((Player) e.getWhoClicked())) {
			e.setCancelled(true);
		}

		// Applies in any inventory: every skull or blaze rod click is cancelled, and a "Back to
		// Main-Inventory" one (matched ignoring case) opens page 1 of the friend inventory. A null
		// item or meta throws here and only this block is skipped.
		try {
			if (e.getCurrentItem().getType() == Material.SKULL_ITEM) {

				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aBack to Main-Inventory")) {
					friendMethods.openMainInv((Player) e.getWhoClicked(), 1);

				}
				e.setCancelled(true);
			}

			if (e.getCurrentItem().getType() == Material.BLAZE_ROD) {

				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aBack to Main-Inventory")) {
					friendMethods.openMainInv((Player) e.getWhoClicked(), 1);

				}

				e.setCancelled(true);
			}
		} catch (NullPointerException ignored) {

		}

		// Second, independent pass that dispatches on the title of the inventory the event belongs
		// to. Scratch variables uuid and part are reused by every block for names, titles and page
		// text.
		try {

			String uuid = null;
			String part = null;

			// Main friend menu, either the paged "§bFriends (" title or the plain "§aFriends" one.
			// Every click is cancelled first, so even unhandled items stay put.
			if (e.getInventory().getTitle().contains("§bFriends (")
					|| e.getInventory().getTitle().equalsIgnoreCase("§aFriends")) {
				e.setCancelled(true);
				if (e.getWhoClicked() instanceof Player) {
					Player p = (Player) e.getWhoClicked();

					if (e.getCurrentItem().getType().equals(Material.STORAGE_MINECART)) {

						p.sendMessage("§cThis feature is currently not available!");
						e.setCancelled(true);
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}

					// A head other than the "§aFriends" header stands for one friend. The text
					// before the first " §" becomes the name passed on, so "§aSteve §7Online"
					// gives "§aSteve", colour code included. A name without " §" makes substring
					// throw StringIndexOutOfBoundsException, which the NullPointerException
					// handler does not catch.
					if (e.getCurrentItem().getType() == Material.SKULL_ITEM) {

						if (!(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aFriends"))) {

							uuid = e.getCurrentItem().getItemMeta().getDisplayName();
							part = uuid.substring(0, 2);
							String str = null;
							System.out.println(part);
							str = uuid.substring(0, uuid.indexOf(" §"));
							System.out.println(str);
							// The head's data value picks the boolean passed to openFriendMenu: 3
							// gives true, any other value false.
							if (e.getCurrentItem().getData().getData() == 3) {
								menus.openFriendMenu(p, str, true);
							} else {
								menus.openFriendMenu(p, str, false);
							}

						} else {
							friendMethods.openMainInv(p, 1);
							e.setCancelled(true);
						}
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}

					// Paging door. The current page comes from the title, so "§bFriends (2/5)"
					// yields "2": a name containing "back" opens page 1, "next" opens page 3. The
					// match is case-sensitive, and no bound is checked here. The title must hold
					// "(" before "/" with digits between, or substring or parseInt throws an
					// uncaught exception.
					if (e.getCurrentItem().getType() == Material.WOOD_DOOR) {
						uuid = e.getInventory().getTitle();

						part = uuid.substring(uuid.indexOf("(") + 1, uuid.indexOf("/"));

						int page = Integer.parseInt(part);

						if (e.getCurrentItem().getItemMeta().getDisplayName().contains("back")) {

							friendMethods.openMainInv(p, (page - 1));

						}
						if (e.getCurrentItem().getItemMeta().getDisplayName().contains("next")) {
							friendMethods.openMainInv(p, (page + 1));
						}

						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}

					// The comparator hands over to the settings inventory built by FriendHead.
					if (e.getCurrentItem().getType() == Material.REDSTONE_COMPARATOR) {
						FriendHead.openSettingsInventory(p);
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}
					if (e.getCurrentItem().getType() == Material.IRON_DOOR) {

						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}

					// The book opens the first page of incoming requests, paper the member list,
					// and the chestplate the first page of the clan inventory.
					if (e.getCurrentItem().getType() == Material.BOOK_AND_QUILL) {
						friendMethods.openRequestInv(p, 1);
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);

					}

					if (e.getCurrentItem().getType() == Material.PAPER) {
						friendMethods.openMembers(p);

						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}

					if (e.getCurrentItem().getType() == Material.CHAINMAIL_CHESTPLATE) {

						friendMethods.openClanInv(p, 1);
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);

					}

				}
			}

			// Paged list of incoming requests.
			if (e.getInventory().getTitle().contains("§aRequests (")) {
				e.setCancelled(true);
				if (e.getWhoClicked() instanceof Player) {
					Player p = (Player) e.getWhoClicked();

					if (e.getCurrentItem().getType() == Material.SKULL_ITEM) {

						// The requester's name is everything after the first "§7", so "§e§7Alex"
						// gives "Alex". Without "§7", indexOf returns -1 and the name starts at
						// index 1.
						if (!e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aBack to Main-Inventory")) {
							uuid = e.getCurrentItem().getItemMeta().getDisplayName();
							part = uuid.substring(uuid.indexOf("§7") + 2);
							menus.openRequestMenu(p, part);

							p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
						}
					}

					if (e.getCurrentItem().getType() == Material.WOOD_DOOR) {
						uuid = e.getInventory().getTitle();

						part = uuid.substring(uuid.indexOf("(") + 1, uuid.indexOf("/"));

						int page = Integer.parseInt(part);

						if (e.getCurrentItem().getItemMeta().getDisplayName().contains("back")) {
							// Same page arithmetic as the friend list, but it reopens the request
							// inventory.
							friendMethods.openRequestInv(p, (page - 1));
						}
						if (e.getCurrentItem().getItemMeta().getDisplayName().contains("next")) {
							friendMethods.openRequestInv(p, (page + 1));
						}
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}

					if (e.getCurrentItem().getType() == Material.IRON_DOOR) {

						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}

					// The first try already handled this head by opening
					// friendMethods.openMainInv. A back click here therefore also calls
					// menus.openMainMenu, and that call runs last.
					if (e.getCurrentItem().getType() == Material.SKULL_ITEM) {
						if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aBack to Main-Inventory")) {
							menus.openMainMenu(p);
							p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
						}
					}
				}
			}

			// Clan member list. Heads only click and open nothing; doors page through openClanInv
			// with the same "(page/" title rule.
			if (e.getInventory().getTitle().contains("§eClan-Members (")) {
				e.setCancelled(true);
				if (e.getWhoClicked() instanceof Player) {
					Player p = (Player) e.getWhoClicked();

					if (e.getCurrentItem().getType() == Material.SKULL_ITEM) {

						if (!e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aBack to Main-Inventory")) {
							p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
						}
					}

					if (e.getCurrentItem().getType() == Material.WOOD_DOOR) {
						uuid = e.getInventory().getTitle();

						part = uuid.substring(uuid.indexOf("(") + 1, uuid.indexOf("/"));

						int page = Integer.parseInt(part);

						if (e.getCurrentItem().getItemMeta().getDisplayName().contains("back")) {
							friendMethods.openClanInv(p, (page - 1));
						}
						if (e.getCurrentItem().getItemMeta().getDisplayName().contains("next")) {
							friendMethods.openClanInv(p, (page + 1));
						}
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}

					if (e.getCurrentItem().getType() == Material.IRON_DOOR) {

						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}

					// As in the request list, the back head reaches both friendMethods.openMainInv
					// from the first try and menus.openMainMenu here.
					if (e.getCurrentItem().getType() == Material.SKULL_ITEM) {
						if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aBack to Main-Inventory")) {
							menus.openMainMenu(p);
							p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
						}
					}
				}
			}

			// Detail menu for one request. The requester's name is the title text after ": ", so
			// "§aRequests: Alex" gives "Alex".
			if (e.getInventory().getTitle().contains("§aRequests:")) {
				e.setCancelled(true);
				if (e.getWhoClicked() instanceof Player) {
					Player p = (Player) e.getWhoClicked();

					uuid = e.getInventory().getTitle().substring(e.getInventory().getTitle().indexOf(": ") + 2);

					// Only ink sacks with data value 1 (deny) or 10 (accept) act. Any ink sack
					// click closes the menu, even with another data value.
					if (e.getCurrentItem().getType() == Material.INK_SACK) {
						if (e.getCurrentItem().getData().getData() == 1) {
							friendMethods.friendDeny(p, uuid);
						}

						if (e.getCurrentItem().getData().getData() == 10) {
							friendMethods.friendAccpt(p, uuid);
						}
						p.closeInventory();

						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}
					if (e.getCurrentItem().getType() == Material.IRON_DOOR) {
						friendMethods.openMainInv(p, 1);
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}
				}
			}

			// Detail menu for one friend, whose name again follows ": " in the title. Each action
			// item runs its friendMethods call with that name and then closes the menu.
			if (e.getInventory().getTitle().contains("§bFriends:")) {
				e.setCancelled(true);
				if (e.getWhoClicked() instanceof Player) {
					Player p = (Player) e.getWhoClicked();

					uuid = e.getInventory().getTitle().substring(e.getInventory().getTitle().indexOf(": ") + 2);

					if (e.getCurrentItem().getType() == Material.CHAINMAIL_CHESTPLATE) {
						friendMethods.clanInvite(p, uuid);
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}
					if (e.getCurrentItem().getType() == Material.STORAGE_MINECART) {
						friendMethods.partyInvite(p, uuid);
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}

					if (e.getCurrentItem().getType() == Material.EYE_OF_ENDER) {
						friendMethods.jump(p, uuid);
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}

					if (e.getCurrentItem().getType() == Material.LAVA_BUCKET) {
						friendMethods.removeFriend(p, uuid);
						p.closeInventory();

						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}
					if (e.getCurrentItem().getType() == Material.IRON_DOOR) {
						friendMethods.openMainInv(p, 1);
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}
				}
			}

			// Toggle menu for three hide groups, with the stored hide setting encoding the
			// selected set. From the enchanting below: 11 is youtuber, 12 friends, 13 staff, 14
			// friends and youtuber, 15 youtuber and staff, 16 friends and staff, 17 all three.
			// Both 0 and 1 count as none selected.
			if (e.getInventory().getTitle().contains("§5Hide Special Players")) {
				e.setCancelled(true);
				if (e.getWhoClicked() instanceof Player) {
					Player p = (Player) e.getWhoClicked();

					if (e.getCurrentItem().getType() == Material.STAINED_CLAY) {

						// Read once per click; only one of the three data values can match, so the
						// value cannot change mid-branch.
						int hideSetting = settings.getHideSetting(friendMethods.getUUID(p.getName()));

						// Friends button (data 5, slot 2). If friends is already in the set, the
						// slot gets a plain item with the same type, data and name, and friends is
						// removed from the code. Otherwise it is enchanted and added, e.g. 11
						// becomes 14 and 15 becomes 17.
						if (e.getCurrentItem().getData().getData() == 5) {
							if (hideSetting == 12 || hideSetting == 14 || hideSetting == 16 || hideSetting == 17) {
								// A fresh stack rather than the clicked one, so only type, data
								// value and display name carry over.
								ItemStack item = new ItemStack(e.getCurrentItem().getType(), 1,
										e.getCurrentItem().getData().getData());
								ItemMeta im = item.getItemMeta();
								im.setDisplayName(e.getCurrentItem().getItemMeta().getDisplayName());
								item.setItemMeta(im);

								e.getInventory().setItem(2, item);
								if (hideSetting == 12) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 0);
								}

								if (hideSetting == 14) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 11);
								}
								if (hideSetting == 16) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 13);
								}
								if (hideSetting == 17) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 15);
								}

							} else {
								// Whatever HidePlayers.setEnchanted returns for the clicked item
								// marks the group as selected, matching how the menu is first
								// built.
								ItemStack item = HidePlayers.setEnchanted(e.getCurrentItem());
								e.getInventory().setItem(2, item);

								if (hideSetting == 0 || hideSetting == 1) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 12);
								}
								if (hideSetting == 11) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 14);
								}
								if (hideSetting == 13) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 16);
								}
								if (hideSetting == 15) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 17);
								}
							}
						}

						// Youtuber button (data 11, slot 4), same scheme: removing maps 11→0,
						// 14→12, 15→13, 17→16, and adding maps 0 or 1→11, 12→14, 13→15, 16→17.
						if (e.getCurrentItem().getData().getData() == 11) {
							if (hideSetting == 11 || hideSetting == 14 || hideSetting == 15 || hideSetting == 17) {
								ItemStack item = new ItemStack(e.getCurrentItem().getType(), 1,
										e.getCurrentItem().getData().getData());
								ItemMeta im = item.getItemMeta();
								im.setDisplayName(e.getCurrentItem().getItemMeta().getDisplayName());
								item.setItemMeta(im);
								e.getInventory().setItem(4, item);

								if (hideSetting == 11) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 0);
								}
								if (hideSetting == 14) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 12);
								}
								if (hideSetting == 15) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 13);
								}
								if (hideSetting == 17) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 16);
								}
							} else {
								ItemStack item = HidePlayers.setEnchanted(e.getCurrentItem());
								e.getInventory().setItem(4, item);

								if (hideSetting == 12) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 14);
								}
								if (hideSetting == 13) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 15);
								}
								if (hideSetting == 16) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 17);
								}
								if (hideSetting == 0 || hideSetting == 1) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 11);
								}
							}
						}

						// Staff button (data 4, slot 6): removing maps 13→0, 15→11, 16→12, 17→14,
						// and adding maps 0 or 1→13, 11→15, 12→16, 14→17. Example: 14 (friends and
						// youtuber) plus staff is 17.
						if (e.getCurrentItem().getData().getData() == 4) {

							if (hideSetting == 13 || hideSetting == 15 || hideSetting == 16 || hideSetting == 17) {
								ItemStack item = new ItemStack(e.getCurrentItem().getType(), 1,
										e.getCurrentItem().getData().getData());
								ItemMeta im = item.getItemMeta();
								im.setDisplayName(e.getCurrentItem().getItemMeta().getDisplayName());
								item.setItemMeta(im);
								e.getInventory().setItem(6, item);

								if (hideSetting == 13) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 0);
								}
								if (hideSetting == 15) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 11);
								}
								if (hideSetting == 16) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 12);
								}
								if (hideSetting == 17) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 14);
								}
							} else {
								ItemStack item = HidePlayers.setEnchanted(e.getCurrentItem());
								e.getInventory().setItem(6, item);

								if (hideSetting == 0 || hideSetting == 1) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 13);
								}
								if (hideSetting == 11) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 15);
								}
								if (hideSetting == 12) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 16);
								}
								if (hideSetting == 14) {
									settings.setHideSetting(friendMethods.getUUID(p.getName()), 17);
								}
							}
						}

						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}

					// The barrier is the close button placed at slot 8 when the menu is built.
					if (e.getCurrentItem().getType() == Material.BARRIER) {
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
						p.closeInventory();
					}

					// Runs after every click in this menu, including ones that changed nothing, so
					// visibility follows the freshly stored setting.
					Hidings.hide(p);

				}
			}

			// First-level hide menu, where the clay's data value chooses: 5 stores 1, 14 stores 0,
			// and 10 opens the per-group menu. The two stored values apply at once through
			// Hidings.hide and close the menu.
			if (e.getInventory().getTitle().contains("§eHide Players")) {
				e.setCancelled(true);
				if (e.getWhoClicked() instanceof Player) {
					Player p = (Player) e.getWhoClicked();

					if (e.getCurrentItem().getType() == Material.STAINED_CLAY) {

						if (e.getCurrentItem().getData().getData() == 5) {
							settings.setHideSetting(friendMethods.getUUID(p.getName()), 1);

							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							p.closeInventory();

							Hidings.hide(p);
						}

						if (e.getCurrentItem().getData().getData() == 10) {
							// Nine slots match the highest slot used, 8. Its title must contain
							// "§5Hide Special Players" so later clicks reach the toggle block
							// above.
							Inventory special = Bukkit.createInventory(null, 9, "§5Hide Special Players");

							// Every slot gets a pane named "§0" first; slots 2, 4, 6 and 8 are
							// overwritten below.
							for (int k = 0; k < 9; k++) {
								ItemStack fill = new ItemStack(Material.STAINED_GLASS_PANE);

								ItemMeta meta = fill.getItemMeta();
								meta.setDisplayName("§0");
								fill.setItemMeta(meta);

								special.setItem(k, fill);
							}

							// Each button's data value matches the one the toggle block checks: 5
							// friends, 11 youtuber, 4 staff.
							ItemStack friends = new ItemStack(Material.STAINED_CLAY, 1, (short) 5);
							ItemMeta meta = friends.getItemMeta();
							meta.setDisplayName("§ashow friends");

							friends.setItemMeta(meta);

							ItemStack youtuber = new ItemStack(Material.STAINED_CLAY, 1, (short) 11);
							meta = youtuber.getItemMeta();
							meta.setDisplayName("§5show youtuber");

							youtuber.setItemMeta(meta);

							ItemStack staff = new ItemStack(Material.STAINED_CLAY, 1, (short) 4);
							meta = staff.getItemMeta();
							meta.setDisplayName("§eshow staff");

							staff.setItemMeta(meta);

							ItemStack close = new ItemStack(Material.BARRIER);
							meta = close.getItemMeta();
							meta.setDisplayName("§4close");

							close.setItemMeta(meta);

							// Turns the stored code back into enchanted buttons with the same
							// encoding as the toggle block. Codes 0, 1 or any other value leave
							// all three plain.
							int h = settings.getHideSetting(friendMethods.getUUID(p.getName()));
							if (h == 11) {
								youtuber = HidePlayers.setEnchanted(youtuber);
							}
							if (h == 12) {
								friends = HidePlayers.setEnchanted(friends);
							}
							if (h == 13) {
								staff = HidePlayers.setEnchanted(staff);
							}
							if (h == 14) {
								youtuber = HidePlayers.setEnchanted(youtuber);
								friends = HidePlayers.setEnchanted(friends);
							}
							if (h == 15) {
								youtuber = HidePlayers.setEnchanted(youtuber);
								staff = HidePlayers.setEnchanted(staff);
							}
							if (h == 16) {
								staff = HidePlayers.setEnchanted(staff);
								friends = HidePlayers.setEnchanted(friends);
							}
							if (h == 17) {
								youtuber = HidePlayers.setEnchanted(youtuber);
								staff = HidePlayers.setEnchanted(staff);
								friends = HidePlayers.setEnchanted(friends);
							}

							special.setItem(2, friends);
							special.setItem(4, youtuber);
							special.setItem(6, staff);
							special.setItem(8, close);

							p.playSound(p.getLocation(), Sound.CLICK, 1, 1);

							p.openInventory(special);

						}

						// Stores 0 and plays the hiss at volume 6, pitch 2, before closing and
						// applying.
						if (e.getCurrentItem().getData().getData() == 14) {
							settings.setHideSetting(friendMethods.getUUID(p.getName()), 0);
							p.playSound(p.getLocation(), Sound.CAT_HISS, 6, 2);
							p.closeInventory();

							Hidings.hide(p);
						}
					}
				}
			}

			// Each toggle item flips its own boolean setting, writing 0 or 1 through the setter,
			// and redraws its fixed slot. Selected slots get the setEnchanted item, and cleared
			// ones get a plain stack keeping only type and name.
			if (e.getInventory().getTitle().contains("§7Settings")) {
				e.setCancelled(true);
				// Only the menu's own slots toggle; raw slots past its size are the player's inventory.
				if (e.getWhoClicked() instanceof Player && e.getRawSlot() < e.getInventory().getSize()) {
					Player p = (Player) e.getWhoClicked();

					// Every setting below is keyed by the id friendMethods.getUUID returns for the
					// player's name, looked up once per click.
					uuid = friendMethods.getUUID(p.getName());

					// Furnace redraws slot 1, ender pearl slot 2, eye of ender slot 3, book slot
					// 5, minecart slot 6 and chestplate slot 7. Moving an item in the settings
					// layout means changing its slot here too.
					if (e.getCurrentItem().getType() == Material.FURNACE)

					{
						if (settings.getMsgSetting(uuid)) {
							settings.setMsgSetting(uuid, 0);

							ItemStack item = new ItemStack(e.getCurrentItem().getType());
							ItemMeta im = item.getItemMeta();
							im.setDisplayName(e.getCurrentItem().getItemMeta().getDisplayName());
							item.setItemMeta(im);
							e.getInventory().setItem(1, item);
						} else {
							settings.setMsgSetting(uuid, 1);

							ItemStack item = HidePlayers.setEnchanted(e.getCurrentItem());
							e.getInventory().setItem(1, item);
						}

						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}
					if (e.getCurrentItem().getType() == Material.ENDER_PEARL)

					{
						if (settings.getJumpSetting(uuid)) {
							settings.setJumpSetting(uuid, 0);

							ItemStack item = new ItemStack(e.getCurrentItem().getType());
							ItemMeta im = item.getItemMeta();
							im.setDisplayName(e.getCurrentItem().getItemMeta().getDisplayName());
							item.setItemMeta(im);
							e.getInventory().setItem(2, item);
						} else {
							settings.setJumpSetting(uuid, 1);

							ItemStack item = HidePlayers.setEnchanted(e.getCurrentItem());
							e.getInventory().setItem(2, item);
						}

						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}
					if (e.getCurrentItem().getType() == Material.BOOK_AND_QUILL)

					{
						if (settings.getFriendSetting(uuid)) {
							settings.setFriendSetting(uuid, 0);

							ItemStack item = new ItemStack(e.getCurrentItem().getType());
							ItemMeta im = item.getItemMeta();
							im.setDisplayName(e.getCurrentItem().getItemMeta().getDisplayName());
							item.setItemMeta(im);
							e.getInventory().setItem(5, item);
						} else {
							settings.setFriendSetting(uuid, 1);

							ItemStack item = HidePlayers.setEnchanted(e.getCurrentItem());
							e.getInventory().setItem(5, item);
						}

						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}
					if (e.getCurrentItem().getType() == Material.STORAGE_MINECART)

					{
						if (settings.getPartySetting(uuid)) {
							settings.setPartySetting(uuid, 0);

							ItemStack item = new ItemStack(e.getCurrentItem().getType());
							ItemMeta im = item.getItemMeta();
							im.setDisplayName(e.getCurrentItem().getItemMeta().getDisplayName());
							item.setItemMeta(im);
							e.getInventory().setItem(6, item);
						} else {
							settings.setPartySetting(uuid, 1);

							ItemStack item = HidePlayers.setEnchanted(e.getCurrentItem());
							e.getInventory().setItem(6, item);
						}

						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}
					if (e.getCurrentItem().getType() == Material.CHAINMAIL_CHESTPLATE)

					{
						if (settings.getClanSetting(uuid)) {
							settings.setClanSetting(uuid, 0);

							ItemStack item = new ItemStack(e.getCurrentItem().getType());
							ItemMeta im = item.getItemMeta();
							im.setDisplayName(e.getCurrentItem().getItemMeta().getDisplayName());
							item.setItemMeta(im);
							e.getInventory().setItem(7, item);
						} else {
							settings.setClanSetting(uuid, 1);

							ItemStack item = HidePlayers.setEnchanted(e.getCurrentItem());
							e.getInventory().setItem(7, item);
						}

						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}
					if (e.getCurrentItem().getType() == Material.EYE_OF_ENDER)

					{
						if (settings.getSeeSetting(uuid)) {
							settings.setSeeSetting(uuid, 0);

							ItemStack item = new ItemStack(e.getCurrentItem().getType());
							ItemMeta im = item.getItemMeta();
							im.setDisplayName(e.getCurrentItem().getItemMeta().getDisplayName());
							item.setItemMeta(im);
							e.getInventory().setItem(3, item);
						} else {
							settings.setSeeSetting(uuid, 1);

							ItemStack item = HidePlayers.setEnchanted(e.getCurrentItem());
							e.getInventory().setItem(3, item);
						}

						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}

					// The iron door leaves settings for the main menu rather than the friend
					// inventory.
					if (e.getCurrentItem().getType() == Material.IRON_DOOR) {
						menus.openMainMenu(p);
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					}
				}
			}


			// In the navigator, an item whose lore offers the teleport takes the player to the warp
			// of its name, without the colour code, in config.yml. Bauevent has ended and has none.
			if (e.getInventory().getTitle().equals("§e§lNavigator §7(Rechtsklick)")) {
				e.setCancelled(true);
				// The cast assumes the clicker is a Player; no instanceof check is made in this
				// block.
				Player p = (Player) e.getWhoClicked();
				ItemMeta meta = e.getCurrentItem().getItemMeta();

				// Items without lore make getLore return null, and the resulting
				// NullPointerException ends handling via the outer catch.
				if (meta.getLore().contains("§aKlicke zum Teleportieren!")) {
					// Dropping two characters removes one colour code: "§aSpawn" reads
					// "warps.Spawn.x", ".y" and ".z". Missing keys read as 0.0, and the new
					// Location keeps the player's world with yaw and pitch 0.
					String warp = "warps." + meta.getDisplayName().substring(2);
					FileConfiguration config = Main.getInstance().getConfig();
					p.teleport(new Location(p.getWorld(), config.getDouble(warp + ".x"), config.getDouble(warp + ".y"),
							config.getDouble(warp + ".z")));
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			}

			// In the lobby switcher, a lobby shown online (name in §2) sends the player to its
			// server through BungeeCord's Connect; "§2Lobby2" gives lobby2.
			if (e.getInventory().getTitle().equals("§6§lLobby-Switcher")) {
				e.setCancelled(true);
				// Only the display name decides the target; lore and material are not checked
				// here.
				String name = e.getCurrentItem().getItemMeta().getDisplayName();

				if (name.startsWith("§2")) {
					friendMethods.send((Player) e.getWhoClicked(), "Connect", name.substring(2).toLowerCase());
				}
			}

		}

		catch (NullPointerException ignored) {

		}
	}
}
