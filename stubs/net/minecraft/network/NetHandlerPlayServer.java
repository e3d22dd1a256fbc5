// Stand-in for Minecraft 1.7.10 (not the game's code): the server's connection to one player.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
    private final EntityPlayerMP player;

    public NetHandlerPlayServer(EntityPlayerMP player) { this.player = player; }

    /** Moves the player there. */
    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
        player.field_70165_t = x;
        player.field_70163_u = y;
        player.field_70161_v = z;
        player.field_70177_z = yaw;
        player.field_70125_A = pitch;
    }
}
