// Stand-in for Minecraft.
package net.minecraft.world.item.component;

public record SwingAnimation(int duration) {
	public static final SwingAnimation DEFAULT = new SwingAnimation(6);
}
