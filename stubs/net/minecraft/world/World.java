// Stand-in for Minecraft 1.7.10 (not the game's code): the one server world, its time and its online players.
package net.minecraft.world;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;

public class World {
    public long totalTime;
    /** is client side */
    public boolean field_72995_K;
    public WorldProvider field_73011_w = new WorldProvider();
    public final Map<String, EntityPlayerMP> players = new LinkedHashMap<>();

    /** The ticks since the world began. */
    public long func_82737_E() { return totalTime; }
}
