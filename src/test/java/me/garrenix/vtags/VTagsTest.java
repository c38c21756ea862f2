/*
 * Each test drives vTags through Host with text actions (join, cmd, click, chat), then checks what
 * was printed and the config.yml written under a temporary folder. start builds a new Host before
 * every test, and run empties the shared buffer first, so a check sees only the output of its own
 * actions. A click needs the menu open, so a pick always runs tags before clicking.
 */
package me.garrenix.vtags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;
import standin.HostPlayer;

/**
 * One test a job of vTags, run through the stand-in server as players would.
 */
class VTagsTest {
    /**
     * JUnit gives each test a new empty folder, so every test starts from the default config that
     * vTags writes on enable.
     */
    @TempDir
    File dir;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Host host;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        // The Host constructor points Bukkit's static server at this host, so calls made through
        // Bukkit reach it.
        host = new Host(dir, new PrintStream(printed, true));
        // Enables the class named by plugin.yml's main; its enable message stays in printed
        // because nothing resets the buffer until the first run.
        host.start();
    }

    /** Carries out the actions and gives what they printed. */
    private String run(String... actions) {
        printed.reset();
        for (String action : actions) {
            host.handle(action);
        }
        return printed.toString();
    }

    /** Alice joins and picks the VIP tag and the Pro suffix in the menu. */
    private String aliceWithVipAndPro() {
        // Each pick closes the inventory, so tags is run again before the second click; as the
        // menu check below shows, slot 0 holds VIP and slot 1 holds Pro.
        return run("join Alice vtags.use vtags.reload vtags.tag.vip vtags.tag.pro",
                "cmd Alice tags", "click Alice 0", "cmd Alice tags", "click Alice 1");
    }

    private File configFile() {
        return new File(dir, "plugins/vTags/config.yml");
    }

    private String savedConfig() throws IOException {
        return new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
    }

    @Test
    void enableWritesTheDefaultsBindsTheCommandsAndSwitchesOffCustomisableTags() throws Exception {
        assertTrue(printed.toString().contains("console: §a[vTags] vTags v1.0 has been enabled!"));
        assertTrue(savedConfig().contains("tagSelected: '&aYou selected the tag %tagname%.'"));
        String console = run("cmd console tags", "cmd console tagcolour prefix VIP");
        assertTrue(console.contains("§cYou have to be an in-game player to use this command!"));
        assertTrue(console.contains("§cYou must be an in-game player to use this command!"));

        // A second Host in its own folder; its constructor repoints Bukkit at it, and the
        // CustomisableTags plug-in is enabled before vTags starts there.
        Host other = new Host(new File(dir, "other"), new PrintStream(printed));
        other.enable(new JavaPlugin() {}, new PluginDescriptionFile(new ByteArrayInputStream("name: CustomisableTags".getBytes())));
        other.start();
        // enable marks CustomisableTags enabled and only disablePlugin removes it, so false shows
        // that vTags disabled it while starting.
        assertFalse(other.isPluginEnabled("CustomisableTags"));
    }

    @Test
    void loginRecordsNewPlayersAndFollowsNameChanges() throws IOException {
        run("join Alice vtags.use vtags.tag.vip");
        assertTrue(savedConfig().contains("tag: ''\n    suffix: ''\n    name: Alice\n"));
        run("cmd Alice tags", "click Alice 0");
        // Host derives a joining player's id from the name the same way, so this login carries
        // Alice's id under a new name.
        UUID alice = UUID.nameUUIDFromBytes("Alice".getBytes());
        host.callEvent(new PlayerLoginEvent(new HostPlayer("Alicia", alice, new PrintStream(printed), null)));
        assertTrue(savedConfig().contains("tag: VIP\n    suffix: ''\n    name: Alicia\n"));
    }

    @Test
    void tagsOpensTheMenuOnlyForPlayersWithVtagsUse() {
        String menu = run("join Alice vtags.use vtags.tag.vip", "cmd Alice tags");
        // Alice holds vtags.tag.vip, so VIP shows as unlocked, while Pro, whose permission she
        // lacks, shows as locked; the clear buttons at 52 and 53 carry no lore.
        assertTrue(menu.endsWith("Alice opened vTags\n"
                + "  0 NAME_TAG &6VIP [§aUnlocked, §aPREFIX, §7For our VIPs.]\n"
                + "  1 PAPER &bPro [§cLocked, §aSUFFIX, §7For our pros.]\n"
                + "  52 GLASS §4Clear Tag null\n"
                + "  53 GLASS §4Clear Suffix null\n"));
        assertTrue(run("join Bob", "cmd Bob tags").endsWith("Bob: §8[§bvTags§8] §cRequired permission node: vtags.use!\n"));
        assertTrue(run("cmd Alice tags VIP now").endsWith("§cCorrect Usage: /tags [help|reload]\n"));
    }

    @Test
    void helpListsTheCommandsAndReloadNeedsVtagsReload() {
        run("join Alice vtags.use");
        assertTrue(run("cmd Alice tags help").endsWith("§atagcolour§8: §6Changes your tag colour.\n"));
        assertTrue(run("cmd Alice tags reload").endsWith("§cRequired permission node: vtags.reload!\n"));
    }

    @Test
    void menuClicksPickUnlockedTagsAndClearThemForGood() throws IOException {
        String picked = aliceWithVipAndPro();
        assertTrue(picked.contains("§aYou selected the tag VIP.\nAlice closed the inventory\n"));
        assertTrue(picked.endsWith("§aYou selected the suffix Pro.\nAlice closed the inventory\n"));
        assertTrue(savedConfig().contains("tag: VIP\n    suffix: Pro\n"));

        run("join Bob vtags.use", "cmd Bob tags");
        // Host prints a took-the-item line only for an uncancelled click, so the empty output
        // shows that both clicks, on a locked tag and on an empty slot, were cancelled silently.
        assertEquals("", run("click Bob 0", "click Bob 10"));
        assertTrue(savedConfig().contains("tag: ''\n    suffix: ''\n    name: Bob\n"));

        String cleared = run("cmd Alice tags", "click Alice 52", "click Alice 53", "cmd Alice tags reload", "chat Alice hi");
        assertTrue(cleared.contains("§aYou removed the tag VIP.\nAlice: §8[§bvTags§8] §aYou removed the suffix Pro.\n"));
        // After both are cleared and the config is reloaded, chat keeps the empty tag frame and
        // drops the suffix part.
        assertTrue(cleared.endsWith("§8[§r§8] §fAlice§8: §rhi\n"));
    }

    @Test
    void chatShowsTheTagAndTheSuffixWhenThereIsOne() {
        aliceWithVipAndPro();
        // Host passes the message as a String.format argument, so the percent sign in 100% comes
        // through unchanged; the suffix frame follows the name.
        assertEquals("§8[§rVIP§8] §fAlice §8[§rPro§8]§8: §r100% sure\n", run("chat Alice 100% sure"));
        assertEquals("§8[§r§8] §fBob§8: §rhi\n", run("join Bob", "chat Bob hi"));
    }

    @Test
    void tagcolourRecoloursOnlyTheSameText() throws IOException {
        aliceWithVipAndPro();
        // Accepted because &c&lvip with its colour codes stripped reads vip, the chosen tag VIP
        // apart from case; the saved value keeps the & codes, in quotes.
        assertTrue(run("cmd Alice tagcolour prefix &c&lvip").endsWith("§aYour tag colour has been changed.\n"));
        assertTrue(run("cmd Alice tagcolour suffix &dPRO").endsWith("§aYour suffix colour has been changed.\n"));
        assertTrue(savedConfig().contains("tag: '&c&lvip'\n    suffix: '&dPRO'\n"));
        assertTrue(run("cmd Alice tagcolour prefix &cHero").endsWith("§cThat is not your tag in new colours.\n"));
        assertTrue(run("cmd Alice tagcolour suffix &cHero").endsWith("§cThat is not your suffix in new colours.\n"));
        assertTrue(run("cmd Alice tagcolour prefix").endsWith("§cCorrect Usage: /tagcolour <prefix|suffix> <new colours>\n"));
    }

    @Test
    void reloadPicksUpNewTagsAndPrefixAndKeepsPicks() throws IOException {
        run("join Alice vtags.use vtags.reload vtags.tag.hero");
        // Adds a Hero prefix tag whose display item 421 Material maps to NAME_TAG, with a
        // configured slot of 3, and changes the prefix.
        String edited = savedConfig().replace("prefix: '&8[&bvTags&8]'", "prefix: '&6[New]'").replace("tags:\n",
                "tags:\n  Hero:\n    tag: '&cHero'\n    type: prefix\n    permission: vtags.tag.hero\n    displayItem: 421\n    slot: 3\n    lore: []\n");
        Files.write(configFile().toPath(), edited.getBytes(StandardCharsets.UTF_8));
        assertTrue(run("cmd Alice tags reload").endsWith("Alice: §6[New] §aThe configuration has been reloaded.\n"));

        String picked = run("cmd Alice tags", "click Alice 2", "chat Alice hi");
        // Configured slot 3 appears at menu slot 2, and Alice's vtags.tag.hero unlocks it.
        assertTrue(picked.contains("  2 NAME_TAG &cHero [§aUnlocked, §aPREFIX]\n"));
        // The chat frame shows the name Hero without its &c code.
        assertTrue(picked.endsWith("Alice: §6[New] §aYou selected the tag Hero.\nAlice closed the inventory\n§8[§rHero§8] §fAlice§8: §rhi\n"));
        assertTrue(savedConfig().contains("tag: Hero\n"));
    }
}
