// Stand-in for the host (Forge 47): one Capability per type name.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
	private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static <T> Capability<T> get(CapabilityToken<T> token) {
		return (Capability<T>) get(token.getType());
	}

	private static synchronized Capability<?> get(String type) {
		return CAPABILITIES.computeIfAbsent(type, Capability::new);
	}
}
