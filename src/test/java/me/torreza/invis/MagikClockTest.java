/*
 * Drives the MagikClock plugin through the stub server's text moves and checks its static fields,
 * messages and who can see whom. Before each test the config file is deleted, and enable() swaps
 * in a fresh server, enables the plugin and joins Ann without permissions and Bob with
 * mclock.exempt.
 */
package me.torreza.invis;

import static me.torreza.invis.MagikClock.*;
import static org.bukkit.Bukkit.server;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;

public class MagikClockTest {
	File config = new File("plugins/MagikClock/config.yml");
	Player ann, bob;

	@Before
	public void start() {
		config.delete();
		enable();
	}
	void enable() {
		server = new Bukkit();
		new MagikClock().onEnable();
		ann = server.play("join Ann");
		bob = server.play("join Bob mclock.exempt");
	}
	@Test
	public void enableWritesDefaults() {
		assertTrue(config.exists() && on_msg.equals("§aPlayers hidden."));
	}
	@Test
	public void settingsTakeEffectAtNextStart() throws Exception {
		// The second enable() builds a new server and a new Ann, so this Ann joins under the
		// settings written here.
		Files.write(config.toPath(), "item_on_join: false\nreminder_msg: false".getBytes());
		enable();
		config.delete();
		server.play("wait 1");
		assertTrue(ann.lastMessage == null && ann.getInventory().isEmpty());
	}
	@Test
	public void joinGivesClock() {
		assertEquals(item_lore, ann.getInventory().get(0).getItemMeta().lore.get(0));
	}
	@Test
	public void rightClickWithClockToggles() {
		// The left click comes first and must not toggle, so on_msg can only come from the right
		// click.
		server.play("left Ann\nclick Ann");
		assertTrue(ann.lastMessage == on_msg && !ann.canSee(bob));
	}
	@Test
	public void exemptStayVisible() {
		exempt_with_perm = true;
		server.play("click Ann");
		assertTrue(ann.canSee(bob) && !ann.canSee(ann));
	}
	@Test
	public void cooldownSharedByOnAndOff() {
		// The first click hides, the second, 3 seconds later, shows again, and the immediate third
		// meets the cooldown.
		server.play("click Ann\nwait 3\nclick Ann\nclick Ann");
		assertTrue(ann.lastMessage == anti_spam_msg && ann.canSee(bob));
	}
	@Test
	public void quitDropsFromLists() {
		server.play("click Ann\nquit Ann");
		assertFalse(toggled.contains(ann) || spam.contains(ann));
	}
	@Test
	public void remindersByState() {
		server.play("click Ann\nwait 1");
		assertTrue(ann.lastMessage == reminder_msg_on && bob.lastMessage == reminder_msg_off);
	}
}
