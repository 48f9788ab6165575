// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueOutput {
	public final Map<String, Object> values = new HashMap<>();

	public void putBoolean(String key, boolean value) { values.put(key, value); }
	public void putString(String key, String value) { values.put(key, value); }
}
