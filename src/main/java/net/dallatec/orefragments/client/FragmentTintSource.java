/*
 * Tints a fragment by the item named in its ORE_TARGET component. The color comes from OreColorMap
 * with the alpha byte forced to opaque, and a stack without the component is tinted white. The
 * record has no fields, so its codec is a unit codec that yields one shared instance.
 */
package net.dallatec.orefragments.client;

import com.mojang.serialization.MapCodec;

import net.dallatec.orefragments.ModRegistry;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public record FragmentTintSource() implements ItemTintSource {
    public static final MapCodec<FragmentTintSource> CODEC = MapCodec.unit(new FragmentTintSource());

    @Override
    public int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity) {
        Identifier targetId = stack.get(ModRegistry.ORE_TARGET.get());
        if (targetId != null) {
            return 0xFF000000 | OreColorMap.getColor(targetId);
        }
        return 0xFFFFFFFF; // White
    }

    @Override
    public MapCodec<? extends ItemTintSource> type() {
        return CODEC;
    }
}
