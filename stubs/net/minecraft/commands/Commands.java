// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraftforge.event.RegisterCommandsEvent;

public class Commands {
	public static final int LEVEL_GAMEMASTERS = 2;

	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands(CommandSelection selection) {
		// This stub registers none of the game's own commands and passes null as the registry
		// access, unlike Minecraft, which builds its built-in commands first.
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, selection);
		RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public static Predicate<CommandSourceStack> hasPermission(int level) {
		return source -> source.hasPermission(level);
	}

	public enum CommandSelection { DEDICATED }
}
