// Stand-in for Forge/FML (not Forge's code): the world tick event, posted at the START and END of each tick.
package cpw.mods.fml.common.gameevent;

import net.minecraft.world.World;

public class TickEvent {
    public enum Phase { START, END }

    public final Phase phase;

    public TickEvent(Phase phase) { this.phase = phase; }

    public static class WorldTickEvent extends TickEvent {
        public final World world;

        public WorldTickEvent(Phase phase, World world) {
            super(phase);
            this.world = world;
        }
    }
}
