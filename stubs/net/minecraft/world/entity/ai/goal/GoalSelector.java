// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
	private final List<Entry> goals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(e -> e.priority));
	}

	public void tick() {
		for (Entry e : goals) {
			if (e.running && !e.goal.canContinueToUse()) e.stop();
		}
		for (Entry e : goals) {
			// Here any conflicting running goal at the same or higher priority blocks a goal;
			// Minecraft also lets a goal refuse to be interrupted.
			if (e.running || goals.stream().anyMatch(o -> o.running && o.priority <= e.priority && o.conflicts(e))
					|| !e.goal.canUse()) continue;
			goals.stream().filter(o -> o.running && o.conflicts(e)).forEach(Entry::stop);
			e.running = true;
			e.goal.start();
		}
		for (Entry e : goals) {
			if (e.running) e.goal.tick();
		}
	}

	private static final class Entry {
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

		boolean conflicts(Entry other) { return !Collections.disjoint(goal.getFlags(), other.goal.getFlags()); }

		void stop() { running = false; goal.stop(); }
	}
}
