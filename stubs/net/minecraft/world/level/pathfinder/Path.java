// Stand-in for Minecraft.
package net.minecraft.world.level.pathfinder;

import java.util.List;

public class Path {
	private final List<Node> nodes;
	private final boolean reached;
	private int nextNodeIndex;

	public Path(List<Node> nodes, boolean reached) { this.nodes = nodes; this.reached = reached; }

	public int getNodeCount() { return nodes.size(); }
	public Node getNode(int index) { return nodes.get(index); }
	public int getNextNodeIndex() { return nextNodeIndex; }
	public Node getNextNode() { return nodes.get(nextNodeIndex); }
	public void advance() { nextNodeIndex++; }
	public boolean isDone() { return nextNodeIndex >= nodes.size(); }
	public boolean canReach() { return reached; }
}
