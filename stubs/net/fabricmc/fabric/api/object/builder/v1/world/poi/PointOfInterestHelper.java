// Stand-in for Fabric API.
package net.fabricmc.fabric.api.object.builder.v1.world.poi;

import java.util.Arrays;
import java.util.stream.Collectors;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.Block;

public final class PointOfInterestHelper {
	public static PoiType register(Identifier id, int ticketCount, int searchDistance, Block... blocks) {
		PoiType type = new PoiType(Arrays.stream(blocks).flatMap(b -> b.getStateDefinition().getPossibleStates().stream())
				.collect(Collectors.toUnmodifiableSet()), ticketCount, searchDistance);
		// Only registers the type; Fabric also maps each block state to it.
		return Registry.register(BuiltInRegistries.POINT_OF_INTEREST_TYPE,
				ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, id), type);
	}

	private PointOfInterestHelper() {}
}
