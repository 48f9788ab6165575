// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

public class OpenDoorGoal extends Goal {
	protected final Mob mob;
	protected BlockPos doorPos;
	protected boolean hasDoor;
	private final boolean closeDoor;
	private int forgetTime;

	public OpenDoorGoal(Mob mob, boolean closeDoor) { this.mob = mob; this.closeDoor = closeDoor; }

	/**
	 * With no canUse override this goal never starts here, unlike Minecraft's, which looks for a
	 * door on the mob's path.
	 */
	public boolean canContinueToUse() { return closeDoor && forgetTime > 0; }

	public void start() {
		forgetTime = 20;
		setOpen(true);
	}

	public void stop() { setOpen(false); }

	public void tick() {
		forgetTime--;
	}

	private void setOpen(boolean open) {
		BlockState state = mob.level().getBlockState(doorPos);
		if (state.getBlock() instanceof DoorBlock door) door.setOpen(mob, mob.level(), state, doorPos, open);
	}
}
