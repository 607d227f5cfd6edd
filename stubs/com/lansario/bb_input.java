package com.lansario;

/**
 * Engine stand-in for Monkey mojo's input module: reads touch 0 from the input device. There is
 * no key source, so KeyHit is always 0.
 */
class bb_input {
	static gxtkInput bb_input_device;

	public static float bb_input_TouchX(int t_index){
		return bb_input_device.f_touchX;
	}
	public static float bb_input_TouchY(int t_index){
		return bb_input_device.f_touchY;
	}
	/**
	 * Index ignored, unlike mojo's separate touches.
	 */
	public static int bb_input_TouchDown(int t_index){
		return bb_input_device.f_down ? 1 : 0;
	}
	public static int bb_input_MouseDown(int t_button){
		return bb_input_device.f_down ? 1 : 0;
	}
	public static int bb_input_KeyHit(int t_key){
		return 0;
	}
}
