// Stand-in for Minecraft.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public record PathfindingContext(Level level, Mob mob) {}
