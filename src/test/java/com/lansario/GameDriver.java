package com.lansario;

import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the game from bbInit and bbMain on the engine stand-in's device, with no window, and
 * plays it as a player would: touches in device pixels, one update and one render a frame.
 */
abstract class GameDriver {
	/** No run of three, no corners, no 2x2 block: nothing explodes until a test lays a pattern. */
	static final String[] CALM={"1234567","3456781","5678123","7812345","1234567","3456781","5678123","7812345"};

	@Rule
	public TemporaryFolder folder=new TemporaryFolder();
	File state;
	gxtkApp device;

	@Before
	public void startGame(){
		state=new File(folder.getRoot(),"saved");
		// Set before bbInit, so every load and save in the test goes to this test's own file, not
		// the home folder.
		System.setProperty("lansario.state",state.getPath());
		bb_.bbInit();
		bb_.bbMain();
		device=bb_app.bb_app_device;
		device.create();
	}
	void frames(int n){
		for(int k=0;k<n;k+=1){
			device.frame();
		}
	}
	void press(float x,float y){
		bb_input.bb_input_device.f_touchX=x;
		bb_input.bb_input_device.f_touchY=y;
		bb_input.bb_input_device.f_down=true;
		// Each press and release takes one frame, so a tap is two frames: one with the finger
		// down, one with it up.
		device.frame();
	}
	void release(){
		bb_input.bb_input_device.f_down=false;
		device.frame();
	}
	void tap(float x,float y){
		press(x,y);
		release();
	}
	/** Runs frames until the screen is the given one; false if it never comes. */
	boolean until(int screen,int most){
		for(int k=0;k<most && bb_.bb__loadscreen!=screen;k+=1){
			device.frame();
		}
		return bb_.bb__loadscreen==screen;
	}
	void toTitle(){
		until(40,300);
	}
	/** Title, new game, easy, the level 1 intro; lays the board there and continues to play. */
	void playLevel1(String... board){
		toTitle();
		tap(240,230);
		tap(240,320);
		lay(board);
		tap(240,700);
	}
	/** Board rows top down, a digit a jewel type. */
	static void lay(String... rows){
		for(int r=0;r<bb_.bb__matrix_height;r+=1){
			for(int c=0;c<bb_.bb__matrix_width;c+=1){
				// The digit's value is stored, so '0' makes an empty cell; fewer rows or columns
				// than the board throws.
				bb_.bb__Tiles[r][c]=rows[r].charAt(c)-'0';
			}
		}
	}
	/** CALM with some rows replaced: row index, then the row. */
	static String[] calmWith(Object... rows){
		String[] board=CALM.clone();
		for(int k=0;k<rows.length;k+=2){
			board[(Integer)rows[k]]=(String)rows[k+1];
		}
		return board;
	}
	/** Centre of a board cell, in device pixels. */
	static float cellX(int column){
		// Cells are 67 pixels from 6,135; column 0 centres at 39, column 6 at 441.
		return 6+67*column+33;
	}
	static float cellY(int row){
		return 135+67*row+33;
	}
}
