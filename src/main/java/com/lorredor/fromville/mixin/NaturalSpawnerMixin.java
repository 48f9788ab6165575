/*
 * Injects at the start of vanilla NaturalSpawner.isValidPositionForMob and asks
 * VanillaMonsterFilter whether the mob should be blocked for a natural spawn.
 */
package com.lorredor.fromville.mixin;

import com.lorredor.fromville.world.VanillaMonsterFilter;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.NaturalSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NaturalSpawner.class)
abstract class NaturalSpawnerMixin {

	@Inject(method = "isValidPositionForMob", at = @At("HEAD"), cancellable = true)
	private static void fromville$keepSurfaceForThem(ServerLevel level, Mob mob, double nearestPlayerDistanceSqr,
			CallbackInfoReturnable<Boolean> cir) {
		// Setting a return value on the cancellable callback skips the vanilla check and rejects
		// the position; otherwise vanilla logic runs unchanged.
		if (VanillaMonsterFilter.blocks(level, mob, EntitySpawnReason.NATURAL)) {
			cir.setReturnValue(false);
		}
	}
}
