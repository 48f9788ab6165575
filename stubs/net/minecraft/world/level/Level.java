// Stand-in for Minecraft.
package net.minecraft.world.level;

import com.mojang.logging.LogUtils;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import org.slf4j.Logger;

public abstract class Level {
	public static final ResourceKey<Level> OVERWORLD = dimension("overworld");
	public static final ResourceKey<Level> NETHER = dimension("the_nether");
	private static final Logger LOGGER = LogUtils.getLogger();
	private static final int MIN_Y = -64, MAX_Y = 320;

	private final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final RandomSource random = RandomSource.create();
	private final WorldBorder worldBorder = new WorldBorder();
	public final List<String> shown = new ArrayList<>();
	public int loadedRadius = 128;
	private long gameTime;
	private long dayTime;

	protected Level(ResourceKey<Level> dimension) {
		this.dimension = dimension;
	}

	private static ResourceKey<Level> dimension(String name) {
		return ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace(name));
	}

	public ResourceKey<Level> dimension() { return dimension; }
	public long getGameTime() { return gameTime; }
	public void setDayTime(long dayTime) { this.dayTime = dayTime; }

	public boolean isDarkOutside() { long time = dayTime % 24000; return time >= 13000 && time < 23000; }

	public boolean isBrightOutside() { return !isDarkOutside(); }
	public RandomSource getRandom() { return random; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

	/**
	 * Flags are ignored and true comes back even outside the -64 to 320 height range, where the
	 * game's setBlock returns false.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		onBlockStateChange(pos, state);
		return true;
	}

	protected void onBlockStateChange(BlockPos pos, BlockState state) {}

	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = MAX_Y - 1; y >= MIN_Y; y--) {
			if (type.isOpaque(getBlockState(new BlockPos(x, y, z)))) return y + 1;
		}
		return MIN_Y;
	}

	/**
	 * Loaded here means within loadedRadius blocks of the origin on both x and z, not that a chunk
	 * is actually loaded.
	 */
	public boolean hasChunkAt(BlockPos pos) {
		return Math.abs(pos.getX()) <= loadedRadius && Math.abs(pos.getZ()) <= loadedRadius;
	}

	public WorldBorder getWorldBorder() { return worldBorder; }

	public boolean noCollision(Entity entity) {
		AABB box = entity.getBoundingBox();
		for (int x = Mth.floor(box.minX()); x < box.maxX(); x++) {
			for (int y = Mth.floor(box.minY()); y < box.maxY(); y++) {
				for (int z = Mth.floor(box.minZ()); z < box.maxZ(); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					if (!getBlockState(pos).getCollisionShape(this, pos).isEmpty()) return false;
				}
			}
		}
		return true;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return getEntitiesOfClass(type, box, e -> true);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return new ArrayList<>(entities.stream().filter(e -> type.isInstance(e) && e.isAlive() && e.getBoundingBox().intersects(box))
				.map(type::cast).filter(filter).toList());
	}

	/**
	 * The boolean is ignored here, while the game uses it to skip creative-mode players as well.
	 */
	public Player getNearestPlayer(double x, double y, double z, double maxDistance, boolean creativeOnly) {
		return getEntitiesOfClass(Player.class, new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7)).stream()
				.filter(p -> !p.isSpectator() && (maxDistance < 0 || p.distanceToSqr(x, y, z) < maxDistance * maxDistance))
				.min(Comparator.comparingDouble(p -> p.distanceToSqr(x, y, z))).orElse(null);
	}

	public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }

	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		LOGGER.info("Added {}", entity);
		return true;
	}

	public void removeEntity(Entity entity) {
		if (entities.remove(entity)) LOGGER.info("Removed {}", entity);
	}

	/**
	 * Only records a text line in shown and the log; no sound reaches any player.
	 */
	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		show("sound " + sound.location() + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ());
	}

	protected void show(String what) { shown.add(what); LOGGER.info("{}", what); }

	public void tick() {
		gameTime++;
		dayTime++;
		for (Entity entity : List.copyOf(entities)) {
			if (!entity.isRemoved()) entity.tick();
		}
	}
}
