/*
 * Provides a shared linear congruential generator: the int seed wraps on overflow, and bits 8 to
 * 31 divided by 2^24 give a float in [0, 1).
 */
package com.lansario;

class bb_random {
    static int bb_random_Seed;

    public static float bb_random_Rnd() {
        bb_random_Seed = bb_random_Seed * 1664525 + 1013904223;
        return (bb_random_Seed >> 8 & 16777215) / 16777216.0f;
    }

    public static float bb_random_Rnd2(float low, float high) {
        return bb_random_Rnd3(high - low) + low;
    }

    public static float bb_random_Rnd3(float range) {
        return bb_random_Rnd() * range;
    }
}
