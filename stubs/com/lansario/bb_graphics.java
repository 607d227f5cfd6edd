/*
 * Draws into one shared Graphics2D, whose transform the push and pop calls save and restore. Every
 * image draw goes through DrawImageRect2, which cuts the frame's part, multiplies each pixel's
 * colour channels by the current colour when that colour is not white, and then draws it about the
 * handle.
 */
package com.lansario;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayDeque;
import javax.imageio.ImageIO;

/**
 * Engine stand-in for Monkey mojo's graphics module: Java2D drawing into the 480x800 image that
 * the app device shows. Images are read from the classpath under data/; the colour that SetColor
 * sets tints images and text.
 */
class bb_graphics {
	static Graphics2D bb_graphics_context;
	static BufferedImage bb_graphics_renderDevice;
	static ArrayDeque<AffineTransform> bb_graphics_matrixStack=new ArrayDeque<AffineTransform>();

	/**
	 * t_flags is ignored, so a MidHandle flag leaves the handle at 0,0 until SetHandle runs; in
	 * mojo, that flag centres the handle.
	 */
	public static bb_graphics_Image bb_graphics_LoadImage(String t_path,int t_frames,int t_flags){
		BufferedImage t_pixels=bb_graphics_ReadPixels(t_path);
		return t_pixels==null ? null : new bb_graphics_Image(t_pixels,t_pixels.getWidth()/t_frames,t_pixels.getHeight());
	}
	public static bb_graphics_Image bb_graphics_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frames,int t_flags){
		BufferedImage t_pixels=bb_graphics_ReadPixels(t_path);
		return t_pixels==null ? null : new bb_graphics_Image(t_pixels,t_frameWidth,t_frameHeight);
	}
	static BufferedImage bb_graphics_ReadPixels(String t_path){
		URL t_url=bb_graphics.class.getResource("/data/"+t_path);
		if(t_url==null){
			return null;
		}
		try{
			BufferedImage t_read=ImageIO.read(t_url);
			BufferedImage t_pixels=new BufferedImage(t_read.getWidth(),t_read.getHeight(),BufferedImage.TYPE_INT_ARGB);
			t_pixels.createGraphics().drawImage(t_read,0,0,null);
			return t_pixels;
		}catch(IOException t_e){
			throw new UncheckedIOException(t_e);
		}
	}
	public static int bb_graphics_DrawImage(bb_graphics_Image t_image,float t_x,float t_y,int t_frame){
		return bb_graphics_DrawImageRect2(t_image,t_x,t_y,0,0,t_image.f_width,t_image.f_height,0.0f,1.0f,1.0f,t_frame);
	}
	public static int bb_graphics_DrawImage2(bb_graphics_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		return bb_graphics_DrawImageRect2(t_image,t_x,t_y,0,0,t_image.f_width,t_image.f_height,t_rotation,t_scaleX,t_scaleY,t_frame);
	}
	/** Draws the srcWidth x srcHeight part at srcX,srcY of the frame, turned and scaled about its handle. */
	public static int bb_graphics_DrawImageRect2(bb_graphics_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		BufferedImage t_part=t_image.f_pixels.getSubimage(t_frame*t_image.f_width+t_srcX,t_srcY,t_srcWidth,t_srcHeight);
		Color t_color=bb_graphics_context.getColor();
		if(!t_color.equals(Color.WHITE)){
			BufferedImage t_tinted=new BufferedImage(t_srcWidth,t_srcHeight,BufferedImage.TYPE_INT_ARGB);
			t_tinted.createGraphics().drawImage(t_part,0,0,null);
			int[] t_argb=((DataBufferInt)t_tinted.getRaster().getDataBuffer()).getData();
			for(int t_i=0;t_i<t_argb.length;t_i+=1){
				int t_p=t_argb[t_i];
				t_argb[t_i]=(t_p&0xff000000)|((t_p>>16&255)*t_color.getRed()/255)<<16|((t_p>>8&255)*t_color.getGreen()/255)<<8|(t_p&255)*t_color.getBlue()/255;
			}
			t_part=t_tinted;
		}
		bb_graphics_PushMatrix();
		bb_graphics_Translate(t_x,t_y);
		bb_graphics_Rotate(t_rotation);
		bb_graphics_Scale(t_scaleX,t_scaleY);
		bb_graphics_Translate(-t_image.f_handleX,-t_image.f_handleY);
		bb_graphics_context.drawImage(t_part,0,0,null);
		bb_graphics_PopMatrix();
		return 0;
	}
	public static int bb_graphics_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		bb_graphics_context.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	public static int bb_graphics_DrawText(String t_text,float t_x,float t_y,float t_xalign,float t_yalign){
		FontMetrics t_metrics=bb_graphics_context.getFontMetrics();
		bb_graphics_context.drawString(t_text,t_x-t_xalign*t_metrics.stringWidth(t_text),t_y-t_yalign*t_metrics.getHeight()+t_metrics.getAscent());
		return 0;
	}
	/** Clears the whole image, whatever the matrix. */
	public static int bb_graphics_Cls(float t_r,float t_g,float t_b){
		AffineTransform t_matrix=bb_graphics_context.getTransform();
		Color t_color=bb_graphics_context.getColor();
		bb_graphics_context.setTransform(new AffineTransform());
		bb_graphics_SetColor(t_r,t_g,t_b);
		bb_graphics_context.fillRect(0,0,bb_graphics_renderDevice.getWidth(),bb_graphics_renderDevice.getHeight());
		bb_graphics_context.setColor(t_color);
		bb_graphics_context.setTransform(t_matrix);
		return 0;
	}
	public static int bb_graphics_SetColor(float t_r,float t_g,float t_b){
		bb_graphics_context.setColor(new Color(bb_graphics_Channel(t_r),bb_graphics_Channel(t_g),bb_graphics_Channel(t_b)));
		return 0;
	}
	static int bb_graphics_Channel(float t_value){
		return Math.max(0,Math.min(255,(int)t_value));
	}
	public static int bb_graphics_PushMatrix(){
		bb_graphics_matrixStack.push(bb_graphics_context.getTransform());
		return 0;
	}
	public static int bb_graphics_PopMatrix(){
		bb_graphics_context.setTransform(bb_graphics_matrixStack.pop());
		return 0;
	}
	public static int bb_graphics_Translate(float t_x,float t_y){
		bb_graphics_context.translate(t_x,t_y);
		return 0;
	}
	/** Degrees; a positive angle turns anticlockwise on the screen. */
	public static int bb_graphics_Rotate(float t_angle){
		bb_graphics_context.rotate(-t_angle*bb_std_lang.D2R);
		return 0;
	}
	public static int bb_graphics_Scale(float t_x,float t_y){
		bb_graphics_context.scale(t_x,t_y);
		return 0;
	}
	public static int bb_graphics_DeviceWidth(){
		return bb_graphics_renderDevice.getWidth();
	}
	public static int bb_graphics_DeviceHeight(){
		return bb_graphics_renderDevice.getHeight();
	}
}
