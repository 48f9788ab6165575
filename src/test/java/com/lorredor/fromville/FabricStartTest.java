/*
 * Boots the mod through the Fabric entrypoints and checks what registration leaves behind:
 * registry entries, attributes, the night spawner, the protected command, the renderer, the
 * talisman's render layer and the creative tab. It also finds the first mixin named in
 * fromville.mixins.json by reflection and calls its handler directly, without any class
 * transformation. The last two tests check how the monster renderer picks textures and how its
 * model poses slim arms. ForgeStartTest reuses assertStarted, so both loaders are held to the same
 * checks.
 */
package com.lorredor.fromville;

import static com.lorredor.fromville.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.lorredor.fromville.client.*;
import com.lorredor.fromville.entity.*;
import com.lorredor.fromville.registry.*;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.*;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.storage.ValueInput;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class FabricStartTest {
	/**
	 * Each test instance gets a fresh night world; boot runs the entrypoints only on its first
	 * call in the JVM.
	 */
	final MinecraftServer server = boot();
	/**
	 * The renderer comes from the provider the client entrypoint registered, so if that
	 * registration is missing, building every test instance fails with a NullPointerException.
	 */
	final MonsterRenderer renderer = (MonsterRenderer) EntityRenderers.PROVIDERS.get(ModEntities.MONSTER)
			.create(new EntityRendererProvider.Context());

	/** What both loaders' starts must do. */
	static void assertStarted(MinecraftServer server) throws Exception {
		// Every built-in registry must hold at least one entry in the mod's namespace.
		for (var registry : BuiltInRegistries.ALL) {
			assertTrue(registry.keySet().stream().anyMatch(id -> id.namespace().equals(Fromville.MODID)));
		}
		assertEquals(2, BuiltInRegistries.SOUND_EVENT.keySet().size());
		assertTrue(DefaultAttributes.hasSupplier(ModEntities.MONSTER));
		// With one player standing at the origin and 200 ticks of night, the spawner must have
		// placed exactly one monster.
		var boyd = player(server.overworld(), "Boyd", 0.5, 0.5);
		tick(server, 200);
		assertEquals(1, monsters(server.overworld()).size());
		// No talisman is placed in this world, so the protected command must return 0.
		assertEquals(0, run(server, boyd, "fromville protected"));
		assertNotNull(EntityRenderers.PROVIDERS.get(ModEntities.MONSTER));
	}

	@Test
	void fabricStartsTheMod() throws Exception {
		assertStarted(server);
		assertEquals(RenderType.cutout(), BlockRenderLayerMap.INSTANCE.layers.get(ModBlocks.TALISMAN));
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Fromville.id("fromville"));
		assertEquals("Fromville", tab.getDisplayName().getString());
		assertEquals(ModItems.TALISMAN, tab.getIconItem().getItem());
		List<ItemStack> items = tab.getDisplayItems();
		// The tab lists the talisman first and the spawn egg second, with nothing else in it.
		assertEquals(List.of(ModItems.TALISMAN, ModItems.MONSTER_SPAWN_EGG), items.stream().map(ItemStack::getItem).toList());
		assertEquals(ModEntities.MONSTER, ((SpawnEggItem) ModItems.MONSTER_SPAWN_EGG).getType(items.get(1)));
	}

	@Test
	void mixinRefusesSurfaceZombies() throws Exception {
		// The handler is the first method getDeclaredMethods returns, whose order Java does not
		// fix, so this depends on the mixin class declaring just the one method.
		JsonObject config = JsonParser.parseReader(new InputStreamReader(
				getClass().getResourceAsStream("/fromville.mixins.json"))).getAsJsonObject();
		Method handler = Class.forName(config.get("package").getAsString() + "."
				+ config.getAsJsonArray("mixins").get(0).getAsString()).getDeclaredMethods()[0];
		Class<?>[] params = handler.getParameterTypes();
		// The transformer's part: the target takes the handler's parameters.
		NaturalSpawner.class.getMethod("isValidPositionForMob", Arrays.copyOf(params, params.length - 1));
		handler.setAccessible(true);
		// A zombie at y 64 stands on the surface (floor top at y 63) and must have its spawn
		// cancelled, while one at y 40 must be left alone. The null receiver works only because
		// the handler is static.
		for (int y : new int[]{64, 40}) {
			Mob zombie = EntityType.ZOMBIE.create(server.overworld(), EntitySpawnReason.NATURAL);
			zombie.setPos(3, y, 3);
			var cir = new CallbackInfoReturnable<Boolean>("isValidPositionForMob", true);
			handler.invoke(null, server.overworld(), zombie, 100.0, cir);
			assertEquals(y == 64, cir.isCancelled());
		}
	}

	@Test
	void textureFollowsVariantAndFeral() {
		for (MonsterVariant variant : MonsterVariant.values()) {
			for (boolean feral : new boolean[]{false, true}) {
				MonsterEntity monster = monster(server.overworld(), 0, 0);
				monster.load(new ValueInput(Map.of("Variant", variant.id(), "Feral", feral)));
				// The expected path is textures/entity/monster/ plus the variant id plus _feral
				// when feral, then .png, and that file must also exist under assets/fromville on
				// the classpath.
				String path = renderer.getTextureLocation(renderer.createRenderState(monster, 0)).toString();
				String file = "textures/entity/monster/" + variant.id() + (feral ? "_feral" : "") + ".png";
				assertEquals("fromville:" + file, path);
				assertNotNull(getClass().getResource("/assets/fromville/" + file), file);
			}
		}
	}

	@Test
	void slimVariantsShowLoweredSlimArms() {
		MonsterRenderState state = renderer.createRenderState();
		// Nonzero walk position and speed give the arms a nonzero swing, so the xRot checks below
		// cannot pass with the arms at rest.
		state.walkAnimationPos = 1.3F;
		state.walkAnimationSpeed = 0.8F;
		ModelPart root = renderer.getModel().root();
		for (MonsterVariant variant : MonsterVariant.values()) {
			state.variant = variant;
			renderer.getModel().setupAnim(state);
			ModelPart wide = root.getChild("right_arm"), slim = root.getChild("right_arm_slim");
			// Slim variants hide the wide arm and show both slim arms; the slim arm must copy the
			// wide arm's swing and sit 0.5 further along y.
			assertEquals(!variant.slimArms(), wide.visible);
			assertEquals(variant.slimArms(), slim.visible && root.getChild("left_arm_slim").visible);
			if (variant.slimArms()) {
				assertEquals(wide.xRot, slim.xRot);
				assertNotEquals(0, slim.xRot);
				assertEquals(wide.y + 0.5F, slim.y);
			}
		}
	}
}
