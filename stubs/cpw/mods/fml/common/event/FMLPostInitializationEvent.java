// Stand-in for Forge/FML (not Forge's code): an event the host hands to the mod's @Mod.EventHandler.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {}
