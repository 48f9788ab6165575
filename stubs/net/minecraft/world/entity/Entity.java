// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

	private final EntityType<?> type;
	private final Level level;
	private final int id = NEXT_ID.getAndIncrement();
	private final UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	public int tickCount;
	public boolean horizontalCollision;
	private double x, y, z;
	private boolean removed;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	public void tick() { tickCount++; }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public int getId() { return id; }
	public UUID getUUID() { return uuid; }
	public RandomSource getRandom() { return random; }

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void snapTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Vec3 position() { return new Vec3(x, y, z); }
	public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
	public int getBlockX() { return Mth.floor(x); }
	public int getBlockY() { return Mth.floor(y); }
	public int getBlockZ() { return Mth.floor(z); }

	public AABB getBoundingBox() {
		double w = type.getWidth() / 2.0;
		return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
	}

	public double distanceToSqr(double x, double y, double z) { return position().distanceToSqr(new Vec3(x, y, z)); }
	public double distanceToSqr(Entity other) { return position().distanceToSqr(other.position()); }
	public boolean isAlive() { return !removed; }
	public boolean isRemoved() { return removed; }

	public void discard() {
		if (!removed) {
			removed = true;
			level.removeEntity(this);
		}
	}

	public boolean isSpectator() { return false; }
	/**
	 * Names come from the type's identifier here; Minecraft shows a custom name if one is set,
	 * else the type's translated description.
	 */
	public Component getName() { return Component.literal(type.toString()); }
	public String getScoreboardName() { return uuid.toString(); }
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
	/**
	 * Only subclass data is saved and loaded here; Minecraft also writes position, motion, UUID
	 * and other base fields.
	 */
	public void saveWithoutId(ValueOutput output) { addAdditionalSaveData(output); }
	public void load(ValueInput input) { readAdditionalSaveData(input); }
	protected void addAdditionalSaveData(ValueOutput output) {}
	protected void readAdditionalSaveData(ValueInput input) {}

	public String toString() { return getName().getString() + "#" + id + " at " + position(); }
}
