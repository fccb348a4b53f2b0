// Stand-in for the host (Brigadier): a parsed command's source and arguments.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
	private final S source;
	private final Map<String, Object> arguments;
	private final String input;

	public CommandContext(S source, Map<String, Object> arguments, String input) {
		this.source = source;
		this.arguments = arguments;
		this.input = input;
	}

	public S getSource() {
		return source;
	}

	public <V> V getArgument(String name, Class<V> type) {
		Object value = arguments.get(name);
		if (value == null)
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		// A wrong type throws ClassCastException here; Brigadier throws IllegalArgumentException.
		return type.cast(value);
	}
}
