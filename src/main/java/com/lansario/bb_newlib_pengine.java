/*
 * Holds an emitter's position, frame, alive flag and type, plus 100 sprite slots that start null.
 */
package com.lansario;

class bb_newlib_pengine {
    public bb_newlib_pengine g_new() {
        return this;
    }

    float f_x = 0.0f;
    float f_y = 0.0f;
    int f_frame = 0;
    boolean f_alive = false;
    bb_newlib_sprite[] f_new_particle = new bb_newlib_sprite[100];
    int f_type = 0;
}
