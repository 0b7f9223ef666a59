// Stand-in for Minecraft.
package net.minecraft.resources;

import com.mojang.serialization.*;
import net.minecraft.network.codec.*;

public record Identifier(String namespace, String path) {
    public static final Codec<Identifier> CODEC = new Codec<>() {};
    public static final StreamCodec<Object, Identifier> STREAM_CODEC = new StreamCodec<>() {};

    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
    }
    public String getPath() { return path; }
    public String toString() { return namespace + ":" + path; }
}
