// Stand-in for Minecraft.
package net.minecraft.util;

public class RandomSource extends java.util.Random {
    public int nextIntBetweenInclusive(int min, int max) { return min + nextInt(max - min + 1); }
}
