package com.lansario;

import java.awt.image.BufferedImage;

/**
 * Engine stand-in for Monkey mojo's Image: a picture whose frames lie side by side, and the
 * handle, the point of the image that is put at the drawing position and turned about.
 */
class bb_graphics_Image {
	static int g_DefaultFlags;
	BufferedImage f_pixels;
	int f_width;
	int f_height;
	float f_handleX;
	float f_handleY;

	bb_graphics_Image(BufferedImage t_pixels,int t_width,int t_height){
		f_pixels=t_pixels;
		f_width=t_width;
		f_height=t_height;
	}
	public int m_Width(){
		return f_width;
	}
	public int m_Height(){
		return f_height;
	}
	public int m_SetHandle(float t_x,float t_y){
		f_handleX=t_x;
		f_handleY=t_y;
		return 0;
	}
}
