// Stand-in for Forge EventBus.
package net.minecraftforge.eventbus.api.bus;

public record BusGroup(String name) {}
