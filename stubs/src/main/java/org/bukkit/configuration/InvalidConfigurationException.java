// Stand-in for the Bukkit API (not the real Bukkit): thrown when a configuration file holds no valid configuration.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

	public InvalidConfigurationException(String message) {
		super(message);
	}

	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
