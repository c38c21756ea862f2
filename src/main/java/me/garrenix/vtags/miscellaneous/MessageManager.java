/*
 * Sends chat to a command sender after turning & colour codes into colours, either after the
 * config's "prefix" value or with no prefix; the permission and usage helpers each send two
 * prefixed lines through sendMessage.
 */
package me.garrenix.vtags.miscellaneous;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class MessageManager {

	/**
	 * Both the prefix, read from the current config, and the message support & colour codes.
	 */
	public static void sendMessage(CommandSender sender, String message) {
		message = ChatColor.translateAlternateColorCodes('&', message);  
	    // The prefix is read from the config on every call, and one space separates it from the
	    // message.
	    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
			Utils.getInstance().getConfig().getString("prefix")) + " " + message);
	}
	
	public static void sendNoprefixMessage(CommandSender sender, String message) {
		message = ChatColor.translateAlternateColorCodes('&', message);  
		sender.sendMessage(message);
	}

	public static void sendNopermissionMessage(CommandSender sender, String node) {
		sendMessage(sender, "&cYou do not have permission to perform that command.");
		// stripColor removes existing colour codes from the node, but any & codes left in it are
		// still turned into colours by sendMessage.
		sendMessage(sender, "&cRequired permission node: " + ChatColor.stripColor(node) + "!");
	}
	
	public static void sendIncorrectargsMessage(CommandSender sender, String usage) {
		sendMessage(sender, "&cYou have specified an incorrect amount of arguments!");
		// The usage text is added as given, so & codes in it also become colours.
		sendMessage(sender, "&cCorrect Usage: " + usage);
	}

}
