/*
 * Registers the monster knocking sounds and keeps them in static fields, using one helper so that
 * each registry key and its sound id are built from the same path string.
 */
package com.lorredor.fromville.registry;

import com.lorredor.fromville.Fromville;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;

/** Sound event registrations. */
public final class ModSounds {
    /** Monster knocking on wood. */
    public static SoundEvent MONSTER_KNOCK_WOOD;

    /** Monster knocking on metal. */
    public static SoundEvent MONSTER_KNOCK_METAL;

    public static void register(Registrar<SoundEvent> registrar) {
        MONSTER_KNOCK_WOOD = sound(registrar, "monster.knock_wood");
        MONSTER_KNOCK_METAL = sound(registrar, "monster.knock_metal");
    }

    /**
     * With path "monster.knock_wood", both the registry key and the event's id use that path. A
     * variable-range event has no fixed audible distance.
     */
    private static SoundEvent sound(Registrar<SoundEvent> registrar, String path) {
        return registrar.add(Fromville.key(Registries.SOUND_EVENT, path),
                SoundEvent.createVariableRangeEvent(Fromville.id(path)));
    }

    private ModSounds() {}
}
