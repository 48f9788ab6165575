// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;

public interface ServerLevelAccessor {
	ServerLevel getLevel();

	RandomSource getRandom();

	int getHeight(Heightmap.Types type, int x, int z);
}
