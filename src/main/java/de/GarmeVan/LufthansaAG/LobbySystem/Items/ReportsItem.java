/*
 * item() returns null, so no ItemStack is built; callers must handle null.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.Items;

import org.bukkit.inventory.ItemStack;

public class ReportsItem
{
  public ItemStack item()
  {
    return null;
  }
}
