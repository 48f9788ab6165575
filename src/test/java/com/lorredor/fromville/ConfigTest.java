/*
 * Checks that Fromville.init writes fromville-common.toml with defaults into the given directory
 * and rereads it on every call, so each rewrite below takes effect at the next init.
 */
package com.lorredor.fromville;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
	@Test
	void configIsWrittenReadClampedAndKeptOnABadNumber(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("fromville-common.toml");
		Fromville.init(dir);
		assertTrue(Files.readString(file).contains("monstersPerPlayer = 4"));
		assertTrue(Files.readString(file).contains("#Range: 0 ~ 16"));

		// A word instead of a number still leaves 4.
		Files.writeString(file, "monstersPerPlayer = many\n");
		Fromville.init(dir);
		assertEquals(4, FromvilleConfig.monstersPerPlayer());

		// 99 is clamped to the top of the 0–16 range, and the trailing comment and unknown key
		// must not stop the other lines from being read.
		Files.writeString(file, "monstersPerPlayer = 99 # too many\nvanillaSurfaceMonsters = true\nunknown = 1\n");
		Fromville.init(dir);
		assertEquals(16, FromvilleConfig.monstersPerPlayer());
		assertTrue(FromvilleConfig.vanillaSurfaceMonsters());

		Files.writeString(file, "monstersPerPlayer = -3\n");
		Fromville.init(dir);
		assertEquals(0, FromvilleConfig.monstersPerPlayer());
	}
}
