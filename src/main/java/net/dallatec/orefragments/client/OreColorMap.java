/*
 * Maps a target item id to an RGB color without alpha. It first looks for known material names
 * inside the id path, then falls back to a color derived from the path's hash, so every target
 * gets a stable color.
 */
package net.dallatec.orefragments.client;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class OreColorMap {
    /**
     * Keys are matched as substrings, not full paths: "deepslate_diamond_ore" matches diamond, and
     * "raw_tin" matches tin.
     */
    private static final Map<String, Integer> COLORS = new LinkedHashMap<>();

    static {
        // Vanilla
        COLORS.put("raw_iron", 0xD8AF93);
        COLORS.put("raw_gold", 0xFCEF5D);
        COLORS.put("raw_copper", 0xEB7A54);
        COLORS.put("diamond", 0x33EBCB);
        COLORS.put("emerald", 0x17DD62);
        COLORS.put("lapis_lazuli", 0x345EC3);
        COLORS.put("redstone", 0xFF0000);
        COLORS.put("coal", 0x3F3F3F);
        COLORS.put("certus", 0xADD8E6);
        COLORS.put("quartz", 0xE5E4E2);
        COLORS.put("amethyst", 0xC88EE0);
        COLORS.put("prismarine", 0x63C7AC);
        
        // Common modded materials
        COLORS.put("tin", 0xA1B2C1);
        COLORS.put("lead", 0x515C73);
        COLORS.put("silver", 0xD1E4F2);
        COLORS.put("aluminum", 0xC5D6DC);
        COLORS.put("uranium", 0x4CA852);
        COLORS.put("osmium", 0x8EB1D6);
        COLORS.put("zinc", 0xABB0A4);
        COLORS.put("nickel", 0xE2D69A);
        
        COLORS.put("ruby", 0xE60039);
        COLORS.put("sapphire", 0x0055FF);
        COLORS.put("fluorite", 0x99FFCC);
    }

    public static int getColor(Identifier targetId) {
        String path = targetId.getPath().toLowerCase();
        
        // Keys are tried in insertion order, so when a path contains several keys, the first one
        // inserted wins (certus before quartz).
        for (Map.Entry<String, Integer> entry : COLORS.entrySet()) {
            if (path.contains(entry.getKey())) {
                return entry.getValue();
            }
        }
        
        // Auto color from string hash if not in map
        int hash = path.hashCode();
        // Ensure vibrant colors
        float hue = Math.abs(hash) % 360 / 360f;
        // All three HSB parts come from the same absolute hash. For a hash of 1000, hue is
        // 280/360, saturation is 0.7 + 10/100 = 0.80 and brightness is 0.8 + 0/100 = 0.80.
        // Saturation stays within 0.70 to 0.99 and brightness within 0.80 to 0.99.
        float saturation = 0.7f + (Math.abs(hash) % 30) / 100f;
        float brightness = 0.8f + (Math.abs(hash) % 20) / 100f;
        
        int rgb = Color.HSBtoRGB(hue, saturation, brightness);
        // Masks off the alpha byte that HSBtoRGB sets, so the result matches the map's plain RGB
        // values. FragmentTintSource adds opaque alpha back.
        return rgb & 0xFFFFFF;
    }
}
