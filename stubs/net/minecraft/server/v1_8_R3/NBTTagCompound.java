// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
	final Map<String, Object> map = new HashMap<>();

	public NBTTagCompound() {}
	public NBTTagCompound(NBTTagCompound copy) { map.putAll(copy.map); }
	public void set(String key, Object value) { map.put(key, value); }
	public void remove(String key) { map.remove(key); }
	public boolean hasKey(String key) { return map.containsKey(key); }
}
