// Stand-in for the host (Brigadier): a literal or argument node with its requirement, command and children.
package com.mojang.brigadier.tree;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

public class CommandNode<S> {
	private final String name;
	private final ArgumentType<?> type;
	private final Predicate<S> requirement;
	private final Command<S> command;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

	public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command) {
		this.name = name;
		this.type = type;
		this.requirement = requirement;
		this.command = command;
	}

	public String getName() {
		return name;
	}

	/** Null for a literal. */
	public ArgumentType<?> getType() {
		return type;
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	public Command<S> getCommand() {
		return command;
	}

	public Map<String, CommandNode<S>> getChildren() {
		return children;
	}

	/**
	 * A same-named child replaces the old one here; Brigadier merges them, keeping their children.
	 */
	public void addChild(CommandNode<S> node) {
		children.put(node.name, node);
	}
}
