// Stand-in for the host (Brigadier): a decimal number argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
	public static DoubleArgumentType doubleArg() {
		return new DoubleArgumentType();
	}

	public static double getDouble(CommandContext<?> context, String name) {
		return context.getArgument(name, Double.class);
	}

	@Override
	public Double parse(String word) throws CommandSyntaxException {
		try {
			// A leading plus passes here; Brigadier's number reader does not accept one.
			if (word.matches("[-+]?[0-9.]+"))
				return Double.parseDouble(word);
		} catch (NumberFormatException e) {
			// reported below
		}
		throw new CommandSyntaxException("Invalid double '" + word + "'");
	}
}
