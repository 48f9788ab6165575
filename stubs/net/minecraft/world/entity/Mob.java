// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
	protected final GoalSelector goalSelector = new GoalSelector();
	protected final GoalSelector targetSelector = new GoalSelector();
	protected final PathNavigation navigation;
	private final LookControl lookControl = new LookControl();
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.navigation = createNavigation(level);
		registerGoals();
	}

	protected void registerGoals() {}

	protected PathNavigation createNavigation(Level level) {
		return new GroundPathNavigation(this, level);
	}

	public PathNavigation getNavigation() { return navigation; }
	public LookControl getLookControl() { return lookControl; }
	public int getMaxHeadXRot() { return 40; }
	public LivingEntity getTarget() { return target; }
	public void setTarget(LivingEntity target) { this.target = target; }

	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
										EntitySpawnReason reason, SpawnGroupData spawnGroupData) {
		// The group data comes back untouched here; Minecraft also adds a random follow-range
		// bonus and may make the mob left-handed.
		return spawnGroupData;
	}

	public void aiStep() {
		super.aiStep();
		if (level() instanceof ServerLevel && isAlive()) {
			targetSelector.tick();
			goalSelector.tick();
			navigation.tick();
		}
	}

	public boolean doHurtTarget(ServerLevel level, Entity target) {
		// Damage here is the attack attribute alone; Minecraft adds weapon enchantments and
		// knockback.
		float damage = (float) getAttribute(Attributes.ATTACK_DAMAGE).getValue();
		return target.hurtServer(level, new DamageSource(this), damage);
	}

	protected SoundEvent getAmbientSound() {
		return null;
	}
}
