// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copy) {
		if(copy) {
			Map<String, Object> defaults = JavaPlugin.resource("config.yml");
			defaults.putAll(this);
			putAll(defaults);
		}
	}
	public String getString(String key) { return (String) get(key); }
	/**
	 * A missing key throws here; Bukkit returns 0.
	 */
	public int getInt(String key) { return (Integer) get(key); }
	public boolean getBoolean(String key) { return (Boolean) get(key); }
}
