package com.lansario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** One test for each job of the game, played through the device as a player would. */
public class JobsTest extends GameDriver {
	static int colourOf(bb_graphics_Image image){
		return image.f_pixels.getRGB(0,0);
	}
	static int pixel(int x,int y){
		return bb_graphics.bb_graphics_renderDevice.getRGB(x,y);
	}

	@Test
	public void startShowsLoadingThenFadesToTitle(){
		assertEquals(555,bb_.bb__loadscreen);
		assertEquals(colourOf(bb_.bb__game_loading),pixel(240,400));
		device.frame();
		assertEquals(90,bb_.bb__loadscreen);
		frames(100);
		assertEquals("still fading",90,bb_.bb__loadscreen);
		assertTrue(until(40,100));
		device.frame();
		assertEquals(colourOf(bb_.bb__new_game_image),pixel(240,230));
	}
}
