// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.resources.Identifier;

public class AttributeInstance {
	private final double baseValue;
	private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();

	public AttributeInstance(double baseValue) { this.baseValue = baseValue; }
	public void addOrReplacePermanentModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }

	public double getValue() {
		double value = baseValue + sum(AttributeModifier.Operation.ADD_VALUE);
		// Only two operations apply here and nothing is clamped; Minecraft also applies total
		// multipliers and clamps to the attribute's range.
		return value + value * sum(AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
	}

	private double sum(AttributeModifier.Operation operation) {
		return modifiers.values().stream().filter(m -> m.operation() == operation)
				.mapToDouble(AttributeModifier::amount).sum();
	}
}
