// Stand-in for Minecraft 1.7.10 (not the game's code): named doubles, floats, ints and nested compounds.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound implements Serializable {
    /**
     * Keys come back in insertion order here, whereas the game's compound holds its tags in a
     * HashMap with no set order.
     */
    private final Map<String, Object> tags = new LinkedHashMap<>();

    private Number number(String key) {
        Object tag = tags.get(key);
        return tag instanceof Number ? (Number) tag : 0;
    }

    public double func_74769_h(String key) { return number(key).doubleValue(); }

    public void func_74780_a(String key, double value) { tags.put(key, value); }

    public float func_74760_g(String key) { return number(key).floatValue(); }

    public void func_74776_a(String key, float value) { tags.put(key, value); }

    public int func_74762_e(String key) { return number(key).intValue(); }

    public void func_74768_a(String key, int value) { tags.put(key, value); }

    /** The compound of that name, or an empty one. */
    public NBTTagCompound func_74775_l(String key) {
        Object tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public void func_74782_a(String key, NBTTagCompound value) { tags.put(key, value); }

    public Set<String> func_150296_c() { return tags.keySet(); }
}
