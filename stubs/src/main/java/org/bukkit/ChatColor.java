// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char alternate, String text) {
		// Unlike Bukkit, uppercase codes stay untranslated.
		return text.replaceAll(alternate + "(?=[0-9a-fk-or])", "\u00a7");
	}
}
