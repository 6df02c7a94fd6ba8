// Stands in for NeoForge's BlockEvent: here an entity placing a block.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;

public class BlockEvent {

    public static class EntityPlaceEvent extends Event {

        private final Entity entity;
        private final Level level;
        private final BlockPos pos;
        private final BlockState placedBlock;

        public EntityPlaceEvent(Entity entity, Level level, BlockPos pos, BlockState placedBlock) {
            this.entity = entity;
            this.level = level;
            this.pos = pos;
            this.placedBlock = placedBlock;
        }

        public Entity getEntity() { return entity; }
        /**
         * This stub returns a Level, while NeoForge's BlockEvent.getLevel returns a LevelAccessor.
         */
        public Level getLevel() { return level; }
        public BlockPos getPos() { return pos; }
        public BlockState getPlacedBlock() { return placedBlock; }
    }
}
