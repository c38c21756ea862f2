// Stands in for Bukkit's ChatColor: the colours the plug-in uses and the colour code helpers.
package org.bukkit;

public enum ChatColor {
    /**
     * Only four colours exist; Bukkit's ChatColor has every colour and format code.
     */
    YELLOW('e'), GREEN('a'), RED('c'), DARK_RED('4');

    private static final String CODES = "0123456789abcdefklmnor";
    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "§" + code; }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && CODES.indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
                chars[i] = '§';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)§[" + CODES + "]", "");
    }
}
