// Stand-in for Minecraft.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityArgument implements ArgumentType<String> {
	private final boolean single;

	private EntityArgument(boolean single) { this.single = single; }
	public static EntityArgument entities() { return new EntityArgument(false); }
	public static EntityArgument entity() { return new EntityArgument(true); }

	public String parse(String word) throws CommandSyntaxException {
		// Only @e, @s and @p exist here; Minecraft also has @a, @r and bracketed selector options.
		if (word.startsWith("@") && !List.of("@e", "@s", "@p").contains(word)) {
			throw new CommandSyntaxException("Unknown selector type '" + word + "'");
		}
		if (single && word.equals("@e")) {
			throw new CommandSyntaxException("Only one entity is allowed, but the provided selector allows more than one");
		}
		return word;
	}

	public static Collection<? extends Entity> getEntities(CommandContext<CommandSourceStack> context, String name)
			throws CommandSyntaxException {
		CommandSourceStack source = context.getSource();
		List<Entity> found = new ArrayList<>();
		Vec3 pos = source.getPosition();
		switch (context.getArgument(name, String.class)) {
			case "@e" -> source.getLevel().getAllEntities().forEach(found::add);
			case "@s" -> found.add(source.getEntity());
			case "@p" -> found.add(source.getLevel().getNearestPlayer(pos.x, pos.y, pos.z, -1, false));
			// A bare word matches any entity's scoreboard name here, whereas Minecraft takes a
			// bare word as a player name or a UUID.
			case String who -> source.getLevel().getAllEntities().forEach(e -> {
				if (e.getScoreboardName().equals(who)) found.add(e);
			});
		}
		found.removeIf(e -> e == null || !e.isAlive());
		if (found.isEmpty()) throw new CommandSyntaxException("No entity was found");
		return found;
	}

	public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return getEntities(context, name).iterator().next();
	}
}
