// Stand-in for Forge EventBus 7's BusGroup.
package net.minecraftforge.eventbus.api.bus;

public record BusGroup(String name) {}
