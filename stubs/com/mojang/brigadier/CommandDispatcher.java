// Stand-in for the host (Brigadier): the command tree; execute walks it word by word, literals before arguments, skipping nodes the source may not use.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public CommandNode<S> getRoot() {
		return root;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		CommandNode<S> node = root;
		Map<String, Object> arguments = new HashMap<>();
		// Trims the input and splits it on runs of spaces, so doubled or trailing spaces pass
		// here; Brigadier's reader rejects them.
		for (String word : input.trim().split(" +")) {
			CommandNode<S> next = null;
			CommandSyntaxException error = null;
			for (CommandNode<S> child : node.getChildren().values())
				if (child.getType() == null && child.getName().equals(word) && child.canUse(source))
					next = child;
			for (CommandNode<S> child : node.getChildren().values()) {
				if (next != null)
					break;
				if (child.getType() != null && child.canUse(source)) {
					try {
						arguments.put(child.getName(), child.getType().parse(word));
						next = child;
					} catch (CommandSyntaxException e) {
						error = e;
					}
				}
			}
			if (next == null)
				throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command: " + input);
			node = next;
		}
		if (node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source, arguments, input));
	}
}
