// Stand-in for the host (Minecraft 1.20.1): a literal or translatable text; keys resolve through assets/<namespace>/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class MutableComponent implements Component {
	private static final Map<String, Map<String, String>> LANGS = new HashMap<>();
	private final String text;
	private final String key;

	MutableComponent(String text, String key) {
		this.text = text;
		this.key = key;
	}

	@Override
	public String getString() {
		if (text != null)
			return text;
		String[] parts = key.split("\\.");
		// Only the lang file named by the key's second dot segment is searched, while the game
		// merges every namespace's file.
		String namespace = parts.length > 1 ? parts[1] : "minecraft";
		return LANGS.computeIfAbsent(namespace, MutableComponent::load).getOrDefault(key, key);
	}

	private static Map<String, String> load(String namespace) {
		try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
			if (in == null)
				return Map.of();
			return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {
			}.getType());
		} catch (java.io.IOException e) {
			return Map.of();
		}
	}

	@Override
	public String toString() {
		return getString();
	}
}
