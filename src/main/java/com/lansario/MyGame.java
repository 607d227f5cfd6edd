/*
 * Runs a match-three style puzzle game on top of bb_app_App. All game state lives in static fields
 * of bb_ and is shared across the three callbacks. OnCreate does only light setup: it sets a 30
 * update rate, reads the device size and loads the loading picture and the font. OnUpdate does the
 * heavy loading once, while loadscreen is 555: sounds, images, buttons, the tile arrays, sprites,
 * the timer and the music. It then moves loadscreen to 556. OnRender treats loadscreen as a
 * screen-state number and, for the matching value, draws that screen scaled from the design size
 * (WIDTH by HEIGHT) to the device size.
 */
package com.lansario;

/**
 * Every callback returns 0, and none keeps state of its own; everything it reads or changes is a
 * bb_ static, so any other code can switch screens by assigning bb_.bb__loadscreen.
 */
class bb__MyGame extends bb_app_App{
	/**
	 * Chains to the parent constructor and returns this, so creation follows the new X().g_new()
	 * pattern used throughout.
	 */
	public bb__MyGame g_new(){
		super.g_new();
		return this;
	}
	public int m_OnCreate(){
		bb_app.bb_app_SetUpdateRate(30);//set frame rate
		bb_.bb__init_option_screen();//game option screen
		// OnRender divides SCREEN_WIDTH and SCREEN_HEIGHT by WIDTH and HEIGHT to get its scale
		// factors, so both must be set here before the first render.
		bb_.bb__SCREEN_WIDTH = bb_graphics.bb_graphics_DeviceWidth();//get phone screen sizes
		bb_.bb__SCREEN_HEIGHT = bb_graphics.bb_graphics_DeviceHeight();
		bb_.bb__game_loading = bb_graphics.bb_graphics_LoadImage("gameloading.png",1,bb_graphics_Image.g_DefaultFlags);//load loading screen so can show something while the rest loads
		
		bb_.bb__font = new bb_bitmapfont_BitmapFont().g_new("puzfont.txt",false);//create font
		
		// Drawn at the same 0,350 position that render state 555 uses, so the loading picture
		// stays in place once rendering takes over.
		bb_graphics.bb_graphics_DrawImage(bb_.bb__game_loading,0,350,0);//draw a loading screen
	
		return 0;
	}
	
	
	/**
	 * Does nothing unless loadscreen is 555, and the block itself sets 556, so all of this loading
	 * runs in exactly one update.
	 */
	public int m_OnUpdate(){
		if(bb_.bb__loadscreen==555){//first load 555 so screen loaded quickly
		
		bb_.bb__chord1 = bb_audio.bb_audio_LoadSound("chord1.ogg");
		bb_.bb__reds = bb_audio.bb_audio_LoadSound("grenade.ogg");
		
		bb_.bb__beep = bb_audio.bb_audio_LoadSound("beep1.ogg");
		bb_.bb__squak = bb_audio.bb_audio_LoadSound("squak.ogg");
		bb_.bb__fart2 = bb_audio.bb_audio_LoadSound("fart6.ogg");
		
		bb_.bb__centaur = bb_graphics.bb_graphics_LoadImage("centaur.png",1,bb_graphics_Image.g_DefaultFlags);
		
		bb_.bb__circles = bb_graphics.bb_graphics_LoadImage("pressies.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__diamonds = bb_graphics.bb_graphics_LoadImage("diamonds2.png",1,bb_graphics_Image.g_DefaultFlags);
		// Loads a strip of 12 frames, each 128 by 128. OnRender picks the frame from spell_rotate,
		// which cycles 0 to 11, so every frame is used.
		bb_.bb__exp1 = bb_graphics.bb_graphics_LoadImage2("exp1.png",128,128,12,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__tile1 = bb_graphics.bb_graphics_LoadImage("background5.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__complete = bb_graphics.bb_graphics_LoadImage("complete.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__cont = bb_graphics.bb_graphics_LoadImage("continue.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__timeout = bb_graphics.bb_graphics_LoadImage("timeout.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__but1 = bb_graphics.bb_graphics_LoadImage("menu.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__but2 = bb_graphics.bb_graphics_LoadImage("menu.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__level_but1 = bb_graphics.bb_graphics_LoadImage("but1.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__level_but2 = bb_graphics.bb_graphics_LoadImage("but2.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__new_game_image = bb_graphics.bb_graphics_LoadImage("newgame.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__help_image = bb_graphics.bb_graphics_LoadImage("help.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__quit_image = bb_graphics.bb_graphics_LoadImage("quit.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__x4 = bb_graphics.bb_graphics_LoadImage("X4.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__x5 = bb_graphics.bb_graphics_LoadImage("X5.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__fart = bb_graphics.bb_graphics_LoadImage("icon.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__towers = bb_graphics.bb_graphics_LoadImage("icon1.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__yellow_circles = bb_graphics.bb_graphics_LoadImage("jewel2.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__letters = bb_graphics.bb_graphics_LoadImage("letters2.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__diamonds2 = bb_graphics.bb_graphics_LoadImage("diamonds3.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__diamonds3 = bb_graphics.bb_graphics_LoadImage("diamonds4.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__numbers = bb_graphics.bb_graphics_LoadImage("numbers.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__penalty_pic = bb_graphics.bb_graphics_LoadImage("penalty.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__orbs  = bb_graphics.bb_graphics_LoadImage("orbs.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__star_five = bb_graphics.bb_graphics_LoadImage("star_five.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__block1  = bb_graphics.bb_graphics_LoadImage("wall2.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__border = bb_graphics.bb_graphics_LoadImage("border.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__stuff = bb_graphics.bb_graphics_LoadImage("stuff.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__ex_but1 = bb_graphics.bb_graphics_LoadImage("exit1.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__ex_but2 = bb_graphics.bb_graphics_LoadImage("exit2.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__picture = bb_graphics.bb_graphics_LoadImage("planet.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__star_bonus = bb_graphics.bb_graphics_LoadImage("bonus.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__star_bonus2 = bb_graphics.bb_graphics_LoadImage("star_bonus2.png",1,bb_graphics_Image.g_DefaultFlags);
		// Five frames of 128 by 128, which matches lekky_cnt cycling 0 to 4 in OnRender.
		bb_.bb__lekky = bb_graphics.bb_graphics_LoadImage2("lekky.png",128,128,5,bb_graphics_Image.g_DefaultFlags);
		// Five frames, each 160 wide and 50 high.
		bb_.bb__fire = bb_graphics.bb_graphics_LoadImage2("fire.png",160,50,5,bb_graphics_Image.g_DefaultFlags);
		// Setting the handle to 64,64, half the 128 frame size, makes this image draw around its
		// centre instead of its top-left corner.
		bb_.bb__lekky.m_SetHandle(64.0f,64.0f);
		bb_.bb__game_sprite = bb_graphics.bb_graphics_LoadImage("fruit2.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__marker = bb_graphics.bb_graphics_LoadImage("marker.png",1,bb_graphics_Image.g_DefaultFlags);//centre marker
		bb_.bb__bmarker = bb_graphics.bb_graphics_LoadImage("marker2.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__background = bb_graphics.bb_graphics_LoadImage("grid1.png",1,bb_graphics_Image.g_DefaultFlags);//grid
		bb_.bb__time_bar = bb_graphics.bb_graphics_LoadImage("time_bar.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__back1 = bb_graphics.bb_graphics_LoadImage("background4.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__info = bb_graphics.bb_graphics_LoadImage("info_back.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__particle = bb_graphics.bb_graphics_LoadImage("particle.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__particle2 = bb_graphics.bb_graphics_LoadImage("particle2.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__particle3 = bb_graphics.bb_graphics_LoadImage("particle3.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__particle4 = bb_graphics.bb_graphics_LoadImage("particle4.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__spell_button = bb_graphics.bb_graphics_LoadImage("spell_button.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__spell_button2 = bb_graphics.bb_graphics_LoadImage("spell_button2.png",1,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__options=new bb_newlib_button().g_new();
		// init_button takes an x,y position and two images. The options and restart buttons share
		// but1 and but2, while most menu buttons pair their picture with bmarker.
		bb_.bb__options.m_init_button(0,0,bb_.bb__but1,bb_.bb__but2);
		bb_.bb__options.m_button_viewable(true);

		bb_.bb__restart_button=new bb_newlib_button().g_new();
		bb_.bb__restart_button.m_init_button(535,330,bb_.bb__but1,bb_.bb__but2);
		bb_.bb__restart_button.m_button_viewable(true);

		//continue game button
		bb_.bb__continue2=new bb_newlib_button().g_new();
		bb_.bb__continue2.m_init_button(50,170,bb_.bb__cont,bb_.bb__bmarker);
		bb_.bb__continue2.m_button_viewable(true);

		//new game button
		bb_.bb__new_game=new bb_newlib_button().g_new();
		bb_.bb__new_game.m_init_button(100,180,bb_.bb__new_game_image,bb_.bb__bmarker);
		bb_.bb__new_game.m_button_viewable(true);

		//help button
		bb_.bb__help=new bb_newlib_button().g_new();
		bb_.bb__help.m_init_button(100,400,bb_.bb__help_image,bb_.bb__bmarker);
		bb_.bb__help.m_button_viewable(true);

		//quit button
		bb_.bb__quit2=new bb_newlib_button().g_new();
		bb_.bb__quit2.m_init_button(100,510,bb_.bb__quit_image,bb_.bb__bmarker);
		bb_.bb__quit2.m_button_viewable(true);

		//choose level button
		bb_.bb__choose_level=new bb_newlib_button().g_new();
		bb_.bb__choose_level.m_init_button(30,740,bb_.bb__but1,bb_.bb__but2);
		bb_.bb__choose_level.m_button_viewable(true);

		bb_.bb__press_key=new bb_newlib_button().g_new();
		bb_.bb__press_key.m_init_button(105,650,bb_.bb__cont,bb_.bb__bmarker);
		bb_.bb__press_key.m_button_viewable(true);

		bb_.bb__exit_button=new bb_newlib_button().g_new();
		bb_.bb__exit_button.m_init_button(430,0,bb_.bb__ex_but1,bb_.bb__ex_but2);
		bb_.bb__exit_button.m_button_viewable(true);

		// The three spell buttons sit 160 apart along y 680 (x 0, 160 and 320). OnRender draws the
		// exp1 animation near them at x 0, 165 and 325, y 650.
		bb_.bb__spell_1=new bb_newlib_button().g_new();
		bb_.bb__spell_1.m_init_button(0,680,bb_.bb__spell_button,bb_.bb__spell_button2);
		bb_.bb__spell_1.m_button_viewable(true);
		bb_.bb__spell_2=new bb_newlib_button().g_new();
		bb_.bb__spell_2.m_init_button(160,680,bb_.bb__spell_button,bb_.bb__spell_button2);
		bb_.bb__spell_2.m_button_viewable(true);
		bb_.bb__spell_3=new bb_newlib_button().g_new();
		bb_.bb__spell_3.m_init_button(320,680,bb_.bb__spell_button,bb_.bb__spell_button2);
		bb_.bb__spell_3.m_button_viewable(true);
		// Easy, medium and hard are stacked 100 apart, at y 280, 380 and 480, all at x 160.
		bb_.bb__easy=new bb_newlib_button().g_new();
		bb_.bb__easy.m_init_button(160,280,bb_.bb__spell_button,bb_.bb__spell_button2);
		bb_.bb__easy.m_button_viewable(true);
		bb_.bb__medium=new bb_newlib_button().g_new();
		bb_.bb__medium.m_init_button(160,380,bb_.bb__spell_button,bb_.bb__spell_button2);
		bb_.bb__medium.m_button_viewable(true);
		bb_.bb__hard=new bb_newlib_button().g_new();
		bb_.bb__hard.m_init_button(160,480,bb_.bb__spell_button,bb_.bb__spell_button2);
		bb_.bb__hard.m_button_viewable(true);
		bb_.bb__delete_game=new bb_newlib_button().g_new();
		bb_.bb__delete_game.m_init_button(170,420,bb_.bb__spell_button,bb_.bb__spell_button2);
		bb_.bb__delete_game.m_button_viewable(true);
		bb_.bb__delete_game2=new bb_newlib_button().g_new();
		bb_.bb__delete_game2.m_init_button(300,250,bb_.bb__spell_button,bb_.bb__spell_button2);
		bb_.bb__delete_game2.m_button_viewable(true);
		// Both grids are sized matrix_height rows by matrix_width columns, so those dimensions
		// must already hold their values when this runs.
		bb_.bb__Tiles = bb_.bb__AllocateArray(bb_.bb__matrix_height,bb_.bb__matrix_width); //allocate arrays
		bb_.bb__Tiles_comparison = bb_.bb__AllocateArray(bb_.bb__matrix_height,bb_.bb__matrix_width);
		bb_.bb__allocate_jewels();
		bb_.bb__new_sprite=new bb_newlib_sprite().g_new();//allocate sprite objects
		bb_.bb__new_sprite2=new bb_newlib_sprite().g_new();
		

		// Fills pool slots 0 to 19, twenty sprites, so explosion_pool needs at least 20 entries.
		for(int t_k=0;t_k<=19;t_k+=1){
			bb_.bb__explosion_pool[t_k]=new bb_newlib_sprite().g_new();//allocate explosions
		}
		
		
		bb_.bb__time_cnt=new bb_newlib_timer().g_new();
		bb_.bb__time_cnt.m_init_timer(300);
		// jewels and game_sprite now refer to the same Image object.
		bb_.bb__jewels=bb_.bb__game_sprite;
		// Music starts here, once, as part of the single loading pass.
		bb_audio.bb_audio_PlayMusic("pao.ogg",1);
		
		// Creates 60 buttons, indices 0 to 59, before init_level_buttons configures them, so that
		// call finds every slot filled.
		for(int t_k2=0;t_k2<=59;t_k2+=1){
			bb_.bb__level_button[t_k2]=new bb_newlib_button().g_new();//level buttons
		}
		bb_.bb__init_level_buttons();//init buttons

		// The change to 556 takes effect in OnRender, which draws offscreen and then starts the
		// fade.
		bb_.bb__loadscreen=556;
		bb_.bb__create_aliens();
		bb_.bb__init_particles();
			
		}
		return 0;
	}
	/**
	 * The screen checks are separate ifs, not else-ifs, in this order: 1/20, 2, 80, 90, 50, 40,
	 * 29, 1000, 888, 555, 556, 801, 810, 2000, 5000, 399, 9999. A branch that sets a value tested
	 * later runs that later branch in the same frame. For example, play setting 80 draws the
	 * time-out panel at once. A value tested earlier waits a frame: 556 sets 90, but 90 was
	 * already checked.
	 */
	public int m_OnRender(){
		
		// The playing screen, used for loadscreen values 1 and 20.
		if(bb_.bb__loadscreen==1 || bb_.bb__loadscreen==20){
			
			bb_graphics.bb_graphics_Cls(0,0,0);
			
			bb_graphics.bb_graphics_PushMatrix();
			
			// Everything drawn between PushMatrix and PopMatrix is scaled from design coordinates
			// to device pixels. The same pattern repeats in every later branch.
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);
			
			// Switching to 1000 does not stop the rest of this branch. Later assignments in it (80
			// or 810) can still replace the 1000 before the sales block is checked.
			if(bb_.bb__level==32){
				bb_.bb__loadscreen=1000;
			}
			
			
			bb_graphics.bb_graphics_DrawImage(bb_.bb__tile1,0,0,0);
			
			//redraw back screen each time
			bb_.bb__draw_grid(bb_.bb__back1);
			bb_.bb__draw_matrix();
			
			// With swap_jewels_back false, exactly one of change_matrix_jewels and animate_jewels
			// runs each frame, chosen by complete_animation. With swap_jewels_back true, neither
			// runs.
			if (!bb_.bb__complete_animation){
				// Drop jewels to fill spaces
				bb_.bb__drop_jewels();
			}
			
			bb_.bb__getxy();
			
			if (!bb_.bb__complete_animation && !bb_.bb__swap_jewels_back){
				bb_.bb__change_matrix_jewels();
			}
			
			if (bb_.bb__complete_animation && !bb_.bb__swap_jewels_back){
				bb_.bb__animate_jewels();
			}
			
			// Match checking stops once the time runs out or explosion_finished is set.
			if (!bb_.bb__explosion_finished && bb_.bb__time_left>0){
				bb_.bb__check_for_3_jewels2();
			}
			
			bb_.bb__draw_explosions();
			
			bb_.bb__display_text();//writes text to screen
			
			bb_.bb__display_buttons();
			
			bb_.bb__check_bonus_buttons();
			
			// The time-out screen is chosen only when time is gone and the score is still below
			// target. Running out of time at or above target does not lead to 80.
			if (bb_.bb__time_left<1 && bb_.bb__score < bb_.bb__target){
				bb_.bb__loadscreen=80;//time out screen
				
			}
			
			// This assignment and the one at 245 come after the time-out check, so a true
			// firework_mode replaces 80 with 810 in the same frame. Nothing in this branch clears
			// firework_mode.
			if (bb_.bb__explosions_finished2 && bb_.bb__score >= bb_.bb__target){
				bb_.bb__firework_mode=true;
			}
			
			if ((bb_.bb__conundrum || bb_.bb__picture_mode) && bb_.bb__score >= bb_.bb__target){
				bb_.bb__firework_mode=true;
			}
			
			// Runs whenever red_diamonds is set and no penalty points remain, whether or not the
			// target has been reached.
			if (bb_.bb__red_diamonds && bb_.bb__penalty_points==0){
				bb_.bb__fireworks3();
			}
			
			if (bb_.bb__firework_mode){
				bb_.bb__loadscreen=810;
			}
			
			

			bb_.bb__display_scores();
			// Counts 0 through 11: 11 becomes 12, which resets to 0. That is twelve values, one
			// per exp1 frame.
			bb_.bb__spell_rotate+=1;
			if (bb_.bb__spell_rotate>11){
				bb_.bb__spell_rotate=0;
			}
			
			// The spell animations show once their buttons can be used: counters of more than 9,
			// more than 9 and more than 11.
			if (bb_.bb__spell_1_cnt>9){
				
				bb_graphics.bb_graphics_DrawImage(bb_.bb__exp1,0,650,bb_.bb__spell_rotate);
			}
			if (bb_.bb__spell_2_cnt>9){
				bb_graphics.bb_graphics_DrawImage(bb_.bb__exp1,165,650,bb_.bb__spell_rotate);
			}
			if (bb_.bb__spell_3_cnt>11){
				bb_graphics.bb_graphics_DrawImage(bb_.bb__exp1,325,650,bb_.bb__spell_rotate);
			}
			
			// The matrix is popped before these counters update; they do no drawing and advance
			// only while in play.
			bb_graphics.bb_graphics_PopMatrix();
	
			// Counts 0 through 4, matching the five lekky frames.
			bb_.bb__lekky_cnt+=1;
			if (bb_.bb__lekky_cnt>4){
				bb_.bb__lekky_cnt=0;
			}
			// Wraps to 1, not 0: 360 is kept, and the step to 361 resets to 1, so after the first
			// wrap the angle runs 1 to 360.
			bb_.bb__lekky_rotate+=1;
			if (bb_.bb__lekky_rotate>360){
				bb_.bb__lekky_rotate=1;
			}
		
		}
		
		// The option screen, cleared to black and drawn scaled.
		if (bb_.bb__loadscreen==2){
			bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);
			
			bb_graphics.bb_graphics_Cls(0,0,0);
			bb_.bb__display_option_screen();
			
			bb_graphics.bb_graphics_PopMatrix();
		}
		
		// No Cls here, so timed_out draws on top of what is already on screen. On the first such
		// frame, that is the play screen just drawn by the branch above.
		if (bb_.bb__loadscreen==80){//time out panel
			bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);
			bb_.bb__timed_out();
			bb_graphics.bb_graphics_PopMatrix();
		}
		
		
		// While fade_out returns nonzero, the background and centaur picture are drawn. Once it
		// returns 0, state 40 is chosen. Because 40 is tested further down, the intro screen
		// starts in this same frame.
		if (bb_.bb__loadscreen==90){//fade out screen
			
			bb_graphics.bb_graphics_PushMatrix();
			
			bb_graphics.bb_graphics_Cls(0,0,0);
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);//fade out centaur image

			if (bb_.bb__fade_out()!=0){
			
				bb_graphics.bb_graphics_DrawImage(bb_.bb__tile1,0,0,0);
			
				bb_graphics.bb_graphics_DrawImage(bb_.bb__centaur,0,350,0);
			}

			if (bb_.bb__fade_out()==0){
				bb_.bb__loadscreen=40;
			}
			bb_graphics.bb_graphics_PopMatrix();
		} 
		
		// The press-any-key screen, drawn over a black clear.
		if (bb_.bb__loadscreen==50){
			
			bb_graphics.bb_graphics_PushMatrix();
			
			bb_graphics.bb_graphics_Cls(0,0,0);
			
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);

			bb_.bb__press_any_key();
			bb_graphics.bb_graphics_PopMatrix();
		}
		
		// The intro screen: the tile1 background is drawn first, then intro_screen draws on top of
		// it.
		if (bb_.bb__loadscreen==40){
			
			bb_graphics.bb_graphics_PushMatrix();
			
			bb_graphics.bb_graphics_Cls(0,0,0);
			
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);
			
			bb_graphics.bb_graphics_DrawImage(bb_.bb__tile1,0,0,0);
			
			bb_.bb__intro_screen();
			bb_graphics.bb_graphics_PopMatrix();
		}
		
		// The help screen.
		if (bb_.bb__loadscreen==29){
			
			bb_graphics.bb_graphics_PushMatrix();
			
			bb_graphics.bb_graphics_Cls(0,0,0);
			
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);
			
			
			bb_.bb__help_screen();
			bb_graphics.bb_graphics_PopMatrix();
		}
		
		// Also reached from play when level equals 32.
		if (bb_.bb__loadscreen==1000){//sales
			
			bb_graphics.bb_graphics_PushMatrix();
			
			bb_graphics.bb_graphics_Cls(0,0,0);
			
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);
			
			
			bb_.bb__sales_screen();
			bb_graphics.bb_graphics_PopMatrix();
		}
		
		// The penalty screen, drawn over a black clear.
		if (bb_.bb__loadscreen==888){//penalty screen
			
			bb_graphics.bb_graphics_PushMatrix();
			
			bb_graphics.bb_graphics_Cls(0,0,0);
			
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);
			
			bb_.bb__penalty_screen();
			bb_graphics.bb_graphics_PopMatrix();
		}
		
		
		// Shows the same loading picture as OnCreate for as long as OnUpdate has not finished its
		// loading pass.
		if (bb_.bb__loadscreen==555){
			bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Cls(0,0,0);
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);
			bb_graphics.bb_graphics_DrawImage(bb_.bb__game_loading,0,350,0);//draw loading screen
			bb_graphics.bb_graphics_PopMatrix();
		}
		
		// This state is reached only after the loading pass in OnUpdate. draw_offscreen is called
		// without a pushed or scaled matrix. The change to 90 takes effect on the next frame,
		// since 90 was tested earlier in this chain.
		if (bb_.bb__loadscreen==556){
			bb_.bb__draw_offscreen();
			
			bb_.bb__loadscreen=90; // proceed to fade out screen
		
		}
		
		// Neither this branch nor 810 clears the screen, so the fireworks draw over the previous
		// frame's contents.
		if (bb_.bb__loadscreen==801){
			bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);
			bb_.bb__fireworks2();
			bb_graphics.bb_graphics_PopMatrix();
			
		}
		
		// Entered in the same frame that play sets firework_mode, since this test follows the play
		// branch.
		if (bb_.bb__loadscreen==810){
			bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);
			bb_.bb__fireworks();
			bb_graphics.bb_graphics_PopMatrix();
			
		}
		
		// ru_sure draws with the scaled matrix and no clear.
		if (bb_.bb__loadscreen==2000){
			bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);
			bb_.bb__ru_sure();
			bb_graphics.bb_graphics_PopMatrix();
			
		}
		
		// The difficulty screen, drawn with the scaled matrix and no clear.
		if (bb_.bb__loadscreen==5000){
			bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);
			bb_.bb__difficulty_screen();
			bb_graphics.bb_graphics_PopMatrix();
			
		}
		
		
		// Clears to pure red (255,0,0) before the level picker draws.
		if (bb_.bb__loadscreen==399){
			bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Cls(255,0,0);
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);
			bb_.bb__pick_level();
			bb_graphics.bb_graphics_PopMatrix();
		}
		
		
		// The farewell screen, cleared to the same red before goodbye_screen draws.
		if (bb_.bb__loadscreen==9999){//farewell
			
			bb_graphics.bb_graphics_PushMatrix();
			
			bb_graphics.bb_graphics_Cls(255,0,0);
			bb_graphics.bb_graphics_Scale(bb_.bb__SCREEN_WIDTH/bb_.bb__WIDTH,bb_.bb__SCREEN_HEIGHT/bb_.bb__HEIGHT);
			bb_.bb__goodbye_screen();
			
			bb_graphics.bb_graphics_PopMatrix();
		}
		
		
		return 0;
	}
}
