// Stand-in for Forge/FML (not Forge's code): the server-starting event; it keeps the commands the mod registers.
package cpw.mods.fml.common.event;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.command.ICommand;

public class FMLServerStartingEvent {
    public final Map<String, ICommand> commands = new TreeMap<>();

    public void registerServerCommand(ICommand command) { commands.put(command.func_71517_b(), command); }
}
