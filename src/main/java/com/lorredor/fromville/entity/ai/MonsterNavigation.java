/*
 * Gives monsters ground pathfinding in which closed wooden and iron doors under a talisman's
 * protection are treated apart from other doors. While the flag is on, such doors count as walls,
 * so paths go around them; while it is off, they count as open doors. The check runs only in a
 * server level. The flag is read each time the evaluator judges a node, so a change takes effect
 * in later path searches.
 */
package com.lorredor.fromville.entity.ai;

import com.lorredor.fromville.world.TalismanProtection;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.PathfindingContext;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

/** Ground navigation that, while {@code talismansBlockDoors} is on, walls off closed doors a talisman protects. */
public class MonsterNavigation extends GroundPathNavigation {
    private boolean talismansBlockDoors = true;

    public MonsterNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    public void setTalismansBlockDoors(boolean talismansBlockDoors) {
        this.talismansBlockDoors = talismansBlockDoors;
    }

    @Override
    protected PathFinder createPathFinder(int maxVisitedNodes) {
        nodeEvaluator = new WalkNodeEvaluator() {
            @Override
            public PathType getPathType(PathfindingContext context, int x, int y, int z) {
                PathType type = super.getPathType(context, x, y, z);
                if ((type == PathType.DOOR_WOOD_CLOSED || type == PathType.DOOR_IRON_CLOSED)
                        && level instanceof ServerLevel server
                        && TalismanProtection.isProtected(server, new BlockPos(x, y, z))) {
                    // With the flag off, a protected closed door is reported as open, so a path
                    // may go straight through it.
                    return talismansBlockDoors ? PathType.BLOCKED : PathType.DOOR_OPEN;
                }
                return type;
            }
        };
        // This lets paths use closed doors that getPathType leaves unchanged; protected doors have
        // already been decided above.
        nodeEvaluator.setCanPassDoors(true);
        return new PathFinder(nodeEvaluator, maxVisitedNodes);
    }
}
