/*
 * Holds one particle's state as plain fields; f_rotate is drawn at construction from the shared
 * generator, giving a whole number from 0 to 349 and advancing its seed.
 */
package com.lansario;

class bb_newlib_sprite {
    public bb_newlib_sprite g_new() {
        return this;
    }

    float f_x = 0.0f;
    float f_y = 0.0f;
    boolean f_alive = false;
    float f_speed = 0.0f;
    float f_gravity = 0.0f;
    int f_num_particles = 0;
    float f_start_angle = 0.0f;
    float f_finish_angle = 0.0f;
    int f_rotate = (int)(bb_random.bb_random_Rnd3(350.0f));
    float f_angle = 0.0f;
    float f_velx = 0.0f;
    float f_vely = 0.0f;
    int f_type = 0;
    float f_x2 = 0.0f;
    float f_y2 = 0.0f;
    float f_frame = 0.0f;
    int f_red = 0;
}
