package com.lansario;

/** Engine stand-in for Monkey's math module. */
class bb_math {
	public static int bb_math_Abs(int t_x){
		return t_x<0 ? -t_x : t_x;
	}
}
