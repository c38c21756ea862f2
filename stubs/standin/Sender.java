// A command sender of the stand-in host: it prints what it is sent; null permissions mean it has them all.
package standin;

import java.io.PrintStream;
import java.util.Collection;
import org.bukkit.command.CommandSender;

public class Sender implements CommandSender {
    final String name;
    final PrintStream out;
    private final Collection<String> permissions;

    Sender(String name, PrintStream out, Collection<String> permissions) {
        this.name = name;
        this.out = out;
        this.permissions = permissions;
    }

    public void sendMessage(String message) { out.println(name + ": " + message); }

    public String getName() { return name; }

    public boolean hasPermission(String node) { return permissions == null || permissions.contains(node); }
}
