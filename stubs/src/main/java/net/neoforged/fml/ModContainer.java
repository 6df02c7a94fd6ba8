// Stands in for NeoForge's ModContainer: what the loader hands a mod's entry class.
package net.neoforged.fml;

public class ModContainer {}
