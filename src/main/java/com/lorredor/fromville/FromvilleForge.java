/*
 * Hooks the mod into Forge. The constructor loads the config, then attaches listeners that
 * register content, give the monster type its attributes, run the night spawner on each server
 * level tick, add the commands and veto spawns. The content registries come from one method that
 * hands each registry's helper to the matching Mod* class. Registration listens on the mod bus
 * group, while the other listeners go on the global per-event buses.
 */
package com.lorredor.fromville;

import com.lorredor.fromville.command.FromvilleCommands;
import com.lorredor.fromville.entity.MonsterEntity;
import com.lorredor.fromville.registry.ModBlocks;
import com.lorredor.fromville.registry.ModCreativeTabs;
import com.lorredor.fromville.registry.ModEntities;
import com.lorredor.fromville.registry.ModItems;
import com.lorredor.fromville.registry.ModPoiTypes;
import com.lorredor.fromville.registry.ModSounds;
import com.lorredor.fromville.world.NightSpawner;
import com.lorredor.fromville.world.VanillaMonsterFilter;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.util.Result;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegisterEvent;

@Mod(Fromville.MODID)
public final class FromvilleForge {

    public FromvilleForge(FMLJavaModLoadingContext context) {
        BusGroup modBusGroup = context.getModBusGroup();

        // Runs before any listener is attached, so the config values are already loaded when those
        // listeners first fire.
        Fromville.init(FMLPaths.CONFIGDIR.get());

        RegisterEvent.getBus(modBusGroup).addListener(FromvilleForge::register);
        // Builds the monster's attribute set from MonsterEntity.createAttributes and binds it to
        // the registered monster entity type.
        EntityAttributeCreationEvent.BUS.addListener(event -> event.put(ModEntities.MONSTER, MonsterEntity.createAttributes().build()));

        // Runs the night spawner after every server level tick.
        TickEvent.LevelTickEvent.Post.BUS.addListener(event -> {
            // Level ticks fire for client levels too; only server levels pass, since
            // NightSpawner.tick takes a ServerLevel.
            if (event.level() instanceof ServerLevel level) {
                NightSpawner.tick(level);
            }
        });

        RegisterCommandsEvent.BUS.addListener(event -> FromvilleCommands.register(event.getDispatcher()));

        // Denies the spawns rejected by the vanilla monster filter.
        MobSpawnEvent.PositionCheck.BUS.addListener(event -> {
            // Only a positive answer from the filter sets DENY; otherwise the result is left as it
            // was, and the normal spawn check decides.
            if (VanillaMonsterFilter.blocks(event.getLevel(), event.getEntity(), event.getSpawnReason())) {
                event.setResult(Result.DENY);
            }
        });
    }

    /**
     * Each lambda runs when its registry's RegisterEvent fires, and passes helper::register as the
     * callback through which the Mod* class adds its entries.
     */
    private static void register(RegisterEvent event) {
        event.register(Registries.BLOCK, helper -> ModBlocks.register(helper::register));
        event.register(Registries.ENTITY_TYPE, helper -> ModEntities.register(helper::register));
        event.register(Registries.ITEM, helper -> ModItems.register(helper::register));
        event.register(Registries.SOUND_EVENT, helper -> ModSounds.register(helper::register));
        event.register(Registries.POINT_OF_INTEREST_TYPE, helper -> ModPoiTypes.register(helper::register));
        // The creative tab builder is ordered after the spawn eggs tab before the tab code fills
        // it in.
        event.register(Registries.CREATIVE_MODE_TAB, helper -> ModCreativeTabs.register(
                helper::register,
                CreativeModeTab.builder().withTabsBefore(CreativeModeTabs.SPAWN_EGGS)));
    }
}
