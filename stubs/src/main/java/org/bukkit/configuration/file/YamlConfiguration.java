// Stand-in for the Bukkit API (not the real Bukkit): a FileConfiguration written and read as YAML through
// SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	private static Yaml yaml() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options);
	}

	@Override
	public String saveToString() {
		return yaml().dump(getValues());
	}

	@Override
	@SuppressWarnings("unchecked")
	public void loadFromString(String contents) throws InvalidConfigurationException {
		Object loaded;
		try {
			loaded = yaml().load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
		if (loaded != null && !(loaded instanceof Map)) {
			throw new InvalidConfigurationException("The top level is not a map of keys");
		}
		setValues(loaded == null ? new LinkedHashMap<>() : (Map<String, Object>) loaded);
	}

	/** A missing file gives an empty configuration; an unreadable one is reported and left empty. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try {
				config.load(file);
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			}
		}
		return config;
	}
}
