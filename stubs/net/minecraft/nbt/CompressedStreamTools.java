// Stand-in for Minecraft 1.7.10 (not the game's code): writes a compound to a compressed file and reads it back.
package net.minecraft.nbt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Writes Java serialization under gzip, unlike Minecraft, which uses its own binary NBT format.
 */
public class CompressedStreamTools {
    public static NBTTagCompound func_74797_a(File file) throws IOException {
        try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(new FileInputStream(file)))) {
            return (NBTTagCompound) in.readObject();
        } catch (ClassNotFoundException | ClassCastException e) {
            throw new IOException("Not a compound: " + file, e);
        }
    }

    public static void func_74793_a(NBTTagCompound compound, File file) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
            out.writeObject(compound);
        }
    }
}
