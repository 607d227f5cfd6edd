package com.lansario;

/**
 * Stand-in for the bitmap-font module: draws text in the engine stand-in's own font at the current
 * colour. The font file is not read.
 */
class bb_bitmapfont_BitmapFont {
	public bb_bitmapfont_BitmapFont g_new(String t_path,boolean t_dynamic){
		return this;
	}
	public int m_DrawText(String t_text,float t_x,float t_y){
		return bb_graphics.bb_graphics_DrawText(t_text,t_x,t_y,0.0f,0.0f);
	}
}
