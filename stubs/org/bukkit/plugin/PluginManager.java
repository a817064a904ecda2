// Bukkit stand-in
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	JavaPlugin plugin;
	List<Listener> listeners = new ArrayList<Listener>();
	public JavaPlugin loadPlugin() throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.yml.get("main")).newInstance();
		return plugin.load(description);
	}
	/**
	 * Knows one plugin, not each loaded one as Bukkit does.
	 */
	public JavaPlugin getPlugin(String name) { return plugin.getDescription().getName().equals(name) ? plugin : null; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public void callEvent(Object event) {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					try { method.invoke(listener, event); } catch (Exception e) { throw new RuntimeException(e); }
	}
}
