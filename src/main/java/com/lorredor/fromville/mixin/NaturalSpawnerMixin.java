package com.lorredor.fromville.mixin;

import com.lorredor.fromville.world.VanillaMonsterFilter;

import net.minecraft.class_1308;
import net.minecraft.class_1948;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1948.class)
abstract class NaturalSpawnerMixin {

	@Inject(method = "method_24932", at = @At("HEAD"), cancellable = true)
	private static void fromville$keepSurfaceForThem(class_3218 level, class_1308 mob, double nearestPlayerDistanceSqr,
			CallbackInfoReturnable<Boolean> cir) {
		if (VanillaMonsterFilter.blocks(level, mob, class_3730.field_16459)) {
			cir.setReturnValue(false);
		}
	}
}
