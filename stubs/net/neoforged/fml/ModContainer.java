// Stand-in for NeoForge.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public class ModContainer {
    public final Map<ModConfig.Type, ModConfigSpec> configs = new HashMap<>();
    /**
     * Only stores the spec; loads no file.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec configSpec) { configs.put(type, configSpec); }
}
