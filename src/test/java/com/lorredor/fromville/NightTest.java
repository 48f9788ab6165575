/*
 * Checks the night spawner and the monster's life cycle in the night world TestWorld builds. It
 * covers where monsters appear around a player and how varied they become, and each condition
 * under which the spawner places nothing. It also covers the monster's healing, its feral turn,
 * its saved state and its vanishing at dawn. The last test covers the rate limit, repetition rule
 * and translations of MonsterSpeech whispers.
 */
package com.lorredor.fromville;

import static com.lorredor.fromville.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorredor.fromville.entity.*;
import com.lorredor.fromville.world.NightSpawner;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.ChatFormatting;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.*;
import org.junit.jupiter.api.Test;

class NightTest {
	final MinecraftServer server = boot();
	final ServerLevel level = server.overworld();
	/**
	 * Every test starts with Boyd standing at the origin of a fresh night world.
	 */
	final ServerPlayer boyd = player(level, "Boyd", 0.5, 0.5);

	@Test
	void nightBringsFreshMonstersAroundPlayers() {
		tick(server, 200);
		// The first monster must appear between 23 and 46 blocks from Boyd, standing on the floor
		// at y 64.
		MonsterEntity first = monsters(level).getFirst();
		double distance = Math.sqrt(first.distanceToSqr(boyd));
		assertTrue(distance > 23 && distance < 46 && first.getY() == 64);
		tick(server, 1000);
		// After 1000 more ticks, monsters of four distinct variants must be present.
		assertEquals(4, monsters(level).stream().map(MonsterEntity::getVariant).distinct().count());
		ValueOutput saved = new ValueOutput();
		first.saveWithoutId(saved);
		// Monsters the spawner places are saved with VanishAtDawn set to true.
		assertEquals(true, saved.values.get("VanishAtDawn"));
	}

	@Test
	void spawnerRefusals() {
		// Each refusal is applied to a fresh night world with Jade at the origin: daytime,
		// peaceful difficulty, mob spawning off, a spectator player, and a loaded radius of 10.
		List<BiConsumer<ServerLevel, ServerPlayer>> refusals = List.of((l, p) -> l.setDayTime(1000),
				(l, p) -> l.setDifficulty(Difficulty.PEACEFUL), (l, p) -> l.getGameRules().set(GameRules.SPAWN_MOBS, false),
				(l, p) -> p.spectator = true, (l, p) -> l.loadedRadius = 10);
		for (var refusal : refusals) {
			MinecraftServer night = world();
			refusal.accept(night.overworld(), player(night.overworld(), "Jade", 0.5, 0.5));
			tick(night, 200);
			assertEquals(List.of(), monsters(night.overworld()));
		}
		// The Nether is given a floor, night time and a player, yet one direct NightSpawner.tick
		// must still place nothing there.
		ServerLevel nether = new ServerLevel(server, Level.NETHER);
		fill(nether, Blocks.STONE, -60, 63, -60, 60, 63, 60);
		nether.setDayTime(13000);
		player(nether, "Jade", 0.5, 0.5);
		NightSpawner.tick(nether);
		assertEquals(List.of(), monsters(nether));
	}

	@Test
	void monsterHealsTurnsFeralAndVanishesAtDawn() {
		MonsterEntity monster = monster(level, 3.5, 3.5);
		// Max health is 100; after 50 damage, 20 ticks must bring health to 53, so 3 points come
		// back over that time.
		assertEquals(100, monster.getMaxHealth());
		monster.hurtServer(level, null, 50);
		tick(server, 20);
		assertEquals(53, monster.getHealth());
		// Landing a hit turns the monster feral and plays the enderman scream at its block
		// position (3, 64, 3).
		assertTrue(monster.doHurtTarget(level, boyd) && monster.isFeral());
		assertTrue(level.shown.contains("sound minecraft:entity.enderman.scream at 3 64 3"));
		ValueOutput saved = new ValueOutput();
		monster.saveWithoutId(saved);
		MonsterEntity copy = monster(level, 3.5, 3.5);
		copy.load(new ValueInput(saved.values));
		assertTrue(copy.isFeral() && copy.getVariant() == monster.getVariant());
		// The feral copy moves at 0.27 × 1.3 = 0.351 and deals 10 damage.
		assertEquals(0.27 * 1.3, copy.getAttribute(Attributes.MOVEMENT_SPEED).getValue(), 1e-9);
		assertEquals(10, copy.getAttribute(Attributes.ATTACK_DAMAGE).getValue());

		// Only monsters loaded with VanishAtDawn are removed when time is set to 0; the original,
		// created by command, was never flagged and stays.
		MonsterEntity calm = monster(level, 5.5, 5.5);
		calm.load(new ValueInput(Map.of("VanishAtDawn", true)));
		copy.load(new ValueInput(Map.of("VanishAtDawn", true, "Feral", true)));
		tick(server, 100);
		level.setDayTime(0);
		tick(server, 1);
		assertTrue(calm.isRemoved() && copy.isRemoved() && !monster.isRemoved());
		// Two monsters vanish, yet Boyd gets exactly one dawn message.
		assertEquals(1, boyd.messages.size());
		assertTrue(boyd.messages.getFirst().getKey().startsWith("chat.fromville.dawn."));
	}

	@Test
	void whispersAreRateLimitedAndNeverRepeated() {
		MonsterEntity monster = monster(level, 3.5, 3.5);
		// Each round whispers a CALL and then a KNOCK and waits 60 ticks; 40 whispers yield 20
		// messages, all calls, so every KNOCK sent right after a CALL is dropped.
		for (int i = 0; i < 20; i++) {
			MonsterSpeech.whisper(monster, boyd, MonsterSpeech.Kind.CALL);
			MonsterSpeech.whisper(monster, boyd, MonsterSpeech.Kind.KNOCK);
			tick(server, 60);
		}
		assertEquals(20, boyd.messages.size());
		for (int i = 0; i < 20; i++) {
			var line = boyd.messages.get(i);
			assertTrue(line.getKey().startsWith("chat.fromville.call.") && !line.getString().contains("chat.fromville"));
			// Whispers are gray italic, and no line uses the same key as the line before it.
			assertEquals(Set.of(ChatFormatting.GRAY, ChatFormatting.ITALIC), line.styles);
			if (i > 0) assertNotEquals(boyd.messages.get(i - 1).getKey(), line.getKey());
		}
		assertTrue(boyd.messages.stream().anyMatch(line -> line.getString().contains("Boyd")));
		for (var kind : MonsterSpeech.Kind.values()) {
			// Each kind has a fixed number of lines, 8, 8, 3 and 3 in Kind order, and each key
			// must translate to something other than itself.
			for (int n = 1; n <= new int[]{8, 8, 3, 3}[kind.ordinal()]; n++) {
				String key = "chat.fromville." + kind.name().toLowerCase() + "." + n;
				assertNotEquals(key, net.minecraft.network.chat.Component.translatable(key, "Jade").getString());
			}
		}
	}
}
