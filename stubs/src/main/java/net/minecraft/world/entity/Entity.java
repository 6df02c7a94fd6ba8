// Stands in for Minecraft's Entity: anything that can act in the world.
package net.minecraft.world.entity;

public class Entity {}
