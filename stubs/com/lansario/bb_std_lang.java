package com.lansario;

/** Engine stand-in for Monkey's language support: degrees to radians, and the runtime error. */
class bb_std_lang {
	static final double D2R=Math.PI/180.0;

	public static int error(String t_err){
		throw new RuntimeException(t_err);
	}
}
