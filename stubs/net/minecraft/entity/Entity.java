// Stand-in for Minecraft 1.7.10 (not the game's code): a thing in the world, with its position, rotation and dimension.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.world.World;

public class Entity {
    /** x, y, z */
    public double field_70165_t, field_70163_u, field_70161_v;
    /** pitch */
    public float field_70125_A;
    /** yaw */
    public float field_70177_z;
    /** dimension */
    public int field_71093_bK;
    /** world */
    public World field_70170_p;
    /** dead */
    public boolean field_70128_L;
    private final UUID uuid;

    public Entity(World world, UUID uuid) {
        this.field_70170_p = world;
        this.uuid = uuid;
    }

    public UUID getPersistentID() { return uuid; }

    public UUID func_110124_au() { return uuid; }
}
