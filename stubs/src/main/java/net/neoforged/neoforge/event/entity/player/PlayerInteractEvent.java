// Stands in for NeoForge's PlayerInteractEvent: here a right-click on a block.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public class PlayerInteractEvent {

    public static class RightClickBlock extends Event {

        private final Entity entity;
        private final Level level;
        private final InteractionHand hand;
        private final BlockPos pos;
        /**
         * This starts null in this stub, while NeoForge starts it at InteractionResult.PASS.
         */
        private InteractionResult cancellationResult;

        /**
         * This stub takes any Entity, while NeoForge's player events take a Player.
         */
        public RightClickBlock(Entity entity, Level level, InteractionHand hand, BlockPos pos) {
            this.entity = entity;
            this.level = level;
            this.hand = hand;
            this.pos = pos;
        }

        public Entity getEntity() { return entity; }
        public Level getLevel() { return level; }
        public InteractionHand getHand() { return hand; }
        public BlockPos getPos() { return pos; }
        public InteractionResult getCancellationResult() { return cancellationResult; }
        public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
    }
}
