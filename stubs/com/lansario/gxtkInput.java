package com.lansario;

/**
 * Engine stand-in for the input device of Monkey's host glue: the window's mouse as touch 0, in
 * device pixels, down while the button is held.
 */
class gxtkInput {
	float f_touchX;
	float f_touchY;
	boolean f_down;
}
