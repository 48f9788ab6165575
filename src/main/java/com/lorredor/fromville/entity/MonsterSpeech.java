/*
 * Sends translated grey italic chat lines from a monster to a listener, rate-limited per listener
 * across all monsters. Two static maps keyed on the listener's UUID hold the game time of the last
 * accepted line and the last key chosen. whisper first checks the time gap, then picks a key that
 * avoids repeating the previous one, and sends it only when the listener is a server player.
 */
package com.lorredor.fromville.entity;

import com.lorredor.fromville.Fromville;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;

/** Rate-limited chat lines a monster whispers to a listener. */
public final class MonsterSpeech {
    public enum Kind {
        KNOCK(8),
        CALL(8),
        INVITED(3),
        DAWN(3);    //first grey in the sky

        private final int lines;

        Kind(int lines) {
            this.lines = lines;
        }

        String key(int line) {
            return "chat.fromville." + name().toLowerCase(Locale.ROOT) + "." + line;
        }
    }

    /**
     * 60 ticks is three seconds at the usual 20 ticks per second.
     */
    private static final long MIN_GAP_TICKS = 60L; //minimum gap between lines to the same listener

    private static final Map<UUID, Long> LAST_LINE = new HashMap<>();
    private static final Map<UUID, String> LAST_KEY = new HashMap<>();

    public static void whisper(MonsterEntity monster, LivingEntity listener, Kind kind) {
        if (!mayTalkTo(monster, listener)) {
            return;
        }

        // The time and key are recorded even when the listener is not a player and nothing is
        // sent.
        String key = pickLine(kind, monster.getRandom(), listener);
        Fromville.LOGGER.debug("Monster {} whispers {} to {}",
                monster.getId(), key, listener.getScoreboardName());
        if (listener instanceof ServerPlayer player) {
            // The player's name is passed as the first translation argument.
            player.sendSystemMessage(Component.translatable(key, player.getName())
                    .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        }
    }

    /** Picks a random line of the kind, avoiding the one this listener heard last. */
    private static String pickLine(Kind kind, RandomSource random, LivingEntity listener) {
        String last = LAST_KEY.get(listener.getUUID());
        String key = kind.key(1 + random.nextInt(kind.lines));
        if (key.equals(last) && kind.lines > 1) {
            int line = 1 + random.nextInt(kind.lines - 1);
            key = kind.key(kind.key(line).equals(last) ? kind.lines : line);
        }
        LAST_KEY.put(listener.getUUID(), key);
        return key;
    }

    private static boolean mayTalkTo(MonsterEntity monster, LivingEntity listener) {
        long now = monster.level().getGameTime();
        Long last = LAST_LINE.get(listener.getUUID());
        // A time earlier than the recorded one, as when the clock is set back, is let through
        // rather than blocked.
        if (last != null && now - last < MIN_GAP_TICKS && now >= last) {
            return false;
        }
        LAST_LINE.put(listener.getUUID(), now);
        return true;
    }

    private MonsterSpeech() {
    }
}
