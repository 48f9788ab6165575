// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

	public int execute(String input, S source) throws CommandSyntaxException {
		ArgumentBuilder<S, ?> node = root;
		Map<String, Object> arguments = new HashMap<>();
		// Input is split on spaces here, so no argument can span several words, unlike Brigadier's
		// quoted and greedy strings.
		for (String word : input.trim().split(" +")) {
			ArgumentBuilder<S, ?> next = null;
			for (ArgumentBuilder<S, ?> child : node.getArguments()) {
				if (!child.getRequirement().test(source)) continue;
				Object value = child.parse(word);
				if (value != null) {
					arguments.put(child.getName(), value);
					next = child;
					break;
				}
			}
			if (next == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
			node = next;
		}
		if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
}
