/*
 * Checks the talisman's block, item and loot table, its range through
 * TalismanProtection.isProtected and the protected command, and the permission rules and results
 * of the target command.
 */
package com.lorredor.fromville;

import static com.lorredor.fromville.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lorredor.fromville.item.TalismanItem;
import com.lorredor.fromville.registry.*;
import com.lorredor.fromville.world.TalismanProtection;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.PushReaction;
import org.junit.jupiter.api.Test;

class TalismanCommandsTest {
	final MinecraftServer server = boot();
	final ServerLevel level = server.overworld();
	final ServerPlayer boyd = player(level, "Boyd", 0.5, 0.5);

	@Test
	void talismanProtectsWithinEightBlocks() throws Exception {
		// The talisman has no collision, pops when a piston pushes it, stacks to 16, and its loot
		// table drops the talisman itself.
		assertTrue(ModBlocks.TALISMAN.defaultBlockState().getCollisionShape(level, null).isEmpty());
		assertEquals(PushReaction.POPPED, ModBlocks.TALISMAN.defaultBlockState().getPistonPushReaction());
		assertEquals(16, ModItems.TALISMAN.getDefaultMaxStackSize());
		assertEquals(ModBlocks.TALISMAN, ((TalismanItem) ModItems.TALISMAN).getBlock());
		String loot = new String(getClass().getResourceAsStream("/data/fromville/loot_table/blocks/talisman.json").readAllBytes());
		assertTrue(loot.replace(" ", "").contains("\"name\":\"fromville:talisman\""));

		level.setBlock(new BlockPos(0, 64, 0), ModBlocks.TALISMAN.defaultBlockState(), 3);
		// Around a talisman at (0, 64, 0), (8, 0) and (-5, 5) are protected but (6, 6) is not.
		// That fits a straight-line limit of 8: 8, √50 ≈ 7.07 and √72 ≈ 8.49, while a square
		// reaching 8 would cover (6, 6).
		assertTrue(TalismanProtection.isProtected(level, new BlockPos(8, 64, 0)));
		assertTrue(TalismanProtection.isProtected(level, new BlockPos(-5, 64, 5)));
		assertFalse(TalismanProtection.isProtected(level, new BlockPos(6, 64, 6)));
		// The command returns 1 when protected and 0 when not, with a message each time.
		assertEquals(1, run(server, boyd, "fromville protected"));
		assertEquals("A talisman protects this place.", boyd.messages.getLast().getString());
		level.setBlock(new BlockPos(0, 64, 0), Blocks.AIR.defaultBlockState(), 3);
		assertFalse(TalismanProtection.isProtected(level, new BlockPos(1, 64, 0)));
		assertEquals(0, run(server, boyd, "fromville protected"));
		assertEquals("Nothing protects this place.", boyd.messages.getLast().getString());
	}

	@Test
	void targetCommandRules() throws Exception {
		var monster = monster(level, 5.5, 5.5);
		var zombie = add(EntityType.ZOMBIE.create(level, null), 0, 0);
		// Without permission level 2, the target command fails with a syntax exception.
		assertThrows(CommandSyntaxException.class, () -> run(server, boyd, "fromville target @e @p"));
		boyd.permissionLevel = 2;
		// @e also picks up Boyd and the zombie itself, yet the count is 1: only the monster takes
		// the zombie as target.
		assertEquals(1, run(server, boyd, "fromville target @e " + zombie.getUUID()));
		assertEquals(zombie, monster.getTarget());
		assertNull(zombie.getTarget());
		assertEquals("Set target for 1 mob(s)", boyd.messages.getLast().getString());
		// Targeting Boyd sets both mobs, so the result is 2.
		assertEquals(2, run(server, boyd, "fromville target @e Boyd"));
		assertEquals(boyd, zombie.getTarget());
		// An anonymous plain Entity is not living, so the command returns 0 with an error message.
		Entity marker = add(new Entity(EntityType.ZOMBIE, level) {}, 0, 0);
		assertEquals(0, run(server, boyd, "fromville target @e " + marker.getUUID()));
		assertEquals("Target must be a living entity", boyd.messages.getLast().getString());
	}
}
