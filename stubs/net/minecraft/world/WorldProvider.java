// Stand-in for Minecraft 1.7.10 (not the game's code): the world's spawn point.
package net.minecraft.world;

import net.minecraft.util.ChunkCoordinates;

public class WorldProvider {
    public final ChunkCoordinates spawn = new ChunkCoordinates(0, 64, 0);

    public ChunkCoordinates getRandomizedSpawnPoint() { return spawn; }
}
