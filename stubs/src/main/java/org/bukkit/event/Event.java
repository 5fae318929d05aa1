// Stand-in for the Bukkit API (not the real Bukkit): the base of every event that PluginManager.callEvent hands to listeners.
package org.bukkit.event;

public abstract class Event {
}
