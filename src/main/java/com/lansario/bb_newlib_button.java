/*
 * Models an on-screen push button: init stores the position and both images, taking the hit-box
 * width from the up image and the height from the down image. Each check call first resets the
 * button to on, then switches it off and returns 1 only when the point lies strictly inside the
 * box while mouse button 0 is down or KeyHit(0) is nonzero. Drawing shows the up image while on
 * and the down image while off, and nothing when f_button_visible is false.
 */
package com.lansario;

class bb_newlib_button {
    int f_x = 0;
    int f_y = 0;
    bb_graphics_Image f_button_up = null;
    bb_graphics_Image f_button_down = null;
    int f_button_width = 0;
    int f_button_height = 0;
    boolean f_button_on = true;
    boolean f_button_visible = true;
    boolean f_mouse_pressed = false;
    boolean f_return_value = false;

    public bb_newlib_button g_new() {
        return this;
    }

    public int m_init_button(int buttonX, int buttonY, bb_graphics_Image upImage, bb_graphics_Image downImage) {
        f_x = buttonX;
        f_y = buttonY;
        f_button_up = upImage;
        f_button_down = downImage;
        f_button_width = f_button_up.m_Width();
        f_button_height = f_button_down.m_Height();
        return 0;
    }

    public int m_button_viewable(boolean buttonAlive) {
        f_button_on = buttonAlive;
        f_button_visible = true;
        return 0;
    }

    /**
     * Moves the button but keeps images and size, so m_init_button must already have set the width
     * and height used by the hit tests.
     */
    public int m_init_button2(int buttonX, int buttonY) {
        f_x = buttonX;
        f_y = buttonY;
        return 0;
    }

    public int m_draw_button() {
        if (f_button_on && f_button_visible) {
            bb_graphics.bb_graphics_DrawImage(f_button_up, f_x, f_y, 0);
        }
        if (!f_button_on && f_button_visible) {
            bb_graphics.bb_graphics_DrawImage(f_button_down, f_x, f_y, 0);
        }
        return 0;
    }

    public int m_check_button_state2(int bx, int by) {
        f_button_on = true;
        f_mouse_pressed = false;
        f_return_value = false;
        if (bx > f_x && bx < f_x + f_button_width && by > f_y && by < f_y + f_button_height && (bb_input.bb_input_MouseDown(0) != 0 || bb_input.bb_input_KeyHit(0) != 0)) {
            f_button_on = false;
            f_mouse_pressed = true;
            f_return_value = true;
        }
        return f_return_value ? 1 : 0;
    }

    /**
     * Recomputes the hit box from the supplied images on each call, so the test matches whichever
     * pair m_draw_button2 is drawing.
     */
    public int m_check_button_state3(int bx, int by, bb_graphics_Image newButtonUp, bb_graphics_Image newButtonDown) {
        f_button_width = newButtonUp.m_Width();
        f_button_height = newButtonDown.m_Height();
        f_button_on = true;
        f_mouse_pressed = false;
        f_return_value = false;
        if (bx > f_x && bx < f_x + f_button_width && by > f_y && by < f_y + f_button_height && (bb_input.bb_input_MouseDown(0) != 0 || bb_input.bb_input_KeyHit(0) != 0)) {
            f_button_on = false;
            f_mouse_pressed = true;
            f_return_value = true;
        }
        return f_return_value ? 1 : 0;
    }

    public int m_draw_button2(bb_graphics_Image newButtonUp, bb_graphics_Image newButtonDown) {
        if (f_button_on && f_button_visible) {
            bb_graphics.bb_graphics_DrawImage(newButtonUp, f_x, f_y, 0);
        }
        if (!f_button_on && f_button_visible) {
            bb_graphics.bb_graphics_DrawImage(newButtonDown, f_x, f_y, 0);
        }
        return 0;
    }
}
