/*
 * Builds small door scenes on the floor and checks how monsters deal with doors. They open and
 * pass an unguarded door, but a talisman in range keeps its doors closed to them and out of their
 * planned paths. besiege sets up a guarded house and checks on each tick that at most one monster
 * is taking its turn. The tests then check knocking and whispers, an invitation once the door
 * opens, feral banging on iron doors, and giving up once another way in exists.
 */
package com.lorredor.fromville;

import static com.lorredor.fromville.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorredor.fromville.entity.MonsterEntity;
import com.lorredor.fromville.entity.ai.MonsterNavigation;
import com.lorredor.fromville.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.pathfinder.Path;
import org.junit.jupiter.api.Test;

class SiegeTest {
	/**
	 * DOOR is in the wall at z -4, four blocks north of TALISMAN at the origin, so the talisman
	 * guards it.
	 */
	static final BlockPos DOOR = new BlockPos(0, 64, -4), TALISMAN = new BlockPos(0, 64, 0);
	final MinecraftServer server = boot();
	final ServerLevel level = server.overworld();

	/** A wall at z = -4 with a door; or a house around a talisman. */
	void build(Block door, boolean house) {
		// Natural spawning is turned off so only the monsters the test places are about.
		level.getGameRules().set(GameRules.SPAWN_MOBS, false);
		// Without a house this fills one wall two blocks high from x -6 to 6 at z -4. With a house
		// it fills a 13 by 9 block that the next line hollows out to x -5..5, z -3..3, leaving
		// walls one block thick.
		fill(level, Blocks.STONE, -6, 64, -4, 6, 65, house ? 4 : -4);
		if (house) fill(level, Blocks.AIR, -5, 64, -3, 5, 65, 3);
		if (house) level.setBlock(TALISMAN, ModBlocks.TALISMAN.defaultBlockState(), 3);
		// Both door halves are set, replacing the wall blocks at DOOR and above it.
		level.setBlock(DOOR, door.defaultBlockState(), 3);
		level.setBlock(DOOR.above(), door.defaultBlockState().setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 3);
	}

	boolean open() {
		return level.getBlockState(DOOR).getValue(DoorBlock.OPEN);
	}

	static boolean passesDoor(Path path) {
		for (int i = 0; i < path.getNodeCount(); i++) if (path.getNode(i).asBlockPos().equals(DOOR)) return true;
		return false;
	}

	@Test
	void monsterOpensUnguardedDoorsOnly() {
		build(Blocks.OAK_DOOR, false);
		MonsterEntity monster = monster(level, 0.5, -8.5);
		// The monster starts north of the wall at z -8.5 and heads for the origin. Over 100 ticks
		// the door must be open at some tick, be closed again at the end, and have the monster
		// past it at z > 0.
		monster.getNavigation().moveTo(0.5, 64, 0.5, 1.0);
		boolean opened = false;
		for (int i = 0; i < 100; i++, tick(server, 1)) opened |= open();
		assertTrue(opened && !open() && monster.getZ() > 0);

		// With a talisman at the origin, a fresh path from the same start must avoid the door, and
		// with talisman blocking switched off, the path must run through it.
		level.setBlock(TALISMAN, ModBlocks.TALISMAN.defaultBlockState(), 3);
		monster.setPos(0.5, 64, -8.5);
		MonsterNavigation navigation = (MonsterNavigation) monster.getNavigation();
		assertFalse(passesDoor(navigation.createPath(TALISMAN, 0)));
		navigation.setTalismansBlockDoors(false);
		assertTrue(navigation.moveTo(navigation.createPath(TALISMAN, 0), 1.0) && passesDoor(navigation.getPath()));
		// Even with that path, the door must stay shut and the monster must stay north of the
		// wall.
		tick(server, 100);
		assertTrue(!open() && monster.getZ() < -4);
	}

	/** Three monsters outside, Boyd inside, Jade farther out. */
	ServerPlayer besiege(Block door, int ticks) {
		build(door, true);
		ServerPlayer boyd = player(level, "Boyd", 0.5, 1.5);
		player(level, "Jade", 0.5, -45.5);
		for (int x = -3; x <= 3; x += 3) monster(level, x + 0.5, -15.5);
		for (int i = 0; i < ticks; i++, tick(server, 1)) {
			// The check runs on every tick of the siege, not just at the end.
			assertTrue(monsters(level).stream().filter(MonsterEntity::isTakingTurn).count() <= 1);
		}
		return boyd;
	}

	@Test
	void monstersBesiegeKnockInTurnsAndAreInvited() {
		ServerPlayer boyd = besiege(Blocks.OAK_DOOR, 4000);
		assertTrue(monsters(level).stream().allMatch(m -> m.getTarget() == boyd));
		// All three monsters must have chosen this door and stand at three different block
		// positions.
		assertEquals(3, monsters(level).stream().filter(m -> DOOR.equals(m.getSiegeDoor())).map(m -> m.blockPosition()).distinct().count());
		assertTrue(level.shown.contains("sound fromville:monster.knock_wood at 0 64 -4") && !open());
		assertTrue(boyd.messages.stream().allMatch(m -> m.getKey().matches("chat\\.fromville\\.(knock|call)\\.\\d")));
		// Waits until 61 ticks in a row bring Boyd no new message, so the next message can only
		// come from opening the door.
		for (int quiet = 0, heard = 0; quiet < 61; heard = boyd.messages.size(), tick(server, 1)) {
			quiet = boyd.messages.size() == heard ? quiet + 1 : 0;
		}
		((DoorBlock) Blocks.OAK_DOOR).setOpen(null, level, level.getBlockState(DOOR), DOOR, true);
		// One tick after the door is opened with no player involved, Boyd's last message must be
		// an invitation.
		tick(server, 1);
		assertTrue(boyd.messages.getLast().getKey().startsWith("chat.fromville.invited."));
	}

	@Test
	void ironDoorsFeralBangsAndGivingUp() {
		besiege(Blocks.IRON_DOOR, 3000);
		assertTrue(level.shown.contains("sound fromville:monster.knock_metal at 0 64 -4"));
		level.shown.clear();
		// Each monster hits a new monster placed at (30, 30), which turns it feral.
		monsters(level).forEach(m -> m.doHurtTarget(level, monster(level, 30, 30)));
		tick(server, 1500);
		// Feral monsters bang with the zombie iron-door sound and no longer knock.
		assertTrue(level.shown.contains("sound minecraft:entity.zombie.attack_iron_door at 0 64 -4"));
		assertFalse(level.shown.stream().anyMatch(s -> s.contains("knock_metal")));
		// Clearing the wall column at x 3 opens a second way in; within 41 ticks every monster
		// must have dropped its siege door.
		fill(level, Blocks.AIR, 3, 64, -4, 3, 65, -4);
		tick(server, 41);
		assertTrue(monsters(level).stream().allMatch(m -> m.getSiegeDoor() == null));
	}
}
