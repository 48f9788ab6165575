/*
 * Registers /fromville with two subcommands. "protected" reports whether the sender's position is
 * protected by a talisman and returns 1 or 0. "target" is for gamemasters only: it makes the
 * selected mobs target one entity and returns how many were changed.
 */
package com.lorredor.fromville.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.lorredor.fromville.world.TalismanProtection;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public final class FromvilleCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("fromville")
                .then(Commands.literal("protected")
                        .executes(ctx -> checkProtected(ctx.getSource())))
                .then(Commands.literal("target")
                        .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .then(Commands.argument("monsters", EntityArgument.entities())
                                .then(Commands.argument("target", EntityArgument.entity())
                                        .executes(ctx -> setTarget(
                                                ctx.getSource(),
                                                EntityArgument.getEntities(ctx, "monsters"),
                                                EntityArgument.getEntity(ctx, "target"))))))
        );
    }

    private static int checkProtected(CommandSourceStack source) {
        // Rounds the sender's exact position down to the block that contains it.
        BlockPos pos = BlockPos.containing(source.getPosition());
        boolean isProtected = TalismanProtection.isProtected(source.getLevel(), pos);
        source.sendSuccess(() -> Component.translatable(
                isProtected ? "commands.fromville.protected.yes" : "commands.fromville.protected.no"), false);
        // The return value is the command's result, so other commands can test it.
        return isProtected ? 1 : 0;
    }

    private static int setTarget(CommandSourceStack source, Collection<? extends Entity> monsters, Entity target) throws CommandSyntaxException {
        // Mob.setTarget takes a LivingEntity, so any other kind of target fails and returns 0
        // without touching the mobs.
        if (target instanceof LivingEntity living) {
            int count = 0;
            for (Entity entity : monsters) {
                // Skips non-mobs and never makes a mob target itself. For example, if the selector
                // matches two zombies and an item and the target is one of those zombies, the
                // count is 1.
                if (entity instanceof Mob mob && mob != target) {
                    mob.setTarget(living);
                    count++;
                }
            }
            // An effectively final copy, so the message lambda can capture the count.
            int targeted = count;
            // The true flag also sends the feedback to other operators.
            source.sendSuccess(() -> Component.literal("Set target for " + targeted + " mob(s)"), true);
            return count;
        }
        source.sendFailure(Component.literal("Target must be a living entity"));
        return 0;
    }

    private FromvilleCommands() {}
}
