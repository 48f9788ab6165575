// Stand-in for Fabric API.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.commands.*;

public interface CommandRegistrationCallback {
	Event<CommandRegistrationCallback> EVENT = new Event<>(listeners -> (dispatcher, access, environment) ->
			listeners.forEach(l -> l.register(dispatcher, access, environment)));

	/**
	 * Registry access is an untyped Object, unlike Fabric's.
	 */
	void register(CommandDispatcher<CommandSourceStack> dispatcher, Object registryAccess,
				  Commands.CommandSelection environment);
}
