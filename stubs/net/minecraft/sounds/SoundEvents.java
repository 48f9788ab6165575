// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
	public static final SoundEvent ENDERMAN_SCREAM = sound("entity.enderman.scream");
	public static final SoundEvent PLAYER_HURT = sound("entity.player.hurt");
	public static final SoundEvent PLAYER_DEATH = sound("entity.player.death");
	public static final SoundEvent ZOMBIE_ATTACK_WOODEN_DOOR = sound("entity.zombie.attack_wooden_door");
	public static final SoundEvent ZOMBIE_ATTACK_IRON_DOOR = sound("entity.zombie.attack_iron_door");

	private static SoundEvent sound(String path) {
		return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(path));
	}

	private SoundEvents() {}
}
