// Stand-in for Minecraft.
package net.minecraft.world.level.pathfinder;

import java.util.*;
import net.minecraft.core.*;

public class PathFinder {
	private final WalkNodeEvaluator nodeEvaluator;
	private final int maxVisitedNodes;

	public PathFinder(WalkNodeEvaluator nodeEvaluator, int maxVisitedNodes) {
		this.nodeEvaluator = nodeEvaluator;
		this.maxVisitedNodes = maxVisitedNodes;
	}

	private record Open(BlockPos pos, double f) {}

	/**
	 * A plain grid search: four horizontal neighbours, at most one step up or down, unit cost per
	 * move, unlike the game's evaluator with its path type penalties.
	 */
	public Path findPath(PathfindingContext context, BlockPos start, BlockPos target, int accuracy) {
		Map<BlockPos, BlockPos> parent = new HashMap<>(Map.of(start, start));
		Map<BlockPos, Integer> cost = new HashMap<>(Map.of(start, 0));
		PriorityQueue<Open> open = new PriorityQueue<>(Comparator.comparingDouble(Open::f));
		open.add(new Open(start, 0));
		BlockPos best = start;
		for (int visited = 0; !open.isEmpty() && visited < maxVisitedNodes; visited++) {
			BlockPos pos = open.poll().pos();
			if (pos.distSqr(target) < best.distSqr(target)) best = pos;
			if (best.distSqr(target) <= accuracy * accuracy) break;
			for (Direction dir : Direction.values()) {
				if (dir.getAxis() == Direction.Axis.Y) continue;
				for (int dy : new int[]{0, 1, -1}) {
					BlockPos next = pos.offset(dir.getStepX(), dy, dir.getStepZ());
					if (!nodeEvaluator.canEnter(context, next)) continue;
					int c = cost.get(pos) + 1;
					if (c < cost.getOrDefault(next, Integer.MAX_VALUE)) {
						cost.put(next, c);
						parent.put(next, pos);
						open.add(new Open(next, c + Math.sqrt(next.distSqr(target))));
					}
					break;
				}
			}
		}
		List<Node> nodes = new ArrayList<>();
		for (BlockPos pos = best; ; pos = parent.get(pos)) {
			nodes.add(new Node(pos.getX(), pos.getY(), pos.getZ()));
			if (pos.equals(start)) break;
		}
		Collections.reverse(nodes);
		return new Path(nodes, best.distSqr(target) <= accuracy * accuracy);
	}
}
