// Stand-in for Forge (not Forge's code): posted on MinecraftForge.EVENT_BUS when a living entity dies.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;

public class LivingDeathEvent {
    public final Entity entity;

    public LivingDeathEvent(Entity entity) { this.entity = entity; }
}
