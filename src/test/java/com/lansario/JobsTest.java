/*
 * Plays the game through GameDriver from the title onward, using taps in device pixels and whole
 * frames. Each test reads the outcome from the screen code in bb__loadscreen, the board and score
 * fields, the saved-state file, the stub audio device or pixels of the rendered image. Some tests
 * set a game field directly and then let one frame react, which shortens the path to the case
 * under test.
 */
package com.lansario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import org.junit.Test;

/** One test for each job of the game, played through the device as a player would. */
public class JobsTest extends GameDriver {
	/**
	 * The top-left pixel stands for the image's colour in the pixel checks below.
	 */
	static int colourOf(bb_graphics_Image image){
		return image.f_pixels.getRGB(0,0);
	}
	/**
	 * Reads the 480x800 image that the last render drew into.
	 */
	static int pixel(int x,int y){
		return bb_graphics.bb_graphics_renderDevice.getRGB(x,y);
	}
	/**
	 * Counts cells holding 0, which the tests treat as holes not yet dropped into or refilled.
	 */
	static int zeros(){
		int count=0;
		for(int[] row : bb_.bb__Tiles){
			for(int cell : row){
				count+=cell==0 ? 1 : 0;
			}
		}
		return count;
	}

	@Test
	public void startShowsLoadingThenFadesToTitle(){
		// Only create has run here, with no frame yet, and screen 555 already shows the loading
		// picture.
		assertEquals(555,bb_.bb__loadscreen);
		assertEquals(colourOf(bb_.bb__game_loading),pixel(240,400));
		device.frame();
		assertEquals(90,bb_.bb__loadscreen);
		frames(100);
		assertEquals("still fading",90,bb_.bb__loadscreen);
		assertTrue(until(40,100));
		// One more frame, so the title's render has drawn the new-game button.
		device.frame();
		assertEquals(colourOf(bb_.bb__new_game_image),pixel(240,230));
	}

	@Test
	public void helpAndBack(){
		toTitle();
		tap(240,450);
		assertEquals(29,bb_.bb__loadscreen);
		tap(240,700);
		assertEquals(40,bb_.bb__loadscreen);
	}

	@Test
	public void newGameThroughDifficultyAndIntroToLevel1(){
		toTitle();
		tap(240,230);
		// 5000 is the difficulty screen, and 240,320 picks easy, which gives level 1 a target of
		// 25 and 60 seconds.
		assertEquals(5000,bb_.bb__loadscreen);
		tap(240,320);
		assertEquals(50,bb_.bb__loadscreen);
		assertEquals(25,bb_.bb__target);
		assertEquals(60,(int)bb_.bb__new_time);
		tap(240,700);
		assertEquals(1,bb_.bb__loadscreen);
		assertEquals("LEVEL shows level-1",2,bb_.bb__level);
		assertEquals(0,bb_.bb__score);
		assertEquals("bango.ogg",bb_audio.bb_audio_device.f_music);
	}

	@Test
	public void continueSavedGameGoesToThatLevel() throws Exception{
		// A saved "3" makes continue open level 4's intro, target 35, which shows as level 3.
		Files.writeString(state.toPath(),"3");
		toTitle();
		tap(240,340);
		assertEquals(5000,bb_.bb__loadscreen);
		tap(240,320);
		assertEquals(50,bb_.bb__loadscreen);
		assertEquals(35,bb_.bb__target);
		tap(240,700);
		assertEquals(1,bb_.bb__loadscreen);
		assertEquals(4,bb_.bb__level);
	}

	@Test
	public void swapMakesARunThatExplodesDropsAndRefills(){
		// Row 7 becomes 2122345, and swapping its first two cells gives 1222: a run of three 2s in
		// columns 1 to 3 scores 1. The jewels above drop, and CALM row 6 has 6,7,8 in those
		// columns, which the last asserts expect.
		playLevel1(calmWith(7,"2122345"));
		press(cellX(0),cellY(7));
		release();
		press(cellX(1),cellY(7));
		release();
		// The score waits for the swap animation, so frames run until it changes, at most 30.
		for(int k=0;k<30 && bb_.bb__score==0;k+=1){
			device.frame();
		}
		assertEquals(1,bb_.bb__score);
		for(int k=0;k<300 && zeros()>0;k+=1){
			device.frame();
		}
		assertEquals(0,zeros());
		assertEquals("the swapped jewel stays",1,bb_.bb__Tiles[7][0]);
		assertEquals("the jewels above dropped",6,bb_.bb__Tiles[7][1]);
		assertEquals(7,bb_.bb__Tiles[7][2]);
		assertEquals(8,bb_.bb__Tiles[7][3]);
	}

	@Test
	public void bonusButtonsHighlightWhenUsableAndClearARow(){
		playLevel1(CALM);
		bb_.bb__spell_1_cnt=9;
		bb_.bb__spell_2_cnt=10;
		bb_.bb__spell_3_cnt=12;
		device.frame();
		// At counts 9, 10 and 12, only buttons 2 and 3 show the highlight.
		int highlight=colourOf(bb_.bb__exp1);
		assertNotEquals(highlight,pixel(80,720));
		assertEquals(highlight,pixel(230,720));
		assertEquals(highlight,pixel(390,720));
		tap(80,720);
		assertEquals("spell 1 needs more than 9",0,bb_.bb__score);
		bb_.bb__spell_1_cnt=10;
		tap(80,720);
		// Spell 1 clears a whole row: its 7 jewels score 7, and its count resets.
		assertEquals(7,bb_.bb__score);
		assertEquals(0,bb_.bb__spell_1_cnt);
		device.frame();
		boolean rowCleared=false;
		for(int[] row : bb_.bb__Tiles){
			rowCleared|=java.util.Arrays.stream(row).allMatch(cell->cell==0);
		}
		assertTrue(rowCleared);
	}

	@Test
	public void reachingTheTargetShowsFireworksThenTheNextIntro(){
		// Row 3 already holds a run, so one more point takes 24 to the target 25 and brings screen
		// 810. The next intro, screen 50, has target 45.
		playLevel1(calmWith(3,"2221345"));
		bb_.bb__score=24;
		assertTrue(until(810,40));
		assertEquals(25,bb_.bb__score);
		assertTrue(until(50,400));
		device.frame();
		assertEquals(45,bb_.bb__target);
		tap(240,700);
		assertEquals(1,bb_.bb__loadscreen);
		assertEquals("playing level 2",3,bb_.bb__level);
	}

	@Test
	public void afterTheLastLevelTheIntroLeadsToTheThankYouScreen(){
		toTitle();
		tap(240,230);
		tap(240,320);
		// Stored level 31 makes the intro lead to 1000 instead of to play.
		bb_.bb__level=31;
		device.frame();
		tap(240,700);
		device.frame();
		assertEquals(1000,bb_.bb__loadscreen);
	}

	@Test
	public void timeOutReplaysTheLevelWithFreshTime(){
		playLevel1(CALM);
		bb_.bb__score=5;
		// A start time of 0 ends the timer at once and gives screen 80. The tap at 240,650
		// replays: score back to 0, same level, over 50 seconds again.
		bb_.bb__time_cnt.f_start_time=0;
		device.frame();
		assertEquals(80,bb_.bb__loadscreen);
		tap(240,650);
		assertEquals(1,bb_.bb__loadscreen);
		assertEquals(0,bb_.bb__score);
		assertEquals(2,bb_.bb__level);
		assertTrue(bb_.bb__time_cnt.m_display_time_left(0,0)>50);
	}

	@Test
	public void optionsSlidersSetMusicAndEffectsVolume(){
		playLevel1(CALM);
		tap(50,30);
		assertEquals(2,bb_.bb__loadscreen);
		// Near the left end of the music bar for 0, then on the effects bar for 0.25, which goes
		// only to channels 0 to 30.
		tap(90,190);
		tap(165,330);
		gxtkAudio audio=bb_audio.bb_audio_device;
		assertEquals(0.0f,audio.f_musicVolume,0.001f);
		for(int channel=0;channel<=30;channel+=1){
			assertEquals(0.25f,audio.f_channels[channel].volume,0.001f);
		}
		assertEquals("channel 31 is left alone",1.0f,audio.f_channels[31].volume,0.001f);
		// A press alone leaves options.
		press(240,550);
		assertEquals(1,bb_.bb__loadscreen);
	}

	@Test
	public void chooseLevelPlaysAReachedLevel() throws Exception{
		Files.writeString(state.toPath(),"3");
		toTitle();
		tap(240,340);
		tap(240,320);
		tap(240,700);
		tap(50,30);
		// 399 is the level chooser. The cell at 220,85 is level 4, beyond the reached 3; the cell
		// at 120,85 is level 2.
		tap(80,770);
		assertEquals(399,bb_.bb__loadscreen);
		tap(220,85);
		assertEquals("level 4 is not reached yet",399,bb_.bb__loadscreen);
		tap(120,85);
		assertEquals(1,bb_.bb__loadscreen);
		assertEquals(45,bb_.bb__target);
		assertEquals("playing level 2",3,bb_.bb__level);
	}

	@Test
	public void deleteSavedGameAsksFirst() throws Exception{
		Files.writeString(state.toPath(),"7");
		playLevel1(CALM);
		tap(50,30);
		tap(250,460);
		assertEquals(2000,bb_.bb__loadscreen);
		// 2000 asks first. The tap at 380,270 backs out and leaves the file at "7"; the tap at
		// 130,270 writes "1" and ends on 1000.
		tap(380,270);
		assertEquals(2,bb_.bb__loadscreen);
		assertEquals("7",Files.readString(state.toPath()));
		tap(250,460);
		tap(130,270);
		assertEquals(1000,bb_.bb__loadscreen);
		assertEquals("1",Files.readString(state.toPath()));
	}

	@Test
	public void exitSavesProgressAndTheThankYouScreenEndsTheGame() throws Exception{
		playLevel1(CALM);
		bb_.bb__level=3;
		tap(455,25);
		assertEquals(1000,bb_.bb__loadscreen);
		// The saved text is one below bb__level, since that field runs one ahead of the level
		// shown.
		assertEquals("2",Files.readString(state.toPath()));
		press(240,700);
		try{
			// Releasing on the thank-you screen raises error(""), which gxtkApp.end treats as
			// quitting.
			release();
			fail("the game goes on");
		}catch(RuntimeException quit){
			assertEquals("",quit.getMessage());
		}
	}
}
