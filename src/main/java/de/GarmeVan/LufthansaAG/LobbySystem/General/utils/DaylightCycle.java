/*
 * Starts a loop on the server thread that first runs after 20 ticks and then every 20 ticks. Each
 * run queues an async task that writes this server's online-player count into the lobbys row whose
 * id is Main.lobby. It then sets every loaded world's time from the local wall clock, so in-game
 * day follows real time.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.General.utils;

import de.GarmeVan.LufthansaAG.LobbySystem.Main;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class DaylightCycle
{
  public void startTimeCyle()
  {
    Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable()
    {
      public void run()
      {
        // The SQL update runs off the server thread, and the time update below goes ahead without
        // waiting for it.
        Bukkit.getScheduler().runTaskAsynchronously(Main.getInstance(), new Runnable()
        {
          public void run()
          {
            PreparedStatement ps = null;
            try
            {
              ps = Main.friendsMySQL.getConnection().prepareStatement("UPDATE lobbys SET current = ? WHERE id = ?");
              ps.setInt(1, Bukkit.getOnlinePlayers().size());
              ps.setString(2, Main.lobby);
              ps.executeUpdate();
              ps.close();
            }
            catch (SQLException e)
            {
              // A failure is only logged; the next run a second later tries again.
              e.printStackTrace();
            }
            finally
            {
              try
              {
                if (ps != null) {
                  ps.close();
                }
              }
              catch (SQLException e) {
                e.printStackTrace();
              }
            }
          }
        });
        // Maps local wall-clock time to world ticks, with x as hours plus fraction (12:30 gives
        // 12.5). 06:00 gives 0, 12:00 gives 5000 and midnight gives 17000, rising to 24000 by 06:00.
        Date d = new Date(System.currentTimeMillis());
        double h = d.getHours();
        double ms = d.getMinutes() * 60 + d.getSeconds();
        double quotient = ms / 3600.0D;
        double x = h + quotient;
        double minecrafttime = 0.0D;
        // Two curves meet at 06:00: the quartic covers 06:00 up to midnight, and the cubic covers
        // x from 0 to 6.
        if (h >= 6.0D) {
          minecrafttime = 0.0007716049382716049D * x * x * x * x - 0.044753086419753084D * x * x * x + 0.9166666666666666D * x * x - 6.888888888888889D * x + 17.0D;
        } else
          minecrafttime = 0.0015432098765432098D * x * x * x - 0.05555555555555555D * x * x + 1.4444444444444444D * x + 17.0D;
        for (World w : Bukkit.getWorlds()) {
          // Scaled by 1000 and truncated to ticks, e.g. 12:30 gives about 5.548 and so time 5548.
          w.setTime((long)(minecrafttime * 1000L));
        }
      }
    }, 20L, 20L);
  }
}
