// Stand-in for Minecraft 1.7.10 (not the game's code): a player, whose chat is printed to the console as [Name] text.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends Entity implements ICommandSender {
    private final String name;
    public boolean op;

    public EntityPlayer(World world, String name) {
        super(world, UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)));
        this.name = name;
    }

    public String func_70005_c_() { return name; }

    public void func_145747_a(IChatComponent message) { System.out.println("[" + name + "] " + message); }

    /** Every player may use level 0; only an op may use higher levels. */
    public boolean func_70003_b(int level, String command) { return level <= 0 || op; }
}
