package de.GarmeVan.LufthansaAG.LobbySystem.General.utils;

import de.GarmeVan.LufthansaAG.LobbySystem.Friends.Items.FriendHead;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class PluginMessageReceived
implements PluginMessageListener
{
  public void onPluginMessageReceived(String channel, Player player, byte[] bytes)
  {
    if (!channel.equals("BungeeCord")) {
      return;
    }
    ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
    DataInputStream in = new DataInputStream(stream);
    try
    {
      // Only the first UTF string of the payload is read; any bytes after it are ignored.
      String received = in.readUTF();
      toDo(received);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  
  private void toDo(String received)
  {
    StringTokenizer st = new StringTokenizer(received, "|");
    String msg = st.nextToken();
    // These three commands stop here before the page and name tokens are read, so their messages
    // need not carry them.
    if ((msg.equals("PORT")) || (msg.equals("REMOVE")) || (msg.equals("Party"))) {
      return;
    }
    // The page field must parse as an int and a name field must follow it; a NumberFormatException
    // or NoSuchElementException here is not caught by the IOException handler above.
    int pagenr = Integer.parseInt(st.nextToken());
    String playerName = st.nextToken();
    // p is null when no player by that name is online on this server, and it is passed on as is.
    Player p = Bukkit.getServer().getPlayer(playerName);
    if (msg.equals("MainInventory"))
    {
      String friends = st.nextToken();
      StringTokenizer split = new StringTokenizer(friends, ",");
      
      ArrayList<String> friendsOnline = new ArrayList();
      // A leading ',' marks an empty online group; StringTokenizer skips empty tokens, so without
      // this check ",Carl" would put Carl online, while with it Carl is read as offline.
      String friendsTry = friends.charAt(0) + "";
      if ((!friendsTry.equals(",")) && 
        (split.hasMoreTokens()))
      {
        // E.g. "Alex$Bob,Carl" gives online [Alex, Bob] and offline [Carl]; "Alex$Bob," leaves
        // offline empty.
        String friendsOnlineString = split.nextToken();
        StringTokenizer friendsOnlineSplit = new StringTokenizer(friendsOnlineString, "$");
        while (friendsOnlineSplit.hasMoreTokens()) {
          friendsOnline.add(friendsOnlineSplit.nextToken());
        }
      }
      ArrayList<String> friendsOffline = new ArrayList();
      if (split.hasMoreTokens())
      {
        StringTokenizer friendsOfflineSplit = new StringTokenizer(split.nextToken(), "$");
        while (friendsOfflineSplit.hasMoreTokens()) {
          friendsOffline.add(friendsOfflineSplit.nextToken());
        }
      }
      FriendHead.openMainInventory(p, pagenr, friendsOnline, friendsOffline);
      return;
    }
    if (msg.equals("ClanMembers"))
    {
      String clanplayers = st.nextToken();
      StringTokenizer split = new StringTokenizer(clanplayers, ",");
      
      ArrayList<String> membersOnline = new ArrayList();
      // Same layout as MainInventory: online members before the comma, offline after it, '$'
      // between names.
      String membersTry = clanplayers.charAt(0) + "";
      if ((!membersTry.equals(",")) && 
        (split.hasMoreTokens()))
      {
        String membersOnlineString = split.nextToken();
        StringTokenizer membersOnlineSplit = new StringTokenizer(membersOnlineString, "$");
        while (membersOnlineSplit.hasMoreTokens()) {
          membersOnline.add(membersOnlineSplit.nextToken());
        }
      }
      ArrayList<String> membersOffline = new ArrayList();
      if (split.hasMoreTokens())
      {
        StringTokenizer membersOfflineSplit = new StringTokenizer(split.nextToken(), "$");
        while (membersOfflineSplit.hasMoreTokens()) {
          membersOffline.add(membersOfflineSplit.nextToken());
        }
      }
      FriendHead.openClanInventory(p, pagenr, membersOnline, membersOffline);
      return;
    }
    // A command that matches none of these branches is parsed up to the player name and then
    // dropped.
    if (msg.equals("FriendRequests"))
    {
      String requestString = st.nextToken();
      StringTokenizer split = new StringTokenizer(requestString, ",");
      
      ArrayList<String> requests = new ArrayList();
      // Requests form a single group: a leading ',' means none, and anything after the first ','
      // is never read.
      String requestsTry = requestString.charAt(0) + "";
      if ((!requestsTry.equals(",")) && 
        (split.hasMoreTokens()))
      {
        String allRequests = split.nextToken();
        StringTokenizer requestsSplit = new StringTokenizer(allRequests, "$");
        while (requestsSplit.hasMoreTokens()) {
          requests.add(requestsSplit.nextToken());
        }
      }
      FriendHead.openRequestInventory(p, pagenr, requests);
      return;
    }
  }
}
