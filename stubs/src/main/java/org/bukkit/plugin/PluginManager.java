// Stand-in for Bukkit's PluginManager: loads plug-ins, hands them events and commands.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Map<String, Command> labels = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public PluginManager(Server server, File pluginsFolder, List<String> names) throws Exception {
		// Unlike Bukkit, which loads plug-in jars from the folder, this reads every plugin.yml on
		// the class path; an empty name list keeps all of them.
		for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
			Map<String, Object> description = new Yaml().load(url.openStream());
			String name = (String) description.get("name");
			if (!names.isEmpty() && !names.contains(name))
				continue;
			Plugin plugin = (Plugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
			plugin.server = server;
			plugin.name = name;
			plugin.dataFolder = new File(pluginsFolder, name);
			((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of())).forEach((label, options) -> {
				Command command = new Command();
				plugin.commands.put(label, command);
				labels.put(label, command);
				((List<String>) options.getOrDefault("aliases", List.of())).forEach(alias -> labels.put(alias, command));
			});
			plugins.put(name, plugin);
		}
	}

	public Collection<Plugin> getPlugins() {
		return plugins.values();
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Unlike Bukkit, this ignores priority and cancellation, runs listeners in registration order,
	 * and lets a handler's exception propagate instead of logging it.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}

	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		Command command = labels.get(words[0]);
		if (command == null)
			sender.sendMessage("Unknown command");
		else
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
