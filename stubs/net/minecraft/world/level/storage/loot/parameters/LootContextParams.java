// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public final class LootContextParams {
    /**
     * Typed LivingEntity here, where Minecraft's key is typed Entity.
     */
    public static final ContextKey<LivingEntity> THIS_ENTITY = new ContextKey<>();
    public static final ContextKey<DamageSource> DAMAGE_SOURCE = new ContextKey<>();
    public static final ContextKey<BlockState> BLOCK_STATE = new ContextKey<>();
    public static final ContextKey<ItemStack> TOOL = new ContextKey<>();
}
