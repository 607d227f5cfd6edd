/*
 * Checks the board rules and the parts underneath them by calling the game's methods on boards and
 * fields that each test sets. Most tests skip play: they lay a board, call one rule method and
 * read the cells, where 99 marks a jewel to explode, along with score and counters. Tests that
 * need taps use the GameDriver helpers.
 */
package com.lansario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;

/** The rules the jobs rest on, each group on a board or state that the test lays out. */
public class RulesTest extends GameDriver {
	@Before
	public void atTitle(){
		toTitle();
	}
	/**
	 * A copy, so later rule calls don't change what was read.
	 */
	static int[] row(int r){
		return bb_.bb__Tiles[r].clone();
	}
	/**
	 * Each argument is a {row, column} pair; reads those cells in order.
	 */
	static int[] marked(int[]... cells){
		int[] got=new int[cells.length];
		for(int k=0;k<cells.length;k+=1){
			got[k]=bb_.bb__Tiles[cells[k][0]][cells[k][1]];
		}
		return got;
	}

	@Test
	public void runsOfThreeAndFour(){
		lay(calmWith(3,"2221345"));
		bb_.bb__check_for_3_jewels2();
		assertEquals(1,bb_.bb__score);
		assertEquals(1,bb_.bb__spell_1_cnt);
		// A run of three scores 1, adds 1 to spell 1 and is marked 99 in place.
		assertArrayEquals(new int[]{99,99,99,1,3,4,5},row(3));
		assertFalse(bb_.bb__x4_on);

		bb_.bb__score=0;
		lay(calmWith(3,"2222345"));
		bb_.bb__check_for_3_jewels2();
		// 2222 counts as two overlapping runs, columns 0-2 and 1-3, worth 2, plus 2 for the x4.
		assertEquals("two runs: 2, and 2 more for x4",4,bb_.bb__score);
		assertTrue(bb_.bb__x4_on);
		assertArrayEquals(new int[]{99,99,99,99,3,4,5},row(3));
	}

	@Test
	public void crossingRunsAndAThirdGiveX5(){
		// Column 0 rows 1-3 and row 3 columns 0-2 are both 222, crossing at 3,0; row 6 adds 888.
		// That makes three runs, 3 points, plus 2 for the x5.
		lay(calmWith(1,"2456781",2,"2678123",3,"2221345",6,"8887123"));
		bb_.bb__check_for_3_jewels2();
		assertEquals("three runs: 3, and 2 more for x5",5,bb_.bb__score);
		assertTrue(bb_.bb__x5_on);
		assertFalse(bb_.bb__x4_on);
		assertArrayEquals(new int[]{99,99,99,99,99,99,99},marked(new int[][]{{1,0},{2,0},{3,0},{3,1},{3,2},{6,0},{6,2}}));
	}

	@Test
	public void fourCornersAndFiveStarCountOnlyWhenSwitchedOn(){
		// The 7s at 2,2, 2,4, 4,2 and 4,4 ring 3,3, where CALM has a 2.
		String[] corners=calmWith(2,"5678723",4,"1274767");
		lay(corners);
		bb_.bb__check_for_3_jewels2();
		assertEquals("corners are off before level 6",0,bb_.bb__score);

		bb_.bb__four_corners=true;
		// The board is not laid again, since the first check with corners off changed nothing.
		bb_.bb__check_for_3_jewels2();
		assertEquals(5,bb_.bb__score);
		assertEquals(1,bb_.bb__spell_2_cnt);
		assertArrayEquals(new int[]{99,99,99,99,2},marked(new int[][]{{2,2},{2,4},{4,2},{4,4},{3,3}}));

		bb_.bb__score=0;
		bb_.bb__five_star=true;
		// Now the centre is a 7 as well, so the star scores 5 on top of the corners' 5.
		corners[3]="7817345";
		lay(corners);
		bb_.bb__check_for_3_jewels2();
		assertEquals("the five-star is also four corners",10,bb_.bb__score);
		assertEquals(1,bb_.bb__spell_3_cnt);
		assertEquals(99,bb_.bb__Tiles[3][3]);
	}

	@Test
	public void twoByTwoMakesAMegaJewelWorth25InARun(){
		String[] block=calmWith(5,"3446781",6,"5448123");
		lay(block);
		bb_.bb__check_for_3_jewels2();
		assertEquals("off before level 12",4,bb_.bb__Tiles[6][1]);

		bb_.bb__special_combo=true;
		bb_.bb__check_for_3_jewels2();
		// Three cells of the 4-block are marked and 6,1 turns into the mega jewel 9, with no
		// score.
		assertArrayEquals(new int[]{99,99,9,99},marked(new int[][]{{5,1},{5,2},{6,1},{6,2}}));
		assertEquals(0,bb_.bb__score);

		lay(calmWith(3,"9991345"));
		bb_.bb__check_for_3_jewels2();
		// A run of three 9s scores 26.
		assertEquals(26,bb_.bb__score);
	}

	@Test
	public void jewelsAboveDropIntoAHoleAndTheTopRowRefills(){
		// The hole is at 5,2, and row 0 has holes at columns 1 and 3.
		lay(calmWith(5,"3406781",0,"1030567"));
		bb_.bb__drop_jewels();
		// Each call moves a jewel one row: 4,2 falls into the hole, so the hole moves up.
		assertEquals("the jewel above falls",3,bb_.bb__Tiles[5][2]);
		assertEquals(0,bb_.bb__Tiles[4][2]);
		for(int c=0;c<7;c+=1){
			assertTrue(bb_.bb__Tiles[0][c]>=1 && bb_.bb__Tiles[0][c]<=8);
		}
		for(int k=0;k<20;k+=1){
			bb_.bb__drop_jewels();
		}
		// Column 2 held 3,5,7,1,3 in rows 0-4, and after enough drops it sits in rows 1-5 above
		// the unchanged 7 in row 6.
		assertArrayEquals("the column moved down one",new int[]{3,5,7,1,3,7},new int[]{bb_.bb__Tiles[1][2],bb_.bb__Tiles[2][2],bb_.bb__Tiles[3][2],bb_.bb__Tiles[4][2],bb_.bb__Tiles[5][2],bb_.bb__Tiles[6][2]});
	}

	void pick(int r1,int c1,int r2,int c2){
		tap(cellX(c1),cellY(r1));
		tap(cellX(c2),cellY(r2));
	}

	@Test
	public void onlyOrthogonalNeighboursSwapAndBlocksStay(){
		playLevel1(CALM);
		pick(0,0,1,1);
		// complete_animation turns true only when a swap starts.
		assertFalse("diagonal",bb_.bb__complete_animation);
		pick(0,0,0,2);
		assertFalse("two apart",bb_.bb__complete_animation);
		assertArrayEquals(CALM[0].chars().map(ch->ch-'0').toArray(),row(0));

		bb_.bb__turn_blocks_on=true;
		// With blocks on, this test treats cell 0,0 as a block.
		tap(cellX(0),cellY(0));
		assertFalse("a block is not picked up",bb_.bb__select_first_jewel);
		pick(0,1,0,0);
		assertFalse("nor swapped into",bb_.bb__complete_animation);

		pick(0,1,1,1);
		assertTrue(bb_.bb__complete_animation);
	}

	@Test
	public void aButtonIsHitOnlyInsideItsEdgesWhilePressed(){
		bb_newlib_button button=bb_.bb__new_game;
		bb_input.bb_input_device.f_down=true;
		// The edges are open: x 100 and 380 miss while 101 and 379 hit; y 279 hits and 280 misses.
		assertEquals(0,button.m_check_button_state2(100,230));
		assertEquals(1,button.m_check_button_state2(101,230));
		assertEquals(1,button.m_check_button_state2(379,279));
		assertEquals(0,button.m_check_button_state2(380,230));
		assertEquals(0,button.m_check_button_state2(240,280));
		bb_input.bb_input_device.f_down=false;
		assertEquals(0,button.m_check_button_state2(240,230));
	}

	@Test
	public void sliderValueRunsFrom0To100AndIsClamped(){
		bb_newlib_slider music=bb_.bb__music;
		assertEquals("starts in the middle",50,music.m_check_tab_pos(0,0));
		bb_input.bb_input_device.f_down=true;
		// While pressed, x 399 gives 100 and x 81 gives 0.
		assertEquals(100,music.m_check_tab_pos(399,190));
		assertEquals(0,music.m_check_tab_pos(81,190));
		// The last two asserts give 0 because the value set at 81 stays when the touch is off the
		// bar or released.
		assertEquals("off the bar's grab area",0,music.m_check_tab_pos(240,100));
		bb_input.bb_input_device.f_down=false;
		assertEquals("held when not pressed",0,music.m_check_tab_pos(240,190));
	}

	@Test
	public void anEmptyStateIsLevel1AndProgressIsSavedOnlyForward() throws Exception{
		// An empty state gives level 1.
		bb_.bb__load_game();
		assertEquals(1,bb_.bb__level);

		Files.writeString(state.toPath(),"5");
		bb_.bb__load_game();
		assertEquals(5,bb_.bb__save_the_game);
		bb_.bb__level=6;
		// Level 6 saves as 5, which is not beyond the saved 5, so nothing is written.
		bb_.bb__save_game();
		assertEquals("level 5 is not beyond the saved 5","5",Files.readString(state.toPath()));
		bb_.bb__level=7;
		bb_.bb__level_compare=6;
		bb_.bb__save_game();
		assertEquals("nor beyond the level a new game remembered","5",Files.readString(state.toPath()));
		bb_.bb__level_compare=0;
		// With no level_compare limit, level 7 saves as "6".
		bb_.bb__save_game();
		assertEquals("6",Files.readString(state.toPath()));
	}

	@Test
	public void changeLevelDividesTheTimeAndSwitchesCombosOn(){
		bb_.bb__difficulty=1.6f;
		bb_.bb__level=1;
		bb_.bb__change_level();
		// 60 seconds divided by difficulty 1.6 gives 37.5.
		assertEquals(37.5f,bb_.bb__new_time,0.01f);
		int[] switchOn={5,6,9,10,11,12};
		// Rows line up with switchOn: level 5 none, 6 and 9 corners, 10 and 11 add the star, 12
		// adds the 2x2 combo.
		boolean[][] expected={{false,false,false},{true,false,false},{true,false,false},{true,true,false},{true,true,false},{true,true,true}};
		for(int k=0;k<switchOn.length;k+=1){
			bb_.bb__level=switchOn[k];
			bb_.bb__change_level();
			assertArrayEquals("level "+switchOn[k],expected[k],new boolean[]{bb_.bb__four_corners,bb_.bb__five_star,bb_.bb__special_combo});
		}
		assertTrue("level 12 has blocks",bb_.bb__turn_blocks_on);
	}

	@Test
	public void levelTimerCountsDownWholeSeconds(){
		bb_newlib_timer timer=new bb_newlib_timer().g_new();
		timer.m_init_timer(10.0f);
		int left=timer.m_display_time_left(0,0);
		// Either value, depending on when the clock rounds the first second.
		assertTrue(left==9 || left==10);
		// Moving the start 12 seconds back leaves 10 - 12 = -2 seconds, so the timer shows at most
		// -1.
		timer.f_initial_time-=12;
		assertTrue(timer.m_display_time_left(0,0)<=-1);
		assertTrue(timer.m_time_elapsed()<1000);
	}

	@Test
	public void effectsTakeChannels0To30InTurn(){
		bb_newlib.bb_newlib_channel_counter=30;
		// The sound goes on channel 30, and the counter then wraps to 0; channel 31 is never
		// played.
		bb_newlib.bb_newlib_psound(bb_.bb__beep);
		assertEquals(0,bb_newlib.bb_newlib_channel_counter);
		assertTrue(bb_audio.bb_audio_device.f_channels[30].stream>0);
		assertEquals(0,bb_audio.bb_audio_device.f_channels[31].stream);
	}

	@Test
	public void quitFromTheTitleAndFromOptions(){
		// The title's quit acts on the tap at once.
		tap(240,560);
		assertEquals(1000,bb_.bb__loadscreen);

		// A fresh game, so the second case starts again from loading.
		super.startGame();
		playLevel1(CALM);
		tap(50,30);
		press(240,670);
		assertEquals("options' quit acts on release",2,bb_.bb__loadscreen);
		release();
		assertEquals(1000,bb_.bb__loadscreen);
	}
}
