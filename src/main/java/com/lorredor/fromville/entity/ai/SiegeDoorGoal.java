package com.lorredor.fromville.entity.ai;

import com.lorredor.fromville.Fromville;
import com.lorredor.fromville.entity.MonsterEntity;
import com.lorredor.fromville.entity.MonsterSpeech;
import com.lorredor.fromville.registry.ModSounds;
import com.lorredor.fromville.world.TalismanProtection;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Monsters stand outside a talisman-locked door and take turns knocking on it.
 *
 * <h3>Who knocks on which door</h3>
 * A monster adopts the first talisman-locked door on its own path to the target. Slots are spread
 * in an arc around that door, ordered by entity id so every member computes the same spot.
 *
 * <h3>Knock turns</h3>
 * Only one monster knocks at a time. A monster with the turn walks up to the door, swings and
 * plays a knock (metal or wooden, depending on the door); the next turn is delayed for everyone
 * else. Non-feral monsters sometimes skip their knock and call out instead.
 * <p>
 * The goal does not end while the door stays closed: after a turn the monster goes back out to
 * its slot and cools down before the next turn.
 */
public class SiegeDoorGoal extends Goal {

    /** Ticks between re-checks of the blocking door and reachability. */
    private static final int RECHECK_TICKS = 20;
    /** Radius around the target in which a talisman must exist for a siege. */
    private static final int TALISMAN_SEARCH_RADIUS = 24;
    /** Radius of the slot ring around the door. */
    private static final double SLOT_RADIUS = 5.0;
    /** Total angular spread of the slot arc around the outward axis. */
    private static final double SLOT_SPREAD = Math.toRadians(140);
    /** Range around the door in which besieging peers are counted. */
    private static final double PEER_RANGE = 24.0;
    /** Bounds of the random cooldown between a monster's turns. */
    private static final int MIN_TURN_COOLDOWN = 300;
    private static final int MAX_TURN_COOLDOWN = 700;
    /** Minimum delay a finished turn imposes on every other peer. */
    private static final int TURN_GAP = 120;
    /** Chance a taking turn skips the knock and only calls out. */
    private static final float CALL_CHANCE = 0.4f;
    /** Length of the knocking phase in ticks. */
    private static final int KNOCK_DURATION = 50;
    /** Phase ticks at which a regular monster knocks. */
    private static final List<Integer> KNOCK_TICKS = List.of(1, 8, 15);
    /** Phase ticks at which a feral monster bangs on the door. */
    private static final List<Integer> BANG_TICKS = List.of(1, 12, 23, 34);

    /**
     * The cycle runs TO_SLOT, WAITING, TO_DOOR, KNOCKING, then back to TO_SLOT. A turn spent
     * calling jumps from WAITING straight back to TO_SLOT.
     */
    private enum Phase { TO_SLOT, WAITING, TO_DOOR, KNOCKING }

    private final MonsterEntity monster;
    private @Nullable BlockPos door;
    /** Assigned stand spot: the arc ring position. */
    private @Nullable Vec3 slot;
    /** Unit vector from the door toward the side the monster approached from. */
    private Vec3 outward = Vec3.ZERO;
    private Phase phase = Phase.TO_SLOT;
    private int phaseTicks;
    private int turnCooldown;
    private int nextCheckTick;

    public SiegeDoorGoal(MonsterEntity monster) {
        this.monster = monster;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // findBlockingDoor builds up to two paths, so it runs at most once per RECHECK_TICKS.
        if (monster.tickCount < nextCheckTick) return false;
        nextCheckTick = monster.tickCount + RECHECK_TICKS;
        return findBlockingDoor();
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = monster.getTarget();
        if (target == null || !target.isAlive() || door == null
                || !isClosedDoor(monster.level(), door)) return false;
        // Between rechecks only the cheap target and door checks above apply.
        if (monster.tickCount < nextCheckTick) return true;
        nextCheckTick = monster.tickCount + RECHECK_TICKS;
        // Give up when the target is far away, or reachable without passing a guarded door.
        return monster.distanceToSqr(target) < 64 * 64 && !canReachAvoidingGuardedDoors(target);
    }

    @Override
    public void start() {
        Fromville.LOGGER.debug("Monster {} besieges door {}", monster.getId(), door);
        // peers() finds members by this marker, so it must be set before any slot is planned and
        // cleared in stop().
        monster.setSiegeDoor(door);
        turnCooldown = randomTurnCooldown();
        slot = null;
        setPhase(Phase.TO_SLOT);
    }

    @Override
    public void stop() {
        LivingEntity target = monster.getTarget();
        // The door was opened while the target is still alive: the monster was let in.
        boolean invited = door != null && target != null && target.isAlive()
                && !isClosedDoor(monster.level(), door);
        // A feral monster that is let in stays silent.
        if (invited && !monster.isFeral()) MonsterSpeech.whisper(monster, target, MonsterSpeech.Kind.INVITED);
        monster.setSiegeDoor(null);
        // Cleared here so peers waiting in noOneElseTakingTurn are not blocked by a monster that
        // left mid-turn.
        monster.setTakingTurn(false);
        monster.getNavigation().stop();
        door = null;
        slot = null;
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void tick() {
        if (door == null || !(monster.level() instanceof ServerLevel level)) return;
        phaseTicks++;
        LivingEntity target = monster.getTarget();

        switch (phase) {
            case TO_SLOT -> {
                // Re-planned every 40 ticks because the peer list, and with it this monster's arc
                // index, can change.
                if (slot == null || phaseTicks % 40 == 0) slot = findSlot(level);
                // With no slot or after 300 ticks, the monster waits where it stands rather than
                // stalling in this phase.
                if (slot == null || monster.position().distanceToSqr(slot) < 1.0 || phaseTicks > 300) {
                    monster.getNavigation().stop();
                    setPhase(Phase.WAITING);
                } else if (monster.getNavigation().isDone() || phaseTicks % 20 == 1) {
                    monster.getNavigation().moveTo(slot.x, slot.y, slot.z, 0.9);
                }
                stareAt(target);
            }
            case WAITING -> {
                stareAt(target);
                // The pack may have changed: re-plan the slot and move only if it shifted far.
                if (phaseTicks % 40 == 0) {
                    Vec3 newSlot = findSlot(level);
                    if (newSlot != null) {
                        slot = newSlot;
                        // 4.0 is 2 blocks squared, so small shifts don't send the monster walking.
                        if (monster.position().distanceToSqr(newSlot) > 4.0) {
                            setPhase(Phase.TO_SLOT);
                            return;
                        }
                    }
                }
                // The cooldown only counts down while waiting.
                if (--turnCooldown <= 0) {
                    // getTurnNotBefore holds the delay other peers imposed through delayTurn when
                    // they finished a turn.
                    if (monster.tickCount >= monster.getTurnNotBefore() && noOneElseTakingTurn(level)) {
                        takeTurn(level, target);
                    } else {
                        turnCooldown = 40; // someone else has it, check again soon
                    }
                }
            }
            case TO_DOOR -> {
                // The spot is 1.1 blocks out from the door's center, on the side the monster came
                // from.
                Vec3 spot = Vec3.atBottomCenterOf(door).add(outward.scale(1.1));
                lookAtDoor();
                // 0.8 squared is about 0.9 blocks. After 200 ticks it knocks from wherever it got
                // to.
                if (monster.position().distanceToSqr(spot) < 0.8 || phaseTicks > 200) {
                    monster.getNavigation().stop();
                    setPhase(Phase.KNOCKING);
                } else if (monster.getNavigation().isDone() || phaseTicks % 20 == 1) {
                    monster.getNavigation().moveTo(spot.x, spot.y, spot.z, 0.7);
                }
            }
            case KNOCKING -> {
                lookAtDoor();
                boolean feral = monster.isFeral();
                // Non-feral monsters whisper once as the knocking starts.
                if (phaseTicks == 1 && target != null && !feral) {
                    MonsterSpeech.whisper(monster, target, MonsterSpeech.Kind.KNOCK);
                }
                // Every entry in both lists is below KNOCK_DURATION, so all knocks land before the
                // turn ends. Tick 1 knocks at once.
                if ((feral ? BANG_TICKS : KNOCK_TICKS).contains(phaseTicks)) knock(level, feral);
                if (phaseTicks >= KNOCK_DURATION) finishTurn(level);
            }
        }
    }

    /** Starts a turn: call out instead with some chance, else head for the door. */
    private void takeTurn(ServerLevel level, @Nullable LivingEntity target) {
        monster.setTakingTurn(true);
        // Feral monsters always knock and never call.
        if (!monster.isFeral() && monster.getRandom().nextFloat() < CALL_CHANCE) {
            if (target != null) MonsterSpeech.whisper(monster, target, MonsterSpeech.Kind.CALL);
            // A call resets the cooldown and delays peers exactly as a knock does.
            finishTurn(level); // the call replaces the knock
        } else {
            setPhase(Phase.TO_DOOR);
        }
    }

    /** One knock/bang: swing and play the matching sound. */
    private void knock(ServerLevel level, boolean feral) {
        Fromville.LOGGER.debug("Monster {} {} at {}",
                monster.getId(), feral ? "bangs" : "knocks", door);
        monster.swing(InteractionHand.MAIN_HAND, SwingAnimation.DEFAULT);
        // Any door that is not wooden gets the metal sound.
        boolean metal = !DoorBlock.isWoodenDoor(level.getBlockState(door));
        SoundEvent sound;
        if (feral) {
            // Feral monsters use the vanilla door-attack sounds.
            sound = metal ? SoundEvents.ZOMBIE_ATTACK_IRON_DOOR : SoundEvents.ZOMBIE_ATTACK_WOODEN_DOOR;
        } else {
            // Regular monsters use the mod's own knock sounds.
            sound = metal ? ModSounds.MONSTER_KNOCK_METAL : ModSounds.MONSTER_KNOCK_WOOD;
        }
        level.playSound(null, door, sound, SoundSource.HOSTILE, 1.0f,
                0.9f + monster.getRandom().nextFloat() * 0.2f);
    }

    private void finishTurn(ServerLevel level) {
        monster.setTakingTurn(false);
        turnCooldown = randomTurnCooldown();
        // Delay everyone else's turn so the knocks don't come back to back.
        for (MonsterEntity peer : peers(level)) {
            // Each peer is delayed by 120 to 239 ticks, drawn from this monster's random source.
            if (peer != monster) peer.delayTurn(TURN_GAP + monster.getRandom().nextInt(TURN_GAP));
        }
        slot = null; // the pack may have reshuffled while we knocked, re-plan the slot
        setPhase(Phase.TO_SLOT);
    }

    private void setPhase(Phase phase) {
        this.phase = phase;
        this.phaseTicks = 0;
    }

    private int randomTurnCooldown() {
        // Both bounds are included, giving 300 to 700 ticks.
        return Mth.nextInt(monster.getRandom(), MIN_TURN_COOLDOWN, MAX_TURN_COOLDOWN);
    }

    private void stareAt(@Nullable LivingEntity target) {
        if (target != null) monster.getLookControl().setLookAt(target, 10f, monster.getMaxHeadXRot());
    }

    private void lookAtDoor() {
        // y + 1.5 is the middle of the two-block door.
        monster.getLookControl().setLookAt(door.getX() + 0.5, door.getY() + 1.5, door.getZ() + 0.5);
    }

    /** Searches the path to the target for the first door a talisman holds shut. */
    private boolean findBlockingDoor() {
        LivingEntity target = monster.getTarget();
        if (target == null || !target.isAlive() || !(monster.level() instanceof ServerLevel level)) {
            return false;
        }
        // Without a talisman near the target there are no guarded doors to besiege.
        if (!TalismanProtection.hasTalismanWithin(level, target.blockPosition(),
                TALISMAN_SEARCH_RADIUS)) return false;
        // If the target is reachable with guarded doors avoided, there is nothing to besiege.
        if (canReachAvoidingGuardedDoors(target)) return false;

        // The cast requires that the monster's navigation is a MonsterNavigation.
        MonsterNavigation navigation = (MonsterNavigation) monster.getNavigation();
        // The finally block always restores door blocking, even if path creation throws.
        navigation.setTalismansBlockDoors(false); // path through guarded doors to find the one in the way
        Path path;
        try {
            path = navigation.createPath(target, 0);
        } finally {
            navigation.setTalismansBlockDoors(true);
        }
        if (path == null) return false;
        for (int i = 0; i < path.getNodeCount(); i++) {
            BlockPos pos = path.getNode(i).asBlockPos();
            BlockState state = level.getBlockState(pos);
            // Normalize to the door's lower half.
            if (state.getBlock() instanceof DoorBlock
                    && state.getValue(DoorBlock.HALF) == DoubleBlockHalf.UPPER) {
                // Moving to the lower half keeps the closed and protected checks, the facing and
                // the stored door key on a single block. Peers compare that key, so a mismatch
                // would split the pack.
                pos = pos.below();
                state = level.getBlockState(pos);
            }
            if (isClosedDoor(level, pos) && TalismanProtection.isProtected(level, pos)) {
                // The previous node shows the approach side. When the door is the first node, the
                // monster's own position is used.
                Vec3 from = i > 0 ? Vec3.atBottomCenterOf(path.getNode(i - 1).asBlockPos()) : monster.position();
                outward = outwardDirection(state, pos, from);
                door = pos.immutable();
                return true;
            }
        }
        return false;
    }

    /**
     * The unit vector along the door's facing axis, pointing from the door toward {@code from}.
     */
    private static Vec3 outwardDirection(BlockState door, BlockPos pos, Vec3 from) {
        Direction.Axis axis = door.getValue(DoorBlock.FACING).getAxis();
        // A delta of exactly 0 counts as the positive side.
        double delta = axis == Direction.Axis.X
                ? from.x - (pos.getX() + 0.5)
                : from.z - (pos.getZ() + 0.5);
        Direction dir = Direction.fromAxisAndDirection(axis,
                delta >= 0 ? Direction.AxisDirection.POSITIVE : Direction.AxisDirection.NEGATIVE);
        return new Vec3(dir.getStepX(), 0, dir.getStepZ());
    }

    /** Pack members besieging the same door, sorted by entity id (the slot order). */
    private List<MonsterEntity> peers(ServerLevel level) {
        // A local copy lets the filter lambda capture the door.
        BlockPos siegeDoor = door;
        // Inflating by 24 on every side searches a cube about 49 blocks wide around the door.
        List<MonsterEntity> peers = level.getEntitiesOfClass(MonsterEntity.class,
                new AABB(siegeDoor).inflate(PEER_RANGE),
                m -> siegeDoor.equals(m.getSiegeDoor()));
        peers.sort(Comparator.comparingInt(Entity::getId));
        return peers;
    }

    private boolean noOneElseTakingTurn(ServerLevel level) {
        return peers(level).stream().noneMatch(m -> m != monster && m.isTakingTurn());
    }

    /**
     * The stand spot for this monster: an arc around the door's outward axis, by entity id order.
     * If no standable cell is found, tries smaller rings closer to the door.
     */
    private @Nullable Vec3 findSlot(ServerLevel level) {
        List<MonsterEntity> peers = peers(level);
        int count = Math.max(1, peers.size());
        // A monster missing from the list gets index 0.
        int index = Math.max(0, peers.indexOf(monster));
        // With 3 peers the angles are -70°, 0° and +70°. A lone monster stands straight out on the
        // axis.
        double angle = count == 1 ? 0 : -SLOT_SPREAD / 2 + SLOT_SPREAD * index / (count - 1);
        // For example, 5 peers use radius 6.5.
        double radius = SLOT_RADIUS + (count > 4 ? 1.5 : 0.0); // big pack: wide ring, no pile-up
        // This is the outward vector turned 90° in the horizontal plane.
        Vec3 lateral = new Vec3(-outward.z, 0, outward.x);
        Vec3 center = Vec3.atBottomCenterOf(door);
        // Radius 5 tries rings 5, 4 and 3, and 6.5 tries 6.5 down to 2.5. A slot never comes
        // closer than 2.5 blocks.
        for (double r = radius; r >= 2.5; r -= 1.0) {
            Vec3 p = center.add(outward.scale(Math.cos(angle) * r)).add(lateral.scale(Math.sin(angle) * r));
            // The search starts at the door's height, not at the height of the ring point.
            BlockPos stand = findStandable(level, BlockPos.containing(p.x, door.getY(), p.z));
            if (stand != null) return Vec3.atBottomCenterOf(stand);
        }
        return null;
    }

    /** A standable cell near {@code around} (sturdy floor, two free blocks, no fluid), nearest Y first. */
    private static @Nullable BlockPos findStandable(Level level, BlockPos around) {
        // Checks up to 3 blocks up and down, alternating, so the closest height wins.
        for (int dy : new int[]{0, 1, -1, 2, -2, 3, -3}) {
            BlockPos pos = around.above(dy);
            BlockPos below = pos.below();
            if (level.getBlockState(below).isFaceSturdy(level, below, Direction.UP)
                    && level.getBlockState(pos).getCollisionShape(level, pos).isEmpty()
                    && level.getBlockState(pos.above()).getCollisionShape(level, pos.above()).isEmpty()
                    && level.getFluidState(pos).isEmpty()) {
                return pos;
            }
        }
        return null;
    }

    private boolean canReachAvoidingGuardedDoors(LivingEntity target) {
        // Uses the monster's own navigation with its default door handling.
        Path path = monster.getNavigation().createPath(target, 0);
        // A partial path that stops short of the target does not count as reachable.
        return path != null && path.canReach();
    }

    private static boolean isClosedDoor(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return state.getBlock() instanceof DoorBlock && !state.getValue(DoorBlock.OPEN);
    }
}
