// Stand-in for Minecraft's chat Component.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.ChatFormatting;

public final class Component {
	private static Map<String, String> language;

	private final String text;
	private final boolean translate;
	private final Object[] args;
	public final Set<ChatFormatting> styles = EnumSet.noneOf(ChatFormatting.class);

	private Component(String text, boolean translate, Object[] args) {
		this.text = text;
		this.translate = translate;
		this.args = args;
	}

	public static Component literal(String text) { return new Component(text, false, new Object[0]); }
	public static Component translatable(String key, Object... args) { return new Component(key, true, args); }

	public Component withStyle(ChatFormatting... formats) {
		styles.addAll(Arrays.asList(formats));
		return this;
	}

	public String getKey() { return text; }

	public String getString() {
		if (!translate) return text;
		Object[] resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
		return String.format(language().getOrDefault(text, text), resolved);
	}

	/** The en_us lines of every namespace on the class path. */
	static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			try {
				for (URL url : java.util.Collections.list(Component.class.getClassLoader().getResources("assets"))) {
					if (!"file".equals(url.getProtocol())) continue;
					for (String ns : new java.io.File(url.toURI()).list()) {
						URL lang = Component.class.getClassLoader().getResource("assets/" + ns + "/lang/en_us.json");
						if (lang == null) continue;
						try (var reader = new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8)) {
							language.putAll(new Gson().<Map<String, String>>fromJson(reader,
									new TypeToken<Map<String, String>>() {}.getType()));
						}
					}
				}
			} catch (Exception e) { throw new IllegalStateException("Could not read the language files", e); }
		}
		return language;
	}

	@Override
	public String toString() { return getString(); }
}
