/*
 * Tracks a countdown in whole seconds and a separate millisecond stopwatch, both read from
 * bb_app_Millisecs.
 */
package com.lansario;

class bb_newlib_timer {
    public bb_newlib_timer g_new() {
        return this;
    }

    float f_start_time = 0.0f;
    boolean f_first_time = false;
    int f_initial_time = 0;
    float f_start_time2 = 0.0f;
    float f_time_passed = 0.0f;
    int f_time_left = 0;
    float f_time_passed2 = 0.0f;

    /**
     * The countdown's reference time, truncated to whole seconds, is taken only while f_first_time
     * is false; the stopwatch restarts on every call.
     */
    public int m_init_timer(float countdown) {
        f_start_time = countdown;
        if (!f_first_time) {
            f_initial_time = (int)(bb_app.bb_app_Millisecs() / 1000.0f);
        }
        f_start_time2 = bb_app.bb_app_Millisecs();
        return 0;
    }

    public int m_display_time_left(int x, int y) {
        f_time_passed = bb_app.bb_app_Millisecs() / 1000.0f - f_initial_time;
        // Example: countdown 60 with 12.7 seconds passed gives 47.3, truncated to 47.
        f_time_left = (int)(f_start_time - f_time_passed);
        return f_time_left;
    }

    public int m_time_elapsed() {
        f_time_passed2 = bb_app.bb_app_Millisecs() - f_start_time2;
        return (int)f_time_passed2;
    }
}
