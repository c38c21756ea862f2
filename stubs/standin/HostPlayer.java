// A player of the stand-in host: it prints the inventories it opens and closes.
package standin;

import java.io.PrintStream;
import java.util.Collection;
import java.util.UUID;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HostPlayer extends Sender implements Player {
    private final UUID id;
    Inventory open;

    public HostPlayer(String name, UUID id, PrintStream out, Collection<String> permissions) {
        super(name, out, permissions);
        this.id = id;
    }

    public UUID getUniqueId() { return id; }

    public InventoryView openInventory(Inventory inventory) {
        open = inventory;
        out.println(name + " opened " + inventory.getName());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                out.println("  " + slot + " " + item.getType() + " " + meta.getDisplayName() + " " + meta.getLore());
            }
        }
        // Always gives null in this stub, unlike Bukkit, which returns the view of the newly
        // opened inventory.
        return null;
    }

    public void closeInventory() {
        open = null;
        out.println(name + " closed the inventory");
    }
}
