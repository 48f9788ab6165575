// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.village.poi;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockState;

public class PoiManager {
	private final Map<BlockPos, Holder<PoiType>> pois = new HashMap<>();

	public void update(BlockPos pos, BlockState state) {
		pois.remove(pos);
		for (var id : BuiltInRegistries.POINT_OF_INTEREST_TYPE.keySet()) {
			PoiType type = BuiltInRegistries.POINT_OF_INTEREST_TYPE.getValue(id);
			if (type.is(state)) pois.put(pos, new Holder<>(ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, id), type));
		}
	}

	/**
	 * Occupancy is ignored here, so occupied points are returned too; the game filters by it.
	 */
	public Optional<BlockPos> findClosest(Predicate<Holder<PoiType>> type, BlockPos pos, int radius, Occupancy occupancy) {
		return pois.entrySet().stream()
				.filter(e -> e.getKey().distSqr(pos) <= (double) radius * radius && type.test(e.getValue()))
				.map(Map.Entry::getKey).min(Comparator.comparingDouble(p -> p.distSqr(pos)));
	}

	public enum Occupancy { HAS_SPACE, IS_OCCUPIED, ANY }
}
