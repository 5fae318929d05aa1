// Stand-in for the Bukkit API (not the real Bukkit): a plug-in that the server has loaded.
package org.bukkit.plugin;

public interface Plugin {
}
