// Stand-in for Forge.
package net.minecraftforge.fml;

import java.lang.reflect.*;
import java.util.Arrays;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import org.slf4j.LoggerFactory;

public final class ModLoader {
	public static void load(Class<?> modClass, Class<?>... clientSubscribers) throws Exception {
		String modId = modClass.getAnnotation(Mod.class).value();
		LoggerFactory.getLogger("Forge").info("Loading mod {} from {}", modId, modClass.getName());
		BusGroup group = new BusGroup(modId);
		modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(group));
		for (Registry<?> registry : BuiltInRegistries.ALL) {
			RegisterEvent.getBus(group).post(new RegisterEvent(registry));
		}
		EntityAttributeCreationEvent.BUS.post(new EntityAttributeCreationEvent());

		EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
		// Only the classes passed in are checked, unlike Forge, which finds subscriber classes by
		// scanning the mod.
		for (Class<?> subscriber : clientSubscribers) {
			Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
			if (!info.modid().equals(modId) || !Arrays.asList(info.value()).contains(Dist.CLIENT)) continue;
			for (Method method : subscriber.getMethods()) {
				if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
						&& method.getParameterTypes()[0].isInstance(renderers)) {
					method.invoke(null, renderers);
				}
			}
		}
	}

	private ModLoader() {}
}
