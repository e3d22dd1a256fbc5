// Stand-in for Minecraft 1.7.10 (not the game's code): the client the host hands to a mod's gui factory.
package net.minecraft.client;

public class Minecraft {}
