// Stands in for Waystones' Waystone: where a waystone stands and the name it shows.
package net.blay09.mods.waystones.api;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public record Waystone(Identifier getDimension, BlockPos getPos, Component getEffectiveName) {}
