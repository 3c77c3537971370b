/*
 * Lets a player right-click with a configured item to hide or show every other online player from
 * their own view. onEnable copies config values into static fields through load, and the event
 * handlers and toggleClock read them. The toggled and spam lists are shared state, and both are
 * cleared for a player on quit. instance must be set before load and reminderCounter run, since
 * both read it.
 */
package me.torreza.invis;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class MagikClock extends JavaPlugin implements Listener  {
	public static MagikClock instance = null;
	
	/**
	 * toggled holds players currently hiding others; spam holds players still in cooldown after a
	 * toggle.
	 */
	public static ArrayList<Player> toggled = new ArrayList<Player>();
	public static ArrayList<Player> spam = new ArrayList<Player>();

	public static String on_msg = "";
	public static String off_msg = "";
	public static String anti_spam_msg = "";
	public static String item_name = "";
	public static String item_lore = "";
	public static String reminder_msg_on = "";
	public static String reminder_msg_off = "";

	public static int anti_spam_interval = 0;
	public static int item_id = 0;
	public static int reminder_interval = 0;

	public static boolean item_on_join = false;
	public static boolean exempt_with_perm = false;
	public static boolean reminder_msg = false;

	@Override
	public void onEnable(){
		// Copies default values into the config and saves them, so load finds each key it reads.
		getConfig().options().copyDefaults(true);
		saveConfig();
		instance = this;
		Bukkit.getPluginManager().registerEvents(this, this);
		load();
		reminderCounter();
	}
	@Override
	public void onDisable() {
		saveConfig();
	}

	public static void load() {
		on_msg = colorize(instance.getConfig().getString("on_msg"));
		off_msg = colorize(instance.getConfig().getString("off_msg"));
		anti_spam_msg = colorize(instance.getConfig().getString("anti_spam_msg"));
		item_name = colorize(instance.getConfig().getString("item_name"));
		item_lore = colorize(instance.getConfig().getString("item_lore"));
		reminder_msg_on = colorize(instance.getConfig().getString("reminder_msg_on"));
		reminder_msg_off = colorize(instance.getConfig().getString("reminder_msg_off"));

		anti_spam_interval = instance.getConfig().getInt("anti_spam_interval");
		item_id = instance.getConfig().getInt("item_id");
		reminder_interval = instance.getConfig().getInt("reminder_interval");

		item_on_join = instance.getConfig().getBoolean("item_on_join");
		exempt_with_perm = instance.getConfig().getBoolean("exempt_with_perm");
		reminder_msg = instance.getConfig().getBoolean("reminder_msg");
	}

	@EventHandler
	public static void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// contains checks by item type only, so any stack of that type, named or not, stops the
		// gift.
		if(item_on_join && !p.getInventory().contains(item_id)) {
			ItemStack item = new ItemStack(item_id);
			ItemMeta itemmeta = item.getItemMeta();
			itemmeta.setDisplayName(item_name);
			List lores = new ArrayList();
			lores.add(item_lore);
			itemmeta.setLore(lores);
			item.setItemMeta(itemmeta);
			p.getInventory().addItem(item);
			p.updateInventory();
		}
	}
	
	@EventHandler
	public static void onPlayerInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		// Only the held item's type id is compared, not its name or lore, so any item of that type
		// toggles.
		if((e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) && p.getInventory().getItemInHand().getTypeId() == item_id) {
			toggleClock(p);
		}
	}

	@EventHandler
	public static void onPlayerQuit(PlayerQuitEvent e) {
		toggled.remove(e.getPlayer());
		spam.remove(e.getPlayer());
	}
	
	public static void toggleClock(final Player p) {
		if(spam.contains(p)){
			p.sendMessage(anti_spam_msg);
			return;
		}
		
		if(toggled.contains(p)) {
			// Showing loops over all online players, including exempt ones that were never hidden.
			for(Player pl : Bukkit.getOnlinePlayers()) {
				p.showPlayer(pl);
			}
			toggled.remove(p);
			p.sendMessage(off_msg);
		} else {
			if(exempt_with_perm) {
				for(Player pl : Bukkit.getOnlinePlayers()) {
					// Players with mclock.exempt stay visible to p. Hiding changes only p's view
					// and covers only players online at this moment.
					if(pl.hasPermission("mclock.exempt")) {
						continue;
					}
					p.hidePlayer(pl);
				}
			} else {
				for(Player pl : Bukkit.getOnlinePlayers()) {
					p.hidePlayer(pl);
				}
			}
			toggled.add(p);
			p.sendMessage(on_msg);
		}
		
		spam.add(p);
		// The interval is in seconds, at 20 ticks per second, so a value of 3 gives 60 ticks
		// before p leaves spam.
		long ticks = anti_spam_interval * 20;

		// Allow toggling again once the anti-spam interval has passed
		Bukkit.getScheduler().scheduleSyncDelayedTask(MagikClock.instance, new Runnable() {
			
			@Override
			public void run() {
				spam.remove(p);
			}
		}, ticks);
	}
	
	public static void reminderCounter() {
		if(reminder_msg == false) {
			return;
		}

		// A reminder_interval of 30 gives a 600-tick period, and the first reminder runs
		// immediately with delay 0.
		long ticks = reminder_interval*20;

		Bukkit.getScheduler().runTaskTimer(MagikClock.instance, new Runnable() {

			@Override
			public void run() {
				for(Player p : Bukkit.getOnlinePlayers()) {
					if(toggled.contains(p)) {
						p.sendMessage(MagikClock.reminder_msg_on);
					} else {
						p.sendMessage(MagikClock.reminder_msg_off);
					}
				}
			}
		}, 0L, ticks);
	}
	
	// Turns "&x" colour codes into Minecraft section-sign codes
	public static String colorize(String Message){
		 // Matches & followed by one lowercase letter or digit, so "&aHi" becomes "§aHi" while
		 // "&AHi" is left unchanged.
		 return Message.replaceAll("&([a-z0-9])", "§$1");
	}

}
