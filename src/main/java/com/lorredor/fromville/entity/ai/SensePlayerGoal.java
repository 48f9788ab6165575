package com.lorredor.fromville.entity.ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;

/**
 * Target selector that acquires the nearest player with no line-of-sight requirement, and only
 * players.
 */
public class SensePlayerGoal extends NearestAttackableTargetGoal<Player> {

    public SensePlayerGoal(Mob mob) {
        // false drops the must-see check, and ignoreLineOfSight lets the target be found through
        // walls.
        super(mob, Player.class, false);
        this.targetConditions.ignoreLineOfSight();
    }
}
