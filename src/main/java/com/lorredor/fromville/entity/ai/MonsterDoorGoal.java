package com.lorredor.fromville.entity.ai;

import com.lorredor.fromville.world.TalismanProtection;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

/**
 * Like {@link OpenDoorGoal}, but never toggles a door that a talisman holds shut.
 */
public class MonsterDoorGoal extends OpenDoorGoal {

    public MonsterDoorGoal(Mob mob) {
        // true asks the parent to close the door again once the mob has passed through.
        super(mob, true);
    }

    @Override
    public boolean canUse() {
        if (!mob.horizontalCollision) return false;
        Path path = mob.getNavigation().getPath();
        if (path == null || path.isDone()) return false;
        // Check the path nodes up to two past the next one for a door within reach.
        hasDoor = false;
        // Scans from the first node up to two past the next one, capped by the node count so short
        // paths stay in range.
        for (int i = 0; i < Math.min(path.getNextNodeIndex() + 2, path.getNodeCount()); i++) {
            Node node = path.getNode(i);
            BlockPos pos = new BlockPos(node.x, node.y + 1, node.z);
            // 2.25 is 1.5 squared, and the mob's own Y is used so only the horizontal offset
            // counts.
            if (mob.distanceToSqr(pos.getX(), mob.getY(), pos.getZ()) <= 2.25 && isDoor(pos)) {
                doorPos = pos;
                hasDoor = true;
                break;
            }
        }
        if (!hasDoor) { // Fall back to whatever the mob is walking into.
            doorPos = mob.blockPosition().above();
            hasDoor = isDoor(doorPos);
        }
        // A door a talisman protects is never returned, so the parent never toggles it.
        return hasDoor && mob.level() instanceof ServerLevel level
                && !TalismanProtection.isProtected(level, doorPos);
    }

    private boolean isDoor(BlockPos pos) {
        return mob.level().getBlockState(pos).getBlock() instanceof DoorBlock;
    }
}
