// Bukkit stand-in: keeps config.yml in plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	FileConfiguration config = new FileConfiguration();
	File file = new File("plugins/" + resource("plugin.yml").get("name"), "config.yml");

	/**
	 * Reads the file here; Bukkit reads it on first getConfig.
	 */
	public JavaPlugin() {
		try(InputStream in = new FileInputStream(file)) {
			config.putAll(new Yaml().load(in));
		} catch(IOException e) {
			// No file yet.
		}
	}
	public void onEnable() { }
	public void onDisable() { }
	public static Map<String, Object> resource(String name) { return new Yaml().load(JavaPlugin.class.getResourceAsStream("/" + name)); }
	public FileConfiguration getConfig() { return config; }
	public void saveConfig() {
		file.getParentFile().mkdirs();
		try(PrintWriter out = new PrintWriter(file, "UTF-8")) {
			out.print(new Yaml().dumpAsMap(config));
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
	}
}
