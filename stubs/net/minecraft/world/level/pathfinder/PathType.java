// Stand-in for Minecraft.
package net.minecraft.world.level.pathfinder;

/**
 * Much shorter than the game's list.
 */
public enum PathType { BLOCKED, OPEN, WALKABLE, DOOR_WOOD_CLOSED, DOOR_IRON_CLOSED, DOOR_OPEN }
