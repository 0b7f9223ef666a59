// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.client.color.item.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public abstract class RegisterColorHandlersEvent extends Event {
    public static final class ItemTintSources extends RegisterColorHandlersEvent {
        public final Map<Identifier, MapCodec<? extends ItemTintSource>> sources = new HashMap<>();
        public void register(Identifier id, MapCodec<? extends ItemTintSource> source) { sources.put(id, source); }
    }
}
