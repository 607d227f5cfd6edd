package com.lansario;

/**
 * The newlib module's functions and globals: drawing helpers for sprite strips, animation frames
 * and spinning pictures, and sound effects spread over channels 0 to 30.
 */
class bb_newlib {
	static float bb_newlib_rotate;
	static float bb_newlib_scalex;
	static float bb_newlib_scaley;
	static float bb_newlib_scale_spin;
	static int bb_newlib_channel_counter;
	static int bb_newlib_image_width;
	static int bb_newlib_image_height;

	/**
	 * Draws the t_w x t_h part at t_srcx,t_srcy of one frame at t_x,t_y; on the jewel strip,
	 * jewel n starts at t_srcx = sprite_size*n.
	 */
	public static int bb_newlib_anim_rect(bb_graphics_Image t_image,int t_frame,int t_x,int t_y,int t_srcx,int t_srcy,int t_w,int t_h,float t_rotation){
		// Rotation is passed on but scale is always 1, so set_scale has no effect on these draws.
		bb_graphics.bb_graphics_DrawImageRect2(t_image,t_x,t_y,t_srcx,t_srcy,t_w,t_h,t_rotation,1.0f,1.0f,t_frame);
		return 0;
	}
	/**
	 * Sets the scale and rotation that animate draws with.
	 */
	public static int bb_newlib_set_scale(float t_sx,float t_sy,float t_rotation){
		bb_newlib_scalex=t_sx;
		bb_newlib_scaley=t_sy;
		bb_newlib_rotate=t_rotation;
		return 0;
	}
	/**
	 * Draws frame (int)t_frame at t_x,t_y; a frame at or past t_frames is not drawn.
	 */
	public static int bb_newlib_animate(bb_graphics_Image t_image,int t_frames,int t_x,int t_y,float t_frame){
		// The cast truncates, so a counter at 2.7 draws frame 2; with 4 frames, 3.9 draws and 4.0
		// draws nothing.
		if((int)t_frame<t_frames){
			bb_graphics.bb_graphics_DrawImage2(t_image,t_x,t_y,bb_newlib_rotate,bb_newlib_scalex,bb_newlib_scaley,(int)t_frame);
		}
		return 0;
	}
	/**
	 * Draws the image centred on t_x,t_y, turned by t_angle and scaled by scale_spin, and returns
	 * the next angle, t_step further on and wrapped past 360.
	 */
	public static int bb_newlib_spin_image(bb_graphics_Image t_image,int t_x,int t_y,int t_angle,int t_step){
		bb_newlib_image_width=t_image.m_Width();
		bb_newlib_image_height=t_image.m_Height();
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(t_x,t_y);
		bb_graphics.bb_graphics_Rotate(t_angle);
		bb_graphics.bb_graphics_Scale(bb_newlib_scale_spin,bb_newlib_scale_spin);
		// Drawing from minus half the size centres the image on the translated origin; integer
		// halving puts a 65-wide image at -32.
		bb_graphics.bb_graphics_DrawImage(t_image,-bb_newlib_image_width/2,-bb_newlib_image_height/2,0);
		bb_graphics.bb_graphics_PopMatrix();
		t_angle=t_angle+t_step;
		// Only one wrap, and only above 360: 350+20 gives 10, 360 stays, and a negative step is
		// never wrapped.
		if(t_angle>360){
			t_angle=t_angle-360;
		}
		return t_angle;
	}
	/**
	 * Plays the sound on the next channel, so effects overlap; the channels run 0 to 30, the ones
	 * whose volume the options screen sets.
	 */
	public static int bb_newlib_psound(bb_audio_Sound t_sound){
		// Channel 30 plays before the wrap to 0, so channel 31 is never used.
		bb_audio.bb_audio_PlaySound(t_sound,bb_newlib_channel_counter,0);
		bb_newlib_channel_counter=bb_newlib_channel_counter+1;
		if(bb_newlib_channel_counter>30){
			bb_newlib_channel_counter=0;
		}
		return 0;
	}
	/**
	 * Draws the outline of the rectangle, so it frames what is under it.
	 */
	public static int bb_newlib_draw_rect(int t_x,int t_y,int t_w,int t_h){
		bb_graphics.bb_graphics_DrawLine(t_x,t_y,t_x+t_w,t_y);
		bb_graphics.bb_graphics_DrawLine(t_x+t_w,t_y,t_x+t_w,t_y+t_h);
		bb_graphics.bb_graphics_DrawLine(t_x+t_w,t_y+t_h,t_x,t_y+t_h);
		bb_graphics.bb_graphics_DrawLine(t_x,t_y+t_h,t_x,t_y);
		return 0;
	}
}
