// Stand-in for Minecraft.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.File;
import java.net.URL;
import java.nio.file.*;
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

	public Component withStyle(ChatFormatting... formats) { styles.addAll(Arrays.asList(formats)); return this; }

	public String getKey() { return text; }

	public String getString() {
		if (!translate) return text;
		Object[] resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
		return String.format(language().getOrDefault(text, text), resolved);
	}

	static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			try {
				for (URL url : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
					// Only directories named assets on the class path are read, so language files
					// packed in jars are skipped, unlike Minecraft.
					if (!url.getProtocol().equals("file")) continue;
					for (File namespace : new File(url.toURI()).listFiles()) {
						Path file = namespace.toPath().resolve("lang/en_us.json");
						if (!Files.exists(file)) continue;
						JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
								.forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
					}
				}
			} catch (Exception e) { throw new IllegalStateException("Could not read the language files", e); }
		}
		return language;
	}
}
