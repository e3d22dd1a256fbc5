// Stand-in for the game that loads the mod (not the game's code): a console host that does FML's and the server's part.
package host;

import cpw.mods.fml.client.IModGuiFactory;
import cpw.mods.fml.client.config.GuiConfig;
import cpw.mods.fml.client.config.IConfigElement;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * Arguments: [client|server] [game folder]. Loads the @Mod class found beside this class as FML
 * does, then runs the console lines of the README until "stop" or the end of input.
 */
public class ConsoleHost {
    private static final World world = new World();

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        boolean client = args.length == 0 || !args[0].equals("server");
        File gameDir = new File(args.length > 1 ? args[1] : ".");

        // Only the first @Mod class the walk meets is loaded, unlike FML, which loads every mod it
        // finds.
        Class<?> modClass = findModClass();
        Mod info = modClass.getAnnotation(Mod.class);
        for (Field field : modClass.getFields()) {
            SidedProxy sided = field.getAnnotation(SidedProxy.class);
            if (sided != null) field.set(null, Class.forName(client ? sided.clientSide() : sided.serverSide()).newInstance());
        }
        Object mod = modClass.newInstance();
        DimensionManager.saveRoot = new File(gameDir, "world");
        DimensionManager.saveRoot.mkdirs();
        FMLServerStartingEvent starting = new FMLServerStartingEvent();
        // All four events run back to back at start, so serverStarting comes before any line is
        // read even on the client side, unlike the game, where the integrated server starts only
        // when a world is opened.
        for (Object event : new Object[] {new FMLPreInitializationEvent(new File(gameDir, "config/" + info.modid() + ".cfg")),
                new FMLInitializationEvent(), new FMLPostInitializationEvent(), starting}) {
            handle(mod, event);
        }
        System.out.println("Loaded " + info.name() + " on the " + (client ? "client" : "dedicated server") + " side; commands: /" + String.join(" /", starting.commands.keySet()));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            try {
                if (words[0].isEmpty()) continue;
                if (words[0].equals("tick")) tick(Integer.parseInt(words[1]));
                else if (words[0].equals("config")) config(client, info, Arrays.copyOfRange(words, 1, words.length));
                else player(words, starting.commands);
            } catch (RuntimeException e) {
                System.out.println("Could not do '" + line + "': " + e);
            }
        }
        handle(mod, new FMLServerStoppingEvent());
        System.out.println("Server stopped");
        System.exit(0);
    }

    /** The class marked @Mod among the compiled classes beside this one. */
    private static Class<?> findModClass() throws Exception {
        Path classes = Paths.get(ConsoleHost.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Iterator<Path> files = Files.walk(classes).iterator();
        while (files.hasNext()) {
            String name = classes.relativize(files.next()).toString();
            if (!name.endsWith(".class")) continue;
            Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'), false, ConsoleHost.class.getClassLoader());
            if (type.isAnnotationPresent(Mod.class)) return type;
        }
        throw new IllegalStateException("No @Mod class in " + classes);
    }

    private static void handle(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(mod, event);
        }
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
            world.totalTime++;
            FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
        }
    }

    /** Opens the mod's config screen as the mod list's Config button does, types the values and closes it. */
    private static void config(boolean client, Mod info, String[] values) {
        if (!client) {
            System.out.println("The config screen is on the client side only");
            return;
        }
        GuiConfig screen;
        try {
            IModGuiFactory factory = (IModGuiFactory) Class.forName(info.guiFactory()).newInstance();
            factory.initialize(new Minecraft());
            screen = (GuiConfig) factory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance(new GuiScreen());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("Config screen " + screen.title + ":");
        for (IConfigElement entry : screen.entryList.entries()) {
            System.out.println(entry.isProperty() ? "    " + entry.getName() + " = " + entry.get() : "  [" + entry.getName() + "]");
        }
        for (String value : values) {
            String[] pair = value.split("=", 2);
            if (pair.length < 2 || !screen.entryList.type(pair[0], pair[1])) System.out.println("The screen has no entry '" + pair[0] + "'");
        }
        screen.func_146281_b();
        System.out.println("Config screen closed");
    }

    private static void player(String[] words, Map<String, ICommand> commands) {
        // A player comes into being the first time a line names them, with no login, and is placed
        // at the host's spawn.
        EntityPlayerMP player = world.players.get(words[0]);
        if (player == null) {
            player = new EntityPlayerMP(world, words[0]);
            world.players.put(words[0], player);
            spawn(player);
            System.out.println(words[0] + " joined the game");
        }
        String verb = words.length > 1 ? words[1] : "";
        if (verb.equals("tab") && words.length > 2) {
            ICommand command = commands.get(words[2].substring(1));
            String[] args = words.length > 3 ? Arrays.copyOfRange(words, 3, words.length) : new String[] {""};
            System.out.println(command == null ? "Unknown command " + words[2] : words[0] + " tab: " + command.func_71516_a(player, args));
        } else if (verb.startsWith("/")) {
            ICommand command = commands.get(verb.substring(1));
            if (command == null) {
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Unknown command " + verb));
            } else if (!command.func_71519_b(player)) {
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You may not use " + verb));
            } else {
                try {
                    command.func_71515_b(player, Arrays.copyOfRange(words, 2, words.length));
                } catch (CommandException e) {
                    // The exception's message is shown as it stands, without the translation and
                    // format arguments the game applies to a CommandException.
                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + e.getMessage()));
                }
            }
        } else if (verb.equals("move")) {
            player.field_71135_a.func_147364_a(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), player.field_70177_z, player.field_70125_A);
        } else if (verb.equals("where")) {
            System.out.println(words[0] + " is at " + player.field_70165_t + " " + player.field_70163_u + " " + player.field_70161_v
                    + ", yaw " + player.field_70177_z + ", pitch " + player.field_70125_A + ", dimension " + player.field_71093_bK);
        } else if (verb.equals("op")) {
            player.op = true;
            System.out.println(words[0] + " is an op");
        } else if (verb.equals("die")) {
            // The same player object is revived at spawn at once, unlike the game, where death
            // waits for the respawn button and respawning makes a new player entity.
            player.field_70128_L = true;
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
            player.field_70128_L = false;
            spawn(player);
            System.out.println(words[0] + " died and respawned");
        } else {
            System.out.println("Unknown line; see the README");
        }
    }

    private static void spawn(EntityPlayerMP player) {
        ChunkCoordinates spawn = world.field_73011_w.getRandomizedSpawnPoint();
        player.field_71093_bK = 0;
        player.field_71135_a.func_147364_a(spawn.field_71574_a, spawn.field_71572_b, spawn.field_71573_c, 0, 0);
    }
}
