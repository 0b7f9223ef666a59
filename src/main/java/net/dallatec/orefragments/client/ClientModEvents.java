/*
 * On the client only, registers FragmentTintSource's codec under the id
 * orefragments:fragment_tint, so that id can name this tint source when tints are decoded.
 */
package net.dallatec.orefragments.client;

import net.dallatec.orefragments.ModRegistry;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

@EventBusSubscriber(modid = ModRegistry.MODID, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerTintSources(RegisterColorHandlersEvent.ItemTintSources event) {
        event.register(Identifier.fromNamespaceAndPath(ModRegistry.MODID, "fragment_tint"), FragmentTintSource.CODEC);
    }
}
