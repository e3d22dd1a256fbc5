/*
 * Stores a position, facing and dimension as plain mutable fields, taken from a player, given
 * directly or read from NBT. toNBT and fromNBT use the same six keys and types, so a Location
 * written by one is rebuilt by the other. PlayerLocation persists last positions and homes this
 * way, and Teleport reads the fields to move players.
 */
package com.galvatec.moistscommands.helper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class Location {
    public double posX;
    public double posY;
    public double posZ;
    public float pitch;
    public float yaw;
    public int dimension;

    /**
     * Copies primitive values, so later movement of the player does not change this Location.
     */
    public Location(EntityPlayer player) {
        this.posX = player.field_70165_t;
        this.posY = player.field_70163_u;
        this.posZ = player.field_70161_v;
        this.pitch = player.field_70125_A;
        this.yaw = player.field_70177_z;
        this.dimension = player.field_71093_bK;
    }

    /**
     * Int coordinates are widened to double with no offset; 10 becomes 10.0.
     */
    public Location(int posX, int posY, int posZ, float rotationPitch, float rotationYaw, int dimension) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.pitch = rotationPitch;
        this.yaw = rotationYaw;
        this.dimension = dimension;
    }

    public Location(double posX, double posY, double posZ, float rotationPitch, float rotationYaw, int dimension) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.pitch = rotationPitch;
        this.yaw = rotationYaw;
        this.dimension = dimension;
    }

    /**
     * The keys and value types must mirror toNBT; a change to one needs the same change to the
     * other.
     */
    public static Location fromNBT(NBTTagCompound compound) {
        return new Location(
                compound.func_74769_h("pos_x"),
                compound.func_74769_h("pos_y"),
                compound.func_74769_h("pos_z"),
                compound.func_74760_g("pitch"),
                compound.func_74760_g("yaw"),
                compound.func_74762_e("dimension")
        );
    }

    public NBTTagCompound toNBT() {
        NBTTagCompound location = new NBTTagCompound();
        location.func_74780_a("pos_x", this.posX);
        location.func_74780_a("pos_y", this.posY);
        location.func_74780_a("pos_z", this.posZ);
        location.func_74776_a("pitch", this.pitch);
        location.func_74776_a("yaw", this.yaw);
        location.func_74768_a("dimension", this.dimension);

        return location;
    }

    /**
     * Used for log lines, such as those in PlayerLocation.getHome and setHome.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("pos[x:" + posX + ", y:" + posY + ",  z:" + posZ + "], ");
        stringBuilder.append("rot[pitch:" + pitch + ", yaw:" + yaw + "], ");
        stringBuilder.append("dimension[" + dimension + "]");
        return stringBuilder.toString();
    }
}
