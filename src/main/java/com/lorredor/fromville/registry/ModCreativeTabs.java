/*
 * Builds the mod's single creative tab from a builder supplied by the caller and registers it
 * under the "fromville" key, listing the talisman and the monster spawn egg.
 */
package com.lorredor.fromville.registry;

import com.lorredor.fromville.Fromville;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;

/** Creative tab registration. */
public final class ModCreativeTabs {
    public static void register(Registrar<CreativeModeTab> registrar, CreativeModeTab.Builder builder) {
        registrar.register(Fromville.key(Registries.CREATIVE_MODE_TAB, "fromville"), builder
                .title(Component.translatable("itemGroup.fromville"))
                .icon(() -> ModItems.TALISMAN.getDefaultInstance())
                .displayItems((parameters, output) -> {
                    // Both entries read static fields, so ModItems.register must have run before
                    // the tab's contents are shown.
                    output.accept(ModItems.TALISMAN);
                    output.accept(ModItems.MONSTER_SPAWN_EGG);
                })
                .build());
    }

    private ModCreativeTabs() {}
}
