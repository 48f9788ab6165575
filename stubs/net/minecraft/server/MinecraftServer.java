// Stand-in for Minecraft.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD);
	private final Commands commands = new Commands(Commands.CommandSelection.DEDICATED);

	public ServerLevel overworld() { return overworld; }
	public Commands getCommands() { return commands; }

	/**
	 * Ticks only the overworld and fires only end-of-tick events, unlike Minecraft's full server
	 * tick.
	 */
	public void tickServer() {
		overworld.tick();
		ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(overworld);
		TickEvent.LevelTickEvent.Post.BUS.post(new TickEvent.LevelTickEvent.Post(overworld));
	}
}
