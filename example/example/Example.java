/*
 * Runs the Fromville mod without a client. It first starts the mod: with "forge" as the first
 * argument through ModLoader and its Forge classes, otherwise through each Fabric main entrypoint
 * and then each client entrypoint. It then lays a stone floor in the overworld, adds a player at
 * permission level 2 and ticks a minute of night. Each line from standard input then runs as a
 * command from that player, and a syntax error goes back to the player in chat. When input ends,
 * time jumps to morning and one more second is ticked.
 */
package example;

import com.lorredor.fromville.FromvilleForge;
import com.lorredor.fromville.FromvilleForgeClient;
import com.lorredor.fromville.client.FromvilleClient;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod (fabric or forge), runs a minute of night, the player's commands from standard input, then dawn. */
public final class Example {
	public static void main(String[] args) throws Exception {
		// Game output to standard output, whatever level Maven's own logging is set to.
		System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
		System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
		System.setProperty("org.slf4j.simpleLogger.showThreadName", "false");
		System.setProperty("org.slf4j.simpleLogger.showShortLogName", "true");
		// Only an exact first argument of "forge" takes the Forge path; no argument, or any other
		// one, takes the Fabric path.
		if (args.length > 0 && args[0].equals("forge")) {
			ModLoader.load(FromvilleForge.class, FromvilleForgeClient.class, FromvilleClient.class);
		} else {
			FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
			FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
					.forEach(ClientModInitializer::onInitializeClient);
		}

		MinecraftServer server = new MinecraftServer();
		ServerLevel level = server.overworld();
		for (int x = -100; x <= 100; x++) {
			for (int z = -100; z <= 100; z++) {
				// This fills a 201 by 201 square, x and z from -100 to 100, at y 63, so the player
				// placed at y 64 stands on it; flag 3 asks for neighbour and client updates.
				level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
			}
		}
		ServerPlayer player = new ServerPlayer(level, "Boyd");
		player.permissionLevel = 2;
		player.setPos(0.5, 64, 0.5);
		level.addFreshEntity(player);
		// Day time 13000 is night, and 1200 ticks at 20 per second make one minute of it before
		// any input is read.
		level.setDayTime(13000);
		for (int tick = 0; tick < 1200; tick++) server.tickServer();

		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; ) {
			try {
				// A leading slash is dropped, so "/cmd" and "cmd" run alike; each line gets a new
				// source stack for the player.
				server.getCommands().getDispatcher().execute(line.strip().replaceFirst("^/", ""),
						player.createCommandSourceStack());
			} catch (CommandSyntaxException e) {
				player.createCommandSourceStack().sendFailure(Component.literal(e.getMessage()));
			}
		}

		// Time 24000 starts the next day; the 20 ticks that follow are one second for morning to
		// take effect.
		level.setDayTime(24000);
		for (int tick = 0; tick < 20; tick++) server.tickServer();
	}
}
