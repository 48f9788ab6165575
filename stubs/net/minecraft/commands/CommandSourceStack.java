// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final ServerPlayer player;

	public CommandSourceStack(ServerPlayer player) { this.player = player; }
	public Vec3 getPosition() { return player.position(); }
	public ServerLevel getLevel() { return player.level(); }
	public Entity getEntity() { return player; }
	public boolean hasPermission(int level) { return player.permissionLevel >= level; }

	/**
	 * broadcastToAdmins is ignored here; in Minecraft it can also send the message to other
	 * operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
		player.sendSystemMessage(message.get());
	}

	public void sendFailure(Component message) { player.sendSystemMessage(message.withStyle(ChatFormatting.RED)); }
}
