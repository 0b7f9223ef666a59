// Stand-in for NeoForge.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import it.unimi.dsi.fastutil.objects.*;
import java.util.function.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public abstract class LootModifier implements IGlobalLootModifier {
    protected final LootItemCondition[] conditions;
    protected LootModifier(LootItemCondition[] conditionsIn) { this.conditions = conditionsIn; }
    protected static <T extends LootModifier> Start<T> codecStart(RecordCodecBuilder.Instance<T> instance) { return new Start<>(); }
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition condition : conditions) {
            if (!condition.test(context)) return generatedLoot;
        }
        return doApply(generatedLoot, context);
    }
    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
    public static final class Start<T> {
        /**
         * NeoForge decodes the conditions list from data, but every modifier decoded here gets an
         * empty array, so its apply always reaches doApply.
         */
        public MapCodec<T> apply(RecordCodecBuilder.Instance<T> instance, Function<LootItemCondition[], T> factory) {
            // This host has no condition types; the mod's data lists none.
            return map -> factory.apply(new LootItemCondition[0]);
        }
    }
}
