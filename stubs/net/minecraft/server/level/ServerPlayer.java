// Stand-in for Minecraft.
package net.minecraft.server.level;

import com.mojang.logging.LogUtils;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import org.slf4j.Logger;

public class ServerPlayer extends Player {
	private static final Logger LOGGER = LogUtils.getLogger();

	private final String name;
	public int permissionLevel;
	public boolean spectator;
	public final List<Component> messages = new ArrayList<>();

	public ServerPlayer(ServerLevel level, String name) { super(level); this.name = name; }

	/**
	 * Messages are kept in a list and logged here, not sent to a client as in Minecraft.
	 */
	public void sendSystemMessage(Component message) {
		messages.add(message);
		LOGGER.info("[chat to {}] {}", name, message.getString());
	}

	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this); }

	public ServerLevel level() { return (ServerLevel) super.level(); }

	public boolean isSpectator() { return spectator; }

	public Component getName() { return Component.literal(name); }

	public String getScoreboardName() { return name; }
}
