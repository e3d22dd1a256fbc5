// Stand-in for Minecraft 1.7.10 (not the game's code): a player on the server.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

    public EntityPlayerMP(World world, String name) { super(world, name); }

    /** Travels to that dimension; the host's one world serves them all. */
    public void func_71027_c(int dimension) { field_71093_bK = dimension; }
}
