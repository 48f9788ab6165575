package com.lorredor.fromville;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Common configuration for Fromville.
 *
 * <p>Written as {@code fromville-common.toml} in the config directory, with no
 * external dependency. If the file is missing, it is created with the defaults.
 */
public final class FromvilleConfig {

    private static final String FILE_NAME = "fromville-common.toml";

    /** Upper bound for {@code monstersPerPlayer}. */
    private static final int MAX_MONSTERS_PER_PLAYER = 16;

    private static int monstersPerPlayer = 4;
    private static boolean vanillaSurfaceMonsters = false;

    /**
     * How many Fromville monsters the night surrounds each player with, at most.
     */
    public static int monstersPerPlayer() {
        return monstersPerPlayer;
    }

    /**
     * Whether vanilla hostile mobs spawn under the open sky in the Overworld.
     * Off by default.
     */
    public static boolean vanillaSurfaceMonsters() {
        return vanillaSurfaceMonsters;
    }

    /**
     * Missing file: writes the defaults and returns, keeping the initial field values. Otherwise
     * only the keys present in the file change.
     */
    static void load(Path configDir) {
        Path file = configDir.resolve(FILE_NAME);
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(configDir);
                Files.write(file, defaults());
                return;
            }
            for (String line : Files.readAllLines(file)) {
                // A '#' anywhere starts a comment. Lines left with no '=' are skipped.
                int comment = line.indexOf('#');
                String content = (comment >= 0 ? line.substring(0, comment) : line).trim();
                int equals = content.indexOf('=');
                if (equals < 0) {
                    continue;
                }
                String key = content.substring(0, equals).trim();
                String value = content.substring(equals + 1).trim();
                switch (key) {
                    // Out-of-range values are clamped rather than rejected. For example, 20
                    // becomes 16 and -3 becomes 0.
                    case "monstersPerPlayer" -> monstersPerPlayer =
                            Math.clamp(Integer.parseInt(value), 0, MAX_MONSTERS_PER_PLAYER);
                    // Anything but "true", in any case, reads as false.
                    case "vanillaSurfaceMonsters" -> vanillaSurfaceMonsters = Boolean.parseBoolean(value);
                    default -> Fromville.LOGGER.warn("Unknown key '{}' in {}", key, file);
                }
            }
        } catch (IOException | NumberFormatException e) {
            // A number that fails to parse stops the loop. Keys read before that line keep their
            // new values, and later lines are never read.
            Fromville.LOGGER.error("Could not read {}, using defaults", file, e);
        }
    }

    /**
     * Writes the current field values, which on a first run are the initial ones, so the file and
     * the fields agree.
     */
    private static List<String> defaults() {
        return List.of(
                "#How many monsters the night brings around each player at most",
                "#Range: 0 ~ " + MAX_MONSTERS_PER_PLAYER,
                "monstersPerPlayer = " + monstersPerPlayer,
                "#Let vanilla hostile mobs (zombies, skeletons, creepers...) spawn"
                        + " under the open sky in the Overworld.",
                "#Off by default: the night belongs to them. Caves are not affected.",
                "vanillaSurfaceMonsters = " + vanillaSurfaceMonsters);
    }

    private FromvilleConfig() {}
}
