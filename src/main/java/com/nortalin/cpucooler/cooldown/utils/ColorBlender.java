package com.nortalin.cpucooler.cooldown.utils;

/**
 * Blends two ARGB colors channel by channel.
 */
public class ColorBlender {

    /**
     * Moves each channel of from toward to by p: 0 gives from, 1 gives to.
     */
    public static int blend(int from, int to, float p) {
        int result = 0;
        // Four 8-bit channels, lowest first. Alpha is blended like the rest.
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xff;
            int b = (to >>> shift) & 0xff;
            // Rounding and then masking keeps each channel in 0..255. For example, 0x00 to 0xff at
            // 0.5 rounds 127.5 up to 128 (0x80).
            result |= (Math.round(a + (b - a) * p) & 0xff) << shift;
        }
        return result;
    }
}
