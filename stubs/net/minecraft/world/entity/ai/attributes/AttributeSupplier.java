// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public final class AttributeSupplier {
	private final Map<Attribute, Double> values;

	private AttributeSupplier(Map<Attribute, Double> values) { this.values = Map.copyOf(values); }
	public static Builder builder() { return new Builder(); }

	public Map<Attribute, AttributeInstance> createInstances() {
		Map<Attribute, AttributeInstance> instances = new HashMap<>();
		values.forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(base)));
		return instances;
	}

	public static final class Builder {
		private final Map<Attribute, Double> values = new HashMap<>();

		public Builder add(Attribute attribute) { return add(attribute, attribute.defaultValue()); }

		public Builder add(Attribute attribute, double value) { values.put(attribute, value); return this; }

		public AttributeSupplier build() { return new AttributeSupplier(values); }
	}
}
