// Stand-in for Brigadier.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<?> type;
	private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	private Command<S> command;
	private Predicate<S> requirement = source -> true;

	ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

	protected abstract T getThis();

	public T then(ArgumentBuilder<S, ?> argument) {
		arguments.add(argument);
		return getThis();
	}

	public T executes(Command<S> command) { this.command = command; return getThis(); }
	public T requires(Predicate<S> requirement) { this.requirement = requirement; return getThis(); }
	public String getName() { return name; }
	public List<ArgumentBuilder<S, ?>> getArguments() { return arguments; }
	public Command<S> getCommand() { return command; }
	public Predicate<S> getRequirement() { return requirement; }

	/**
	 * Parsing sits on the builder in this stub; in Brigadier, builders only build command nodes
	 * and the nodes parse.
	 */
	public Object parse(String word) throws CommandSyntaxException {
		return type != null ? type.parse(word) : name.equals(word) ? word : null;
	}
}
