// Stands in for Bukkit's Material: the materials the plug-in and its config.yml use, by id.
package org.bukkit;

public enum Material {
    GLASS(20), PAPER(339), NAME_TAG(421);

    private final int id;

    Material(int id) { this.id = id; }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) return material;
        }
        return null;
    }
}
