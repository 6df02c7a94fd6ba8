// Stands in for Minecraft's ServerPlayer: a named player, and the last message shown above its hotbar.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {

    private final String name;
    private Component lastOverlayMessage;

    public ServerPlayer(String name) { this.name = name; }
    public String getScoreboardName() { return name; }
    public void sendOverlayMessage(Component message) { lastOverlayMessage = message; }
    public Component lastOverlayMessage() { return lastOverlayMessage; }
}
