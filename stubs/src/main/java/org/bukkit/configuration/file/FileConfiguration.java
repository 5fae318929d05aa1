// Stand-in for the Bukkit API (not the real Bukkit): a configuration of nested sections, named by dotted
// paths, that is saved to and loaded from a file. Defaults fill the keys that are missing once
// options().copyDefaults(true) is set; values already there stay.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration {

	private Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();
	private boolean copyDefaults;

	public class Options {
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public Options options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = defaults;
		for (int i = 0; i < keys.length - 1; i++) {
			section = section(section, keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/**
	 * Where the key is missing, this stub returns a value set by addDefault ahead of def, while
	 * Bukkit's getBoolean(path, def) returns def then and ignores those defaults.
	 */
	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	public abstract String saveToString();

	public abstract void loadFromString(String contents) throws InvalidConfigurationException;

	/** The values to write: with copyDefaults set, the defaults first fill the missing keys. */
	protected Map<String, Object> getValues() {
		if (copyDefaults) {
			copy(defaults, values);
		}
		return values;
	}

	protected void setValues(Map<String, Object> values) {
		this.values = values;
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Object node, String path) {
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> section(Map<String, Object> parent, String key) {
		Object child = parent.get(key);
		if (!(child instanceof Map)) {
			child = new LinkedHashMap<String, Object>();
			parent.put(key, child);
		}
		return (Map<String, Object>) child;
	}

	@SuppressWarnings("unchecked")
	private static void copy(Map<String, Object> from, Map<String, Object> into) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			if (entry.getValue() instanceof Map) {
				if (!into.containsKey(entry.getKey()) || into.get(entry.getKey()) instanceof Map) {
					copy((Map<String, Object>) entry.getValue(), section(into, entry.getKey()));
				}
			} else {
				into.putIfAbsent(entry.getKey(), entry.getValue());
			}
		}
	}
}
