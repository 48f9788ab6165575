// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final Map<Attribute, AttributeInstance> attributes;
	private float health;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = DefaultAttributes.getSupplier(type).createInstances();
		this.health = getMaxHealth();
	}

	public void tick() { super.tick(); aiStep(); }

	public void aiStep() {}
	public AttributeInstance getAttribute(Attribute attribute) { return attributes.get(attribute); }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
	public float getMaxHealth() { return (float) getAttribute(Attributes.MAX_HEALTH).getValue(); }

	public void heal(float amount) { if (health > 0) setHealth(health + amount); }

	public boolean isAlive() { return super.isAlive() && health > 0; }

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (!isAlive()) return false;
		// Damage goes straight off health here, without Minecraft's armor, invulnerability time or
		// death handling.
		setHealth(health - amount);
		return true;
	}

	/**
	 * Null here; Minecraft's defaults are the generic hurt and death sounds.
	 */
	protected SoundEvent getHurtSound(DamageSource damageSource) { return null; }

	protected SoundEvent getDeathSound() { return null; }

	public void swing(InteractionHand hand, SwingAnimation animation) {}
}
