/*
 * Defines a hostile mob whose skin variant and feral flag live in synced entity data, so clients
 * receive them, while the door-siege and turn bookkeeping stays in plain server fields. On the
 * server, aiStep either removes the mob once it is bright outside (if vanishAtDawn is set) or
 * heals it every twentieth tick while it is damaged. The first successful melee hit sets the feral
 * flag and adds permanent speed and damage modifiers. Saving writes the variant by id along with
 * the flag, and loading restores both and reapplies the modifiers. The turn and siege fields are
 * exposed through accessors for the AI goals to read and write.
 */
package com.lorredor.fromville.entity;

import com.lorredor.fromville.Fromville;
import com.lorredor.fromville.entity.ai.MonsterDoorGoal;
import com.lorredor.fromville.entity.ai.MonsterNavigation;
import com.lorredor.fromville.entity.ai.SensePlayerGoal;
import com.lorredor.fromville.entity.ai.SiegeDoorGoal;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;

/**
 * Night monster with a random skin variant. It regenerates over time, can be set to
 * vanish once it is bright outside, and turns feral (faster, harder hitting) after
 * its first successful hit.
 */
public class MonsterEntity extends Monster {
    /**
     * The variant is synced as the enum ordinal and decoded through MonsterVariant.byOrdinal, so
     * an out-of-range value falls back to SMILING_MAN instead of throwing.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
            SynchedEntityData.defineId(MonsterEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_FERAL =
            SynchedEntityData.defineId(MonsterEntity.class, EntityDataSerializers.BOOLEAN);

    private static final String TAG_VANISH_AT_DAWN = "VanishAtDawn";
    private static final String TAG_VARIANT = "Variant";
    private static final String TAG_FERAL = "Feral";

    /**
     * This adds 30% of base speed: with base 0.27 and no other modifiers, speed becomes 0.27 +
     * 0.081 = 0.351.
     */
    private static final AttributeModifier FERAL_SPEED = new AttributeModifier(
            Fromville.id("feral_speed"),
            0.30D, AttributeModifier.Operation.ADD_MULTIPLIED_BASE
    );
    /**
     * This is a flat bonus on base damage, so the default 6 becomes 10.
     */
    private static final AttributeModifier FERAL_DAMAGE = new AttributeModifier(
            Fromville.id("feral_damage"),
            4.0D, AttributeModifier.Operation.ADD_VALUE
    );

    /**
     * This is applied each time tickCount is a multiple of 20, so a monster at 1 of 100 health is
     * full again after about 33 such steps.
     */
    private static final float REGEN_PER_SECOND = 3.0f;

    private boolean vanishAtDawn;
    /**
     * Only vanishAtDawn among these fields is written to save data, so siegeDoor, takingTurn and
     * turnNotBefore come back as null, false and 0 after a reload.
     */
    private @Nullable BlockPos siegeDoor;
    private boolean takingTurn;
    private int turnNotBefore;

    public MonsterEntity(EntityType<? extends MonsterEntity> type, Level level) {
        super(type, level);
        // Lets the navigation returned by createNavigation plan paths through doors.
        getNavigation().setCanOpenDoors(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 100D)
                .add(Attributes.MOVEMENT_SPEED, 0.27D)
                .add(Attributes.ATTACK_DAMAGE, 6D)
                .add(Attributes.FOLLOW_RANGE, 48D)
                .add(Attributes.ARMOR, 4D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.6D);
    }

    protected PathNavigation createNavigation(Level level) {
        return new MonsterNavigation(this, level);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win when goals compete for the same control flags, so floating outranks
        // the door goals, which in turn outrank melee and plain approach.
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new MonsterDoorGoal(this));
        goalSelector.addGoal(2, new SiegeDoorGoal(this));
        goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.0D, true));
        goalSelector.addGoal(4, new MoveTowardsTargetGoal(this, 0.9D, 48.0F));
        goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 16.0F));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));

        // Retaliating against whoever hurt it takes precedence over picking a player by sensing.
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new SensePlayerGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // These are defaults only; finalizeSpawn replaces the variant with a random one, and
        // loading restores the saved one.
        builder.define(DATA_VARIANT, MonsterVariant.SMILING_MAN.ordinal());
        builder.define(DATA_FERAL, false);
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                                  EntitySpawnReason reason, @Nullable SpawnGroupData spawnGroupData) {
        // Each fresh spawn gets a uniformly random variant out of the nine.
        setVariant(MonsterVariant.random(level.getRandom()));
        return super.finalizeSpawn(level, difficulty, reason, spawnGroupData);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Vanishing and healing run only on the server and only while alive; client copies just
        // run the base step.
        if (!(level() instanceof ServerLevel level) || !isAlive()) {
            return;
        }

        // This is checked before regeneration, and the return skips healing once the mob has been
        // discarded.
        if (vanishAtDawn && level.isBrightOutside()) {
            vanish(level);
            return;
        }
        //regenerate once per second while damaged
        if (tickCount % 20 == 0 && getHealth() < getMaxHealth()) {
            // heal clamps to max health, so the last step may add less than 3.
            heal(REGEN_PER_SECOND);
        }
    }

    private void vanish(ServerLevel level) {
        // A parting whisper goes only to a target within 48 blocks (compared as squared distance
        // 2304), and never once the monster is feral; MonsterSpeech may still drop it if that
        // listener heard a line too recently.
        if (!isFeral() && getTarget() instanceof LivingEntity listener && distanceToSqr(listener) < 48.0 * 48.0) {
            MonsterSpeech.whisper(this, listener, MonsterSpeech.Kind.DAWN);
        }
        level.sendParticles(ParticleTypes.LARGE_SMOKE, getX(), getY() + 1.0D, getZ(), 20, 0.3D, 0.6D, 0.3D, 0.02D);
        // Removes the entity without dying, so there is no death sound or loot.
        discard();
    }

    public MonsterVariant getVariant() {
        return MonsterVariant.byOrdinal(entityData.get(DATA_VARIANT));
    }

    public void setVariant(MonsterVariant variant) {
        entityData.set(DATA_VARIANT, variant.ordinal());
    }

    public boolean isFeral() {
        return entityData.get(DATA_FERAL);
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean hit = super.doHurtTarget(level, target);
        if (hit) {
            // Only the first landed hit turns it feral; this check stops the smoke and scream from
            // replaying on later hits.
            if (!isFeral()) {
                becomeFeral(level);
            }
        }
        return hit;
    }

    private void becomeFeral(ServerLevel level) {
        // The flag goes into synced data so clients see it, then the server-side attribute
        // modifiers follow.
        entityData.set(DATA_FERAL, true);
        applyFeralModifiers();

        level.sendParticles(ParticleTypes.LARGE_SMOKE,
                getX(), getY() + 1.6D, getZ(), 12, 0.2D, 0.2D, 0.2D, 0.01D);
        // A null player means all nearby players hear the scream, and pitch 0.5 plays it slower
        // and deeper.
        level.playSound(null, blockPosition(), SoundEvents.ENDERMAN_SCREAM,
                SoundSource.HOSTILE, 1.2f, 0.5f);
    }

    private void applyFeralModifiers() {
        // addOrReplace is keyed on the modifier id, so calling this again, as on load, keeps a
        // single copy of each bonus.
        getAttribute(Attributes.MOVEMENT_SPEED).addOrReplacePermanentModifier(FERAL_SPEED);
        getAttribute(Attributes.ATTACK_DAMAGE).addOrReplacePermanentModifier(FERAL_DAMAGE);
    }

    public void setVanishAtDawn(boolean vanishAtDawn) {
        this.vanishAtDawn = vanishAtDawn;
    }

    public @Nullable BlockPos getSiegeDoor() {
        return siegeDoor;
    }

    public void setSiegeDoor(@Nullable BlockPos siegeDoor) {
        this.siegeDoor = siegeDoor;
    }

    public boolean isTakingTurn() {
        return takingTurn;
    }

    public void setTakingTurn(boolean takingTurn) {
        this.takingTurn = takingTurn;
    }

    public int getTurnNotBefore() {
        return turnNotBefore;
    }

    //pushes the earliest tick for the next turn back; never brings it forward
    public void delayTurn(int ticks) {
        // For example, with turnNotBefore 100 and tickCount 50, delayTurn(20) leaves 100, while
        // delayTurn(80) moves it to 130.
        turnNotBefore = Math.max(turnNotBefore, tickCount + ticks);
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        // With no idle sound, the monster is silent until it is hurt.
        return null;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.PLAYER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.PLAYER_DEATH;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean(TAG_VANISH_AT_DAWN, vanishAtDawn);
        // The variant is stored by string id rather than ordinal, so saved variants keep their
        // meaning even if the enum order changes.
        output.putString(TAG_VARIANT, getVariant().id());
        output.putBoolean(TAG_FERAL, isFeral());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        vanishAtDawn = input.getBooleanOr(TAG_VANISH_AT_DAWN, false);
        // A missing id and an unknown id both fall back to SMILING_MAN.
        setVariant(MonsterVariant.byId(input.getStringOr(TAG_VARIANT, MonsterVariant.SMILING_MAN.id())));
        entityData.set(DATA_FERAL, input.getBooleanOr(TAG_FERAL, false));
        // The feral modifiers are reapplied after loading so the stats match the restored flag.
        if (isFeral()) {
            applyFeralModifiers();
        }
    }
}
