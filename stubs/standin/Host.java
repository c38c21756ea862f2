// The stand-in host for Bukkit 1.8.8: it loads and enables the plug-in, then relays what players do, one line each.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Host implements Server, PluginManager {
    private final File folder;
    private final PrintStream out;
    private final ConsoleCommandSender console;
    private final List<Plugin> plugins = new ArrayList<>();
    private final Set<Plugin> enabled = new HashSet<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, HostPlayer> players = new HashMap<>();
    private JavaPlugin plugin;

    public Host(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        console = new Console(out);
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Host host = new Host(new File("."), System.out);
        host.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        do {
            line = in.readLine();
        } while (host.handle(line == null ? "stop" : line));
    }

    public void start() throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        enable(plugin, description);
    }

    public void enable(JavaPlugin plugin, PluginDescriptionFile description) {
        plugin.init(description, new File(folder, "plugins/" + description.getName()));
        plugins.add(plugin);
        plugin.onEnable();
        // Marked enabled only after onEnable returns, so during onEnable the plug-in reads as
        // disabled; Bukkit marks it enabled first.
        enabled.add(plugin);
    }

    public boolean handle(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "join":
                    UUID id = UUID.nameUUIDFromBytes(words[1].getBytes());
                    HostPlayer joined = new HostPlayer(words[1], id, out, Arrays.asList(words).subList(2, words.length));
                    players.put(words[1], joined);
                    callEvent(new PlayerLoginEvent(joined));
                    break;
                case "cmd":
                    CommandSender sender = words[1].equals("console") ? console : player(words[1]);
                    plugin.getCommand(words[2]).execute(sender, words[2], Arrays.copyOfRange(words, 3, words.length));
                    break;
                case "click":
                    HostPlayer clicker = player(words[1]);
                    int slot = Integer.parseInt(words[2]);
                    if (clicker.open == null) throw new IllegalStateException(clicker.name + " has no inventory open");
                    InventoryClickEvent click = new InventoryClickEvent(clicker, clicker.open, clicker.open.getItem(slot));
                    callEvent(click);
                    // An uncancelled click only prints; Bukkit would let the player take the item.
                    if (!click.isCancelled()) out.println(clicker.name + " took the item in slot " + slot);
                    break;
                case "chat":
                    HostPlayer chatter = player(words[1]);
                    AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(chatter, line.trim().split(" +", 3)[2]);
                    callEvent(chat);
                    out.println(String.format(chat.getFormat(), chatter.name, chat.getMessage()));
                    break;
                case "stop":
                    disablePlugin(plugin);
                    return false;
                default:
                    out.println("unknown action: " + words[0]);
            }
        } catch (RuntimeException e) {
            out.println("cannot do '" + line + "': " + e);
        }
        return true;
    }

    private HostPlayer player(String name) {
        HostPlayer player = players.get(name);
        if (player == null) throw new IllegalArgumentException(name + " has not joined");
        return player;
    }

    public PluginManager getPluginManager() { return this; }

    public ConsoleCommandSender getConsoleSender() { return console; }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Any size is accepted; Bukkit requires a multiple of nine.
        ItemStack[] items = new ItemStack[size];
        return new Inventory() {
            public String getName() { return title; }

            public int getSize() { return size; }

            public ItemStack getItem(int index) { return items[index]; }

            public void setItem(int index, ItemStack item) { items[index] = item; }
        };
    }

    public Plugin getPlugin(String name) {
        for (Plugin each : plugins) {
            if (each.getDescription().getName().equals(name)) return each;
        }
        return null;
    }

    public boolean isPluginEnabled(String name) { return enabled.contains(getPlugin(name)); }

    public void disablePlugin(Plugin plugin) {
        // Listeners stay registered after this; Bukkit unregisters a disabled plug-in's listeners.
        if (enabled.remove(plugin)) plugin.onDisable();
    }

    /**
     * The plug-in argument is ignored; Bukkit ties listeners to their plug-in and refuses them
     * from one that is not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in listener and getMethods order, which Java leaves unspecified;
                // Bukkit orders them by priority.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        out.println("error in " + method.getName() + ": " + e.getCause());
                    }
                }
            }
        }
    }

    private static class Console extends Sender implements ConsoleCommandSender {
        Console(PrintStream out) { super("console", out, null); }
    }
}
