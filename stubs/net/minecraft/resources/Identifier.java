// Stand-in for Minecraft.
package net.minecraft.resources;

import com.mojang.serialization.*;
import net.minecraft.network.codec.*;

public record Identifier(String namespace, String path) {
    public static final Codec<Identifier> CODEC = new Codec<>() {};
    public static final StreamCodec<Object, Identifier> STREAM_CODEC = new StreamCodec<>() {};
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    /**
     * Accepts any characters; Minecraft's parse throws on characters ids cannot hold.
     */
    public static Identifier parse(String id) {
        String[] parts = (id.contains(":") ? id : "minecraft:" + id).split(":", 2);
        return new Identifier(parts[0], parts[1]);
    }
    public String getPath() { return path; }
    public String toString() { return namespace + ":" + path; }
}
