/*
 * Implements a horizontal slider whose track is drawn with the up image and whose tab with the
 * down image. Init places the tab at the track's horizontal middle, half an image height above it.
 * Each m_check_tab_pos call moves the tab to the pointer's x while pressed near the track, then
 * returns the tab position as a whole number from 0 to 100.
 */
package com.lansario;

class bb_newlib_slider {
    int f_x = 0;
    int f_y = 0;
    bb_graphics_Image f_button_up = null;
    bb_graphics_Image f_button_down = null;
    int f_button_width = 0;
    int f_button_height = 0;
    int f_tab_x = 0;
    int f_tab_y = 0;
    boolean f_button_on = true;
    boolean f_button_visible = false;
    float f_length = 0.0f;
    float f_new_x = 0.0f;
    int f_final_x = 0;

    public bb_newlib_slider g_new() {
        return this;
    }

    public int m_init_button(int buttonX, int buttonY, bb_graphics_Image upImage, bb_graphics_Image downImage) {
        f_x = buttonX;
        f_y = buttonY;
        f_button_up = upImage;
        f_button_down = downImage;
        f_button_width = f_button_up.m_Width();
        f_button_height = f_button_down.m_Height();
        f_tab_x = f_x + f_button_width / 2;
        f_tab_y = f_y - f_button_height / 2;
        return 0;
    }

    public int m_button_viewable(boolean buttonAlive) {
        f_button_on = buttonAlive;
        f_button_visible = true;
        return 0;
    }

    public int m_draw_button() {
        if (f_button_on && f_button_visible) {
            bb_graphics.bb_graphics_DrawImage(f_button_up, f_x, f_y, 0);
        }
        if (f_button_on && f_button_visible) {
            bb_graphics.bb_graphics_DrawImage(f_button_down, f_tab_x, f_tab_y, 0);
        }
        return 0;
    }

    public int m_check_tab_pos(int tx, int ty) {
        if (bb_input.bb_input_MouseDown(0) != 0 || bb_input.bb_input_KeyHit(0) != 0) {
            // The hit area reaches 10 pixels past the track on each side, measured vertically from
            // the tab's row rather than the track's.
            if (tx > f_x - 10 && tx < f_x + f_button_width + 10 && ty > f_tab_y - 10 && ty < f_tab_y + f_button_height + 10) {
                f_tab_x = tx;
            }
        }
        // Map the tab position along the slider to a 0..100 value
        f_length = 100.0f / f_button_width;
        // Example: width 200, f_x 50 and tab at 150 give 0.5 * 100 = 50; a tab moved to 255 gives
        // 102.5, truncated to 102 and clamped to 100.
        f_new_x = f_length * (f_tab_x - f_x);
        f_final_x = (int)f_new_x;
        if (f_final_x > 100) {
            f_final_x = 100;
        }
        if (f_final_x < 0) {
            f_final_x = 0;
        }
        return f_final_x;
    }
}
