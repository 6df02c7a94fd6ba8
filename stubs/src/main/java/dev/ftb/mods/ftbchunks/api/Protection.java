// Stands in for FTB Chunks' Protection: what a player is trying to do in a chunk.
package dev.ftb.mods.ftbchunks.api;

public enum Protection { INTERACT_BLOCK, EDIT_BLOCK }
