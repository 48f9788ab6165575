/*
 * Lists the nine skin variants, each with the string id used in saves and a flag for the slim arm
 * model, plus lookups that fall back to SMILING_MAN for an out-of-range ordinal or an unknown id.
 */
package com.lorredor.fromville.entity;

import net.minecraft.util.RandomSource;

/** Skin variants of the monster. */
public enum MonsterVariant {
    SMILING_MAN("smiling_man", false),
    YELLOW_SUIT("yellow_suit", false),
    NURSE("nurse", true),
    HOUSEWIFE("housewife", true),
    FARMER("farmer", false),
    OLD_LADY("old_lady", true),
    SHERIFF("sheriff", false),
    PASTOR("pastor", false),
    WAITRESS("waitress", true);

    /**
     * Cached once because values() returns a fresh array on every call.
     */
    private static final MonsterVariant[] VALUES = values();

    private final String id;
    private final boolean slimArms;

    MonsterVariant(String id, boolean slimArms) {
        this.id = id;
        this.slimArms = slimArms;
    }

    public String id() {
        return id;
    }

    /** Whether the skin uses the slim arm model. */
    public boolean slimArms() {
        return slimArms;
    }

    public static MonsterVariant byOrdinal(int ordinal) {
        // For example, -1 and 9 both give SMILING_MAN.
        return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : SMILING_MAN;
    }

    public static MonsterVariant byId(String id) {
        for (MonsterVariant variant : VALUES) {
            if (variant.id.equals(id)) {
                return variant;
            }
        }
        return SMILING_MAN;
    }

    public static MonsterVariant random(RandomSource random) {
        // Each of the nine variants is equally likely.
        return VALUES[random.nextInt(VALUES.length)];
    }
}
