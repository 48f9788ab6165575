// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final PoiManager poiManager = new PoiManager();
	private final GameRules gameRules = new GameRules();
	private Difficulty difficulty = Difficulty.NORMAL;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		// The server argument is not kept in this stub.
		super(dimension);
	}

	public ServerLevel getLevel() { return this; }
	public PoiManager getPoiManager() { return poiManager; }
	public GameRules getGameRules() { return gameRules; }
	public Difficulty getDifficulty() { return difficulty; }
	public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		return new DifficultyInstance(difficulty, getGameTime());
	}

	public List<ServerPlayer> players() {
		return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
	}

	public void addFreshEntityWithPassengers(Entity entity) { addFreshEntity(entity); }

	public int sendParticles(SimpleParticleType type, double x, double y, double z, int count,
							 double dx, double dy, double dz, double speed) {
		// Particles are only logged here and the requested count comes back; Minecraft sends them
		// to nearby players and returns how many players received them.
		show(String.format("particles %s x%d at %.1f %.1f %.1f", type.name(), count, x, y, z));
		return count;
	}

	protected void onBlockStateChange(BlockPos pos, BlockState state) {
		poiManager.update(pos, state);
	}
}
