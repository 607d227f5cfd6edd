/*
 * Runs a touch-driven match-three jewel game, keeping all state in static fields and all behaviour
 * in static methods shared with the game object that bbMain creates. bbInit sets the defaults.
 * Screen methods hand control to each other by setting the integer code in loadscreen. On the
 * board, Tiles[row][column] holds 0 for empty, 1 to 8 for jewel kinds, 9 for the bonus jewel and
 * 99 for a cell about to explode. A move passes through shared state: change_matrix_jewels blanks
 * two picked cells and sets complete_animation, animate_jewels slides them and writes them back,
 * check_for_3_jewels2 marks matches as 99, draw_explosions clears the marks to 0, and drop_jewels
 * settles the board and refills it.
 */
package com.lansario;

class bb_ {
	/**
	 * Creates the game object and keeps it in myGame. The returned 0 carries no information, as
	 * with most int-returning methods here.
	 */
	public static int bbMain(){
		bb__myGame=new bb__MyGame().g_new();
		return 0;
	}
	static float bb__animation_speed;
	static boolean bb__jewels_exploding;
	static boolean bb__x4_on;
	static boolean bb__x5_on;
	static bb_newlib_timer bb__time_cnt;
	static boolean bb__restart_button_on;
	static bb_newlib_button bb__new_game;
	static bb_newlib_button bb__help;
	static bb_newlib_button bb__quit2;
	static boolean bb__initial_score_screen;
	static boolean bb__invisible_mode;
	static boolean bb__end_loop;
	/**
	 * r, g and b are the colour that fade_out counts down together, one step per call, starting
	 * from 255.
	 */
	static int bb__r;
	static int bb__g;
	static int bb__b;
	/**
	 * When set, check_for_3_jewels2 treats a row reading 1,2,3,4,5 as an instant score of 200.
	 */
	static boolean bb__conundrum;
	static bb_newlib_sprite bb__new_sprite2;
	static boolean bb__continue_button;
	static boolean bb__next_level;
	static int bb__new_score;
	/**
	 * Divisor applied to each level's time in change_level. difficulty_screen sets it to 1.0, 1.3
	 * or 1.6, and it is 2.0 until one is picked. A larger value leaves less time.
	 */
	static float bb__difficulty;
	static int bb__timebar_x;
	static float bb__time_counter;
	static int bb__num_of_particles;
	static int bb__firework_cnt;
	static boolean bb__exp_xy;
	static boolean bb__five_star_explode;
	static bb_graphics_Image bb__fart;
	static bb_graphics_Image bb__new_game_image;
	static bb_graphics_Image bb__help_image;
	static bb_graphics_Image bb__quit_image;
	static int bb__finish_angle;
	static int bb__start_angle;
	static boolean bb__picture_mode;
	static bb_graphics_Image bb__fire;
	static bb__MyGame bb__myGame;
	static boolean bb__five_star;
	static bb_graphics_Image bb__ex_but1;
	static bb_graphics_Image bb__ex_but2;
	static bb_graphics_Image bb__orbs;
	static bb_graphics_Image bb__complete;
	/**
	 * Jewel kind taken in the first pick (second_jewel holds the second), kept so animate_jewels
	 * can still draw the two moving sprites after their cells are blanked.
	 */
	static int bb__first_jewel;
	/**
	 * Match count for the current check. Each line triple adds 1 and each corner or star pattern
	 * adds 5, and the total is added to score. A total of 2 or 3 also turns on the x4 or x5
	 * overlay.
	 */
	static int bb__bonus;
	static int bb__second_jewel;
	static bb_graphics_Image bb__jewels;
	/**
	 * Current screen code. Screen methods set it to hand control over, using 1, 2, 20, 29, 40, 50,
	 * 80, 399, 888, 1000, 2000 and 5000. bbInit starts it at 555.
	 */
	static int bb__loadscreen;
	static bb_graphics_Image bb__particle4;
	static bb_graphics_Image bb__particle3;
	static bb_graphics_Image bb__particle2;
	static bb_graphics_Image bb__particle;
	static boolean bb__turn_blocks_on;
	static boolean bb__spell_1_button;
	static boolean bb__spell_1_pressed;
	static boolean bb__spell_2_button;
	/**
	 * spell_1_cnt counts line triples, spell_2_cnt counts corner patterns and spell_3_cnt counts
	 * star patterns. check_bonus_buttons arms a bonus button once its count passes 9, 9 or 11
	 * respectively.
	 */
	static int bb__spell_1_cnt;
	static int bb__spell_2_cnt;
	static boolean bb__spell_2_pressed;
	static boolean bb__spell_3_button;
	static int bb__spell_3_cnt;
	static boolean bb__spell_3_pressed;
	static int bb__matrix_width;
	static int bb__matrix_height;
	static bb_newlib_slider bb__fx;
	static bb_newlib_slider bb__music;
	static bb_graphics_Image bb__tab;
	static bb_graphics_Image bb__slider2;
	static int bb__save_the_game;
	/**
	 * Saved level read when a new game starts from level 1. save_game refuses to write a level at
	 * or below it.
	 */
	static int bb__level_compare;
	static int bb__score;
	static boolean bb__red_diamonds;
	static boolean bb__play_red_sound;
	static boolean bb__help_button;
	static boolean bb__quit_button;
	static boolean bb__continue2_button;
	static int bb__target;
	static bb_graphics_Image bb__info;
	static bb_newlib_button[] bb__level_button;
	/**
	 * Millisecond clock reading, refreshed on every press_any_key frame.
	 */
	static int bb__bar_time;
	static bb_graphics_Image bb__x4;
	static bb_graphics_Image bb__x5;
	static bb_graphics_Image bb__towers;
	static bb_graphics_Image bb__yellow_circles;
	static bb_graphics_Image bb__picture;
	static int bb__penalty_points;
	static float bb__time_passed;
	static int bb__lekky_cnt;
	static int bb__lekky_rotate;
	static bb_graphics_Image bb__letters;
	static int bb__y_offset;
	static bb_graphics_Image bb__diamonds2;
	static bb_graphics_Image bb__back1;
	static bb_graphics_Image bb__star_bonus2;
	static boolean bb__firework_mode;
	static bb_newlib_sprite bb__new_sprite;
	static bb_graphics_Image bb__bmarker;
	static bb_graphics_Image bb__lekky;
	static int bb__x_offset;
	static boolean bb__spell_3_explode;
	static int bb__spell_rotate;
	static float bb__music_vol;
	static float bb__effects_vol;
	static bb_newlib_button bb__delete_game;
	static bb_newlib_button bb__delete_game2;
	static boolean bb__red_explosion;
	static boolean bb__button_on;
	static bb_audio_Sound bb__beep;
	static boolean bb__quit_on;
	static boolean bb__spell_2_explode;
	static bb_graphics_Image bb__diamonds3;
	static int bb__spin_amount;
	static boolean bb__special_combo;
	static int bb__temp_x;
	static boolean bb__spell_1_explode;
	static boolean bb__spell_1_exploding;
	static boolean bb__spell_2_exploding;
	static bb_audio_Sound bb__chord1;
	static bb_audio_Sound bb__reds;
	static boolean bb__spell_3_exploding;
	static bb_newlib_button bb__continue2;
	static boolean bb__four_corners;
	static int bb__screenx;
	static int bb__k_matrix;
	/**
	 * True between the first and the second pick in change_matrix_jewels.
	 */
	static boolean bb__select_first_jewel;
	/**
	 * Seconds allowed for the current level after division by difficulty. change_level sets it,
	 * and the timer and the time bar read it.
	 */
	static float bb__new_time;
	/**
	 * Set on each accepted press and cleared only once MouseDown reports no button, so one held
	 * press can never pick both cells.
	 */
	static boolean bb__mouse_still_pressed;
	static bb_graphics_Image bb__star_bonus;
	static bb_graphics_Image bb__marker;
	static boolean bb__drop_column;
	static bb_graphics_Image bb__time_bar;
	static bb_graphics_Image bb__cont;
	static int bb__screeny;
	static int bb__tempx;
	/**
	 * One particle emitter per actor (num_of_actors, 10), each with num_of_particles sprites.
	 * draw_explosions claims idle emitters for live explosions and idles them all again when an
	 * explosion ends.
	 */
	static bb_newlib_pengine bb__particle_engines[];
	static int bb__matrix_x;
	static boolean bb__swap_jewels_back;
	static bb_graphics_Image bb__background;
	static bb_graphics_Image bb__star_five;
	static bb_graphics_Image bb__block1;
	static bb_graphics_Image bb__game_sprite;
	static bb_newlib_button bb__exit_button;
	static bb_graphics_Image bb__numbers;
	/**
	 * Board laid out as Tiles[row][column], matrix_height rows by matrix_width columns. bbInit
	 * leaves it as an empty outer array, so its rows must be allocated before allocate_jewels or
	 * any drawing runs.
	 */
	static int[][] bb__Tiles;
	/**
	 * Same shape as Tiles. A 99 here marks a cell for removal without disturbing the values the
	 * match scan is still comparing. check_for_3_jewels2 copies the marks into Tiles, and
	 * draw_explosions clears both arrays.
	 */
	static int[][] bb__Tiles_comparison;
	/**
	 * True while the two swapped sprites are sliding. animate_jewels clears it when they arrive.
	 */
	static boolean bb__complete_animation;
	static int bb__click2_y;
	static int bb__click2_x;
	static int bb__click1_y;
	static int bb__click1_x;
	static boolean bb__blowup;
	static bb_bitmapfont_BitmapFont bb__font;
	static boolean bb__swap_jewels;
	/**
	 * SCREEN_WIDTH and SCREEN_HEIGHT are device sizes, while WIDTH and HEIGHT are the fixed 480 by
	 * 800 layout. Every touch coordinate is divided by the device-to-layout ratio to get layout
	 * units.
	 */
	static int bb__SCREEN_HEIGHT;
	static float bb__HEIGHT;
	static int bb__SCREEN_WIDTH;
	static float bb__WIDTH;
	static int bb__j_matrix;
	static bb_graphics_Image bb__game_loading;
	/**
	 * draw_explosions clears it at the start of each call and sets it when an explosion ends, so
	 * it reads true for just one call. The conundrum pattern also sets it.
	 */
	static boolean bb__explosions_finished2;
	/**
	 * Twenty explosion sprites, where alive marks a slot as in use. Slot 1 also drives the
	 * fireworks screens.
	 */
	static bb_newlib_sprite bb__explosion_pool[];
	static bb_graphics_Image bb__timeout;
	static bb_graphics_Image bb__tile1;
	static bb_graphics_Image bb__border;
	static bb_newlib_button bb__restart_button;
	static bb_graphics_Image bb__stuff;
	static bb_graphics_Image bb__exp1;
	static boolean bb__four_corners_explode;
	static bb_newlib_button bb__spell_1;
	static bb_newlib_button bb__spell_2;
	static bb_newlib_button bb__spell_3;
	static bb_graphics_Image bb__spell_button;
	static bb_graphics_Image bb__spell_button2;
	static bb_newlib_button bb__options;
	static bb_newlib_button bb__easy;
	static bb_newlib_button bb__medium;
	static bb_newlib_button bb__hard;
	static boolean bb__explosion_finished;
	static bb_newlib_button bb__choose_level;
	/**
	 * Holds the level being played plus one. press_any_key configures a level and then increments
	 * this on start, which is why display_scores shows level-1 and several screens step it down
	 * and back up around change_level.
	 */
	static int bb__level;
	static bb_audio_Sound bb__squak;
	static bb_newlib_button bb__press_key;
	static bb_graphics_Image bb__circles;
	/**
	 * Throttle counter for drop_jewels. It counts cell visits since the last cell move, and a new
	 * move needs it above 50.
	 */
	static int bb__matrix_total;
	/**
	 * One flag per column, set when drop_jewels moves a cell in that column.
	 */
	static boolean[] bb__column;
	static bb_graphics_Image bb__but1;
	static bb_graphics_Image bb__but2;
	static bb_graphics_Image bb__centaur;
	static bb_graphics_Image bb__diamonds;
	static bb_audio_Sound bb__fart2;
	static bb_graphics_Image bb__level_but1;
	static bb_graphics_Image bb__level_but2;
	static int bb__matrix_y;
	static int bb__num_of_actors;
	static bb_graphics_Image bb__penalty_pic;
	/**
	 * Cell size in layout units. With offsets 6 and 135, the 7-column by 8-row board spans x 6 to
	 * 475 and y 135 to 671.
	 */
	static int bb__sprite_size;
	static int bb__time_left;

	/**
	 * Loads the slider bar and tab images and builds the music and effects sliders at y 180 and y
	 * 320. display_option_screen reads their tab positions as volumes, so this must run before it.
	 */
	public static int bb__init_option_screen(){
		bb__slider2 = bb_graphics.bb_graphics_LoadImage("slider_bar.png",1,bb_graphics_Image.g_DefaultFlags);
		bb__tab = bb_graphics.bb_graphics_LoadImage("tab1.png",1,bb_graphics_Image.g_DefaultFlags);
		bb__music = new bb_newlib_slider().g_new();
		bb__fx = new bb_newlib_slider().g_new();
		bb__music.m_init_button(90,180,bb__slider2,bb__tab);
		bb__music.m_button_viewable(true);
		bb__fx.m_init_button(90,320,bb__slider2,bb__tab);
		bb__fx.m_button_viewable(true);
		return 0;
	}
	/**
	 * Returns a jagged array of t_i rows, each a fresh int[t_j] of zeros. A t_i of 0 gives an
	 * empty outer array, like the one bbInit puts in Tiles.
	 */
	public static int[][] bb__AllocateArray(int t_i,int t_j){
		int t_arr[][]=new int[t_i][];
		for(int t_ind=0;t_ind<t_i;t_ind=t_ind+1){
			t_arr[t_ind]=new int[t_j];
		}
		return t_arr;
	}
	/**
	 * Fills every cell with (int)(Rnd3(8)+1). If Rnd3 returns 0 up to below 8, the cast gives
	 * kinds 1 to 8, so a fresh board has no empty cells and no bonus jewels. For example, 3.7
	 * becomes 4.
	 */
	public static int bb__allocate_jewels(){
		for(int t_k=0;t_k<bb__matrix_height;t_k=t_k+1){
			for(int t_j=0;t_j<bb__matrix_width;t_j=t_j+1){
				bb__Tiles[t_k][t_j]=(int)(bb_random.bb_random_Rnd3(8.0f)+1.0f);
			}
		}
		return 0;
	}
	/**
	 * Lays the 60 level buttons out as six rows of ten. x is 50 plus 50 per column, and y starts
	 * at 60 and grows by 60 per row. Button 23, for example, is column 3 of row 2, at x 200 and y
	 * 180. The level_button entries must already hold objects, since bbInit only sizes the array.
	 */
	public static int bb__init_level_buttons(){
		for(int t_j=0;t_j<=9;t_j=t_j+1){
			bb__level_button[t_j].m_init_button2(t_j*50+50,60);
		}
		for(int t_j2=10;t_j2<=19;t_j2=t_j2+1){
			bb__level_button[t_j2].m_init_button2((t_j2-10)*50+50,120);
		}
		for(int t_j3=20;t_j3<=29;t_j3=t_j3+1){
			bb__level_button[t_j3].m_init_button2((t_j3-20)*50+50,180);
		}
		for(int t_j4=30;t_j4<=39;t_j4=t_j4+1){
			bb__level_button[t_j4].m_init_button2((t_j4-30)*50+50,240);
		}
		for(int t_j5=40;t_j5<=49;t_j5=t_j5+1){
			bb__level_button[t_j5].m_init_button2((t_j5-40)*50+50,300);
		}
		for(int t_j6=50;t_j6<=59;t_j6=t_j6+1){
			bb__level_button[t_j6].m_init_button2((t_j6-50)*50+50,360);
		}
		return 0;
	}
	/**
	 * Builds every particle engine at a random spot, then gives each engine its particle sprites.
	 * init_particles and draw_particles dereference both, so this must run before them. Each
	 * engine's f_new_particle array must already have num_of_particles slots.
	 */
	public static int bb__create_aliens(){
		for(int t_k=0;t_k<=bb__num_of_actors-1;t_k=t_k+1){
			bb__particle_engines[t_k]=new bb_newlib_pengine().g_new();
			bb__particle_engines[t_k].f_x=bb_random.bb_random_Rnd3(500.0f)+5.0f;
			bb__particle_engines[t_k].f_y=bb_random.bb_random_Rnd3(200.0f);
			bb__particle_engines[t_k].f_frame=(int)bb_random.bb_random_Rnd3(14.0f);
			bb__particle_engines[t_k].f_alive=true;
		}
		for(int t_j=0;t_j<=bb__num_of_actors-1;t_j=t_j+1){
			for(int t_k2=0;t_k2<=bb__num_of_particles-1;t_k2=t_k2+1){
				bb__particle_engines[t_j].f_new_particle[t_k2]=new bb_newlib_sprite().g_new();
			}
		}
		return 0;
	}
	/**
	 * Gives each engine a random type and puts all its particles at (20, 240) with speed 3. The
	 * angle is Rnd3(finish_angle)+start_angle, so finish_angle acts as the width of the range.
	 * With 180 and 360 the angle runs from 180 up to 540 degrees, and a Rnd3 result of 90 gives
	 * 270.
	 */
	public static int bb__init_particles(){
		for(int t_j=0;t_j<=bb__num_of_actors-1;t_j=t_j+1){
			// The type is the truncated random value. draw_particles draws only types 1, 3, 4 and
			// 5, so other values show nothing in the plain explosion branch.
			bb__particle_engines[t_j].f_type=(int)bb_random.bb_random_Rnd3(5.0f);
			for(int t_t=0;t_t<=bb__num_of_particles-1;t_t=t_t+1){
				bb__particle_engines[t_j].f_new_particle[t_t].f_x=20.0f;
				bb__particle_engines[t_j].f_new_particle[t_t].f_y=240.0f;
				bb__particle_engines[t_j].f_new_particle[t_t].f_alive=true;
				bb__particle_engines[t_j].f_new_particle[t_t].f_speed=3.0f;
				bb__particle_engines[t_j].f_new_particle[t_t].f_gravity=0.0001f;
				bb__particle_engines[t_j].f_new_particle[t_t].f_num_particles=bb__num_of_particles;
				bb__particle_engines[t_j].f_new_particle[t_t].f_start_angle=bb__start_angle;
				bb__particle_engines[t_j].f_new_particle[t_t].f_finish_angle=bb__finish_angle;
				bb__particle_engines[t_j].f_new_particle[t_t].f_rotate=1;
				bb__particle_engines[t_j].f_new_particle[t_t].f_angle=bb_random.bb_random_Rnd3(bb__finish_angle)+bb__start_angle;
				bb__particle_engines[t_j].f_new_particle[t_t].f_velx=0.0f;
				bb__particle_engines[t_j].f_new_particle[t_t].f_vely=0.0f;
			}
		}
		return 0;
	}
	public static int bb__draw_grid(bb_graphics_Image t_img){
		// Draws one strip per board row, 68 units apart, starting at y 132.
		for(int t_k=0;t_k<bb__matrix_height;t_k=t_k+1){
			bb_graphics.bb_graphics_DrawImage(t_img,2.0f,t_k*68+132,0);
		}
		return 0;
	}
	/**
	 * Each cell is drawn at x = sprite_size*column + tempx + x_offset and y = sprite_size*row +
	 * y_offset, so row 2, column 3 lands at (207, 269). Kind k takes the source rectangle at
	 * sprite_size*(k-1) along the jewel strip. Cells holding 0 or 99 draw nothing, so blanked and
	 * exploding cells stay empty.
	 */
	public static int bb__draw_matrix(){
		for(int t_k=0;t_k<bb__matrix_height;t_k=t_k+1){
			for(int t_j=0;t_j<bb__matrix_width;t_j=t_j+1){
				if(bb__Tiles[t_k][t_j]==1 && !bb__turn_blocks_on && !bb__invisible_mode){
					bb_newlib.bb_newlib_anim_rect(bb__jewels,0,bb__sprite_size*t_j+bb__tempx+bb__x_offset,bb__sprite_size*t_k+bb__y_offset,0,0,bb__sprite_size,bb__sprite_size,0.0f);
				}
				// With blocks on, kind 1 draws as a block even in invisible mode, because this
				// test does not check invisible_mode.
				if(bb__Tiles[t_k][t_j]==1 && bb__turn_blocks_on){
					bb_newlib.bb_newlib_anim_rect(bb__block1,0,bb__sprite_size*t_j+bb__tempx+bb__x_offset,bb__sprite_size*t_k+bb__y_offset,0,0,bb__sprite_size,bb__sprite_size,0.0f);
				}
				if(!bb__invisible_mode){
					if(bb__Tiles[t_k][t_j]==2){
						bb_newlib.bb_newlib_anim_rect(bb__jewels,0,bb__sprite_size*t_j+bb__tempx+bb__x_offset,bb__sprite_size*t_k+bb__y_offset,bb__sprite_size*1,0,bb__sprite_size,bb__sprite_size,0.0f);
					}
					if(bb__Tiles[t_k][t_j]==3){
						bb_newlib.bb_newlib_anim_rect(bb__jewels,0,bb__sprite_size*t_j+bb__tempx+bb__x_offset,bb__sprite_size*t_k+bb__y_offset,bb__sprite_size*2,0,bb__sprite_size,bb__sprite_size,0.0f);
					}
					if(bb__Tiles[t_k][t_j]==4){
						bb_newlib.bb_newlib_anim_rect(bb__jewels,0,bb__sprite_size*t_j+bb__tempx+bb__x_offset,bb__sprite_size*t_k+bb__y_offset,bb__sprite_size*3,0,bb__sprite_size,bb__sprite_size,0.0f);
					}
					if(bb__Tiles[t_k][t_j]==5){
						bb_newlib.bb_newlib_anim_rect(bb__jewels,0,bb__sprite_size*t_j+bb__tempx+bb__x_offset,bb__sprite_size*t_k+bb__y_offset,bb__sprite_size*4,0,bb__sprite_size,bb__sprite_size,0.0f);
					}
					if(bb__Tiles[t_k][t_j]==6){
						bb_newlib.bb_newlib_anim_rect(bb__jewels,0,bb__sprite_size*t_j+bb__tempx+bb__x_offset,bb__sprite_size*t_k+bb__y_offset,bb__sprite_size*5,0,bb__sprite_size,bb__sprite_size,0.0f);
					}
					if(bb__Tiles[t_k][t_j]==7){
						bb_newlib.bb_newlib_anim_rect(bb__jewels,0,bb__sprite_size*t_j+bb__tempx+bb__x_offset,bb__sprite_size*t_k+bb__y_offset,bb__sprite_size*6,0,bb__sprite_size,bb__sprite_size,0.0f);
					}
					if(bb__Tiles[t_k][t_j]==8){
						bb_newlib.bb_newlib_anim_rect(bb__jewels,0,bb__sprite_size*t_j+bb__tempx+bb__x_offset,bb__sprite_size*t_k+bb__y_offset,bb__sprite_size*7,0,bb__sprite_size,bb__sprite_size,0.0f);
					}
					// The bonus jewel ignores tempx. The lekky image is drawn at the cell plus 32
					// on each axis, with rotation lekky_rotate and frame lekky_cnt, and the star
					// image is then drawn over it at the cell corner.
					if(bb__Tiles[t_k][t_j]==9){
						bb_graphics.bb_graphics_DrawImage2(bb__lekky,bb__sprite_size*t_j+bb__x_offset+32,bb__sprite_size*t_k+bb__y_offset+32,bb__lekky_rotate,1.0f,1.0f,bb__lekky_cnt);
						bb_graphics.bb_graphics_DrawImage(bb__star_bonus,bb__sprite_size*t_j+bb__x_offset,bb__sprite_size*t_k+bb__y_offset,0);
					}
				}
			}
		}
		if(bb__invisible_mode){
			bb_graphics.bb_graphics_DrawText("INVISIBILTY MODE ON",117.0f,20.0f,0.0f,0.0f);
			bb_graphics.bb_graphics_DrawText("PLAY AS NORMAL BUT",125.0f,40.0f,0.0f,0.0f);
			bb_graphics.bb_graphics_DrawText("REMEMBER THEIR POSITIONS",80.0f,60.0f,0.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Walks rows from the bottom up to row 1, letting an empty cell take the value above it and
	 * emptying that one, so holes rise one row per move. matrix_total counts every cell visit, a
	 * move needs it above 50, and a move resets it. With 7 columns a call visits 49 cells, so
	 * after a move the next one can come no sooner than 51 visits later, in a later call. Row 0 is
	 * refilled at the end of every call, with no throttle.
	 */
	public static int bb__drop_jewels(){
		int t_k=bb__matrix_height-1;
		while(t_k>=1){
			for(int t_j=0;t_j<=bb__matrix_width-1;t_j=t_j+1){
				if(bb__Tiles[t_k][t_j]==0 && bb__matrix_total>50){
					bb__Tiles[t_k][t_j]=bb__Tiles[t_k-1][t_j];
					bb__Tiles[t_k-1][t_j]=0;
					bb__j_matrix=t_j;
					bb__k_matrix=t_k;
					bb__column[t_j]=true;
					bb__drop_column=true;
					bb__end_loop=true;
					bb__matrix_total=0;
				}
				bb__matrix_total=bb__matrix_total+1;
			}
			t_k=t_k-1;
		}
		// refill empty cells in the top row
		for(int t_j2=0;t_j2<=bb__matrix_width-1;t_j2=t_j2+1){
			if(bb__Tiles[0][t_j2]==0){
				bb__Tiles[0][t_j2]=(int)(bb_random.bb_random_Rnd3(8.0f)+1.0f);
			}
		}
		return 0;
	}
	// converts the touch position to virtual screen and grid coordinates
	public static int bb__getxy(){
		bb__screenx=(int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH));
		bb__screeny=(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT));
		bb__matrix_x=(bb__screenx-bb__x_offset)/bb__sprite_size;
		bb__matrix_y=(bb__screeny-bb__y_offset)/bb__sprite_size;
		if(bb__matrix_x<0){
			bb__matrix_x=0;
		}
		if(bb__matrix_y<0){
			bb__matrix_y=0;
		}
		return 0;
	}
	/**
	 * Two-tap swap state machine. The first accepted press records click1 and sets
	 * select_first_jewel, and a release clears mouse_still_pressed. The next press records click2
	 * and sets swap_jewels. The swap step then blanks both cells and hands over to animate_jewels
	 * through complete_animation. Sprite positions are stored in board units without offsets,
	 * which the drawing code adds.
	 */
	public static int bb__change_matrix_jewels(){
		// The height gate compares the raw, unscaled TouchY with y_offset - sprite_size, which is
		// 68 with the defaults.
		if(!bb__select_first_jewel && !bb__mouse_still_pressed && bb_input.bb_input_TouchY(0)>bb__y_offset-bb__sprite_size){
			// This bounds test uses matrix_x and matrix_y left by the getxy call that m_OnRender
			// makes just before this one in the same frame. getxy only runs again once it passes.
			if(bb_input.bb_input_MouseDown(0)!=0 && bb__matrix_x<bb__matrix_width && bb__matrix_y<bb__matrix_height){
				bb__getxy();
				bb__click1_x=bb__matrix_x;
				bb__click1_y=bb__matrix_y;
				bb__select_first_jewel=true;
				bb__mouse_still_pressed=true;
				bb__first_jewel=bb__Tiles[bb__click1_y][bb__click1_x];
				bb__new_sprite.f_type=bb__first_jewel;
				bb__new_sprite.f_x=bb__click1_x*bb__sprite_size;
				bb__new_sprite.f_y=bb__click1_y*bb__sprite_size;
				bb__new_sprite.f_x2=bb__click1_x*bb__sprite_size;
				bb__new_sprite.f_y2=bb__click1_y*bb__sprite_size;
			}
			// A block (kind 1 with blocks on) cannot be the first pick, so the selection is
			// cancelled at once. This test reads click1 even on frames with no new press.
			if(bb__Tiles[bb__click1_y][bb__click1_x]==1 && bb__turn_blocks_on){
				bb__select_first_jewel=false;
			}
		}
		if(bb__select_first_jewel && !bb__mouse_still_pressed){
			// While waiting for the second tap, the marker is drawn at the first sprite's stored
			// position plus the board offsets.
			bb_graphics.bb_graphics_DrawImage(bb__marker,bb__new_sprite.f_x+bb__x_offset-5.0f,bb__new_sprite.f_y+bb__y_offset-3.0f,0);
			if(bb_input.bb_input_MouseDown(0)!=0){
				bb__bonus=0;
				if(bb__matrix_x<bb__matrix_width && bb__matrix_y<bb__matrix_height){
					bb__getxy();
					bb__click2_x=bb__matrix_x;
					bb__click2_y=bb__matrix_y;
					bb__select_first_jewel=false;
					bb__mouse_still_pressed=true;
					bb__swap_jewels=true;
					bb__second_jewel=bb__Tiles[bb__click2_y][bb__click2_x];
					bb__new_sprite2.f_type=bb__second_jewel;
					bb__new_sprite2.f_x=bb__click2_x*bb__sprite_size;
					bb__new_sprite2.f_y=bb__click2_y*bb__sprite_size;
					bb__new_sprite2.f_x2=bb__click2_x*bb__sprite_size;
					bb__new_sprite2.f_y2=bb__click2_y*bb__sprite_size;
				}
			}
			bb__blowup=true;
			// A block cannot be the second pick either, because swap_jewels is cleared before the
			// swap step below reads it.
			if(bb__Tiles[bb__click2_y][bb__click2_x]==1 && bb__turn_blocks_on){
				bb__swap_jewels=false;
			}
		}
		// Releasing clears the held flag. The second-pick branch above requires it to be false, so
		// without this step no second pick could ever be taken.
		if(bb_input.bb_input_MouseDown(0)==0){
			bb__mouse_still_pressed=false;
		}
		if(bb__swap_jewels){
			// only swap orthogonally neighbouring cells
			if(bb_math.bb_math_Abs(bb__click1_x-bb__click2_x)<2 && bb_math.bb_math_Abs(bb__click1_y-bb__click2_y)<2 && (bb_math.bb_math_Abs(bb__click1_x-bb__click2_x)<=0 || bb_math.bb_math_Abs(bb__click1_y-bb__click2_y)<=0)){
				// temp_x keeps the first kind. Both cells are set to 0 so draw_matrix leaves them
				// blank while animate_jewels draws the moving sprites.
				bb__temp_x=bb__Tiles[bb__click1_y][bb__click1_x];
				bb__Tiles[bb__click1_y][bb__click1_x]=0;
				bb__Tiles[bb__click2_y][bb__click2_x]=0;
				bb__complete_animation=true;
			}
			// Cleared whether or not the cells were neighbours, so a non-adjacent second pick
			// simply ends the selection.
			bb__swap_jewels=false;
		}
		return 0;
	}
	/**
	 * Draws the two swapped sprites, then moves each one unit per axis toward the other's start
	 * position, six steps per call. Neighbours 67 units apart meet during the 12th call: 11 calls
	 * cover 66 units and one more step finishes. On arrival each kind is written into the cell its
	 * sprite now covers, which swaps the two cells, and complete_animation is cleared.
	 */
	public static int bb__animate_jewels(){
		// The types are reloaded from first_jewel and second_jewel on every call, so the drawn
		// kinds always match the picks.
		bb__new_sprite.f_type=bb__first_jewel;
		if(bb__new_sprite.f_type==1){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite.f_x+bb__x_offset),(int)(bb__new_sprite.f_y+bb__y_offset),0,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite.f_type==2){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite.f_x+bb__x_offset),(int)(bb__new_sprite.f_y+bb__y_offset),bb__sprite_size*1,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite.f_type==3){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite.f_x+bb__x_offset),(int)(bb__new_sprite.f_y+bb__y_offset),bb__sprite_size*2,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite.f_type==4){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite.f_x+bb__x_offset),(int)(bb__new_sprite.f_y+bb__y_offset),bb__sprite_size*3,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite.f_type==5){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite.f_x+bb__x_offset),(int)(bb__new_sprite.f_y+bb__y_offset),bb__sprite_size*4,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite.f_type==6){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite.f_x+bb__x_offset),(int)(bb__new_sprite.f_y+bb__y_offset),bb__sprite_size*5,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite.f_type==7){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite.f_x+bb__x_offset),(int)(bb__new_sprite.f_y+bb__y_offset),bb__sprite_size*6,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite.f_type==8){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite.f_x+bb__x_offset),(int)(bb__new_sprite.f_y+bb__y_offset),bb__sprite_size*7,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite.f_type==9){
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus,bb__new_sprite.f_x+bb__x_offset,bb__new_sprite.f_y+bb__y_offset,0);
		}
		bb__new_sprite2.f_type=bb__second_jewel;
		if(bb__new_sprite2.f_type==1){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite2.f_x+bb__x_offset),(int)(bb__new_sprite2.f_y+bb__y_offset),0,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite2.f_type==2){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite2.f_x+bb__x_offset),(int)(bb__new_sprite2.f_y+bb__y_offset),bb__sprite_size*1,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite2.f_type==3){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite2.f_x+bb__x_offset),(int)(bb__new_sprite2.f_y+bb__y_offset),bb__sprite_size*2,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite2.f_type==4){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite2.f_x+bb__x_offset),(int)(bb__new_sprite2.f_y+bb__y_offset),bb__sprite_size*3,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite2.f_type==5){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite2.f_x+bb__x_offset),(int)(bb__new_sprite2.f_y+bb__y_offset),bb__sprite_size*4,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite2.f_type==6){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite2.f_x+bb__x_offset),(int)(bb__new_sprite2.f_y+bb__y_offset),bb__sprite_size*5,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite2.f_type==7){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite2.f_x+bb__x_offset),(int)(bb__new_sprite2.f_y+bb__y_offset),bb__sprite_size*6,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite2.f_type==8){
			bb_newlib.bb_newlib_anim_rect(bb__jewels,0,(int)(bb__new_sprite2.f_x+bb__x_offset),(int)(bb__new_sprite2.f_y+bb__y_offset),bb__sprite_size*7,0,bb__sprite_size,bb__sprite_size,0.0f);
		}
		if(bb__new_sprite2.f_type==9){
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus,bb__new_sprite2.f_x+bb__x_offset,bb__new_sprite2.f_y+bb__y_offset,0);
		}
		// Only the first sprite's arrival is tested. The two start the same distance apart and
		// move in lockstep, so the second arrives in the same step. Both positions are multiples
		// of sprite_size, so dividing gives exact cell indices (201/67 = 3). After arrival, the
		// remaining steps move nothing and rewrite the same values.
		for(int t_loop=0;t_loop<=5;t_loop=t_loop+1){
			if(bb__new_sprite.f_x<bb__new_sprite2.f_x2){
				bb__new_sprite.f_x=bb__new_sprite.f_x+1.0f;
			}
			if(bb__new_sprite.f_x>bb__new_sprite2.f_x2){
				bb__new_sprite.f_x=bb__new_sprite.f_x-1.0f;
			}
			if(bb__new_sprite.f_y<bb__new_sprite2.f_y2){
				bb__new_sprite.f_y=bb__new_sprite.f_y+1.0f;
			}
			if(bb__new_sprite.f_y>bb__new_sprite2.f_y2){
				bb__new_sprite.f_y=bb__new_sprite.f_y-1.0f;
			}
			if(bb__new_sprite2.f_x<bb__new_sprite.f_x2){
				bb__new_sprite2.f_x=bb__new_sprite2.f_x+1.0f;
			}
			if(bb__new_sprite2.f_x>bb__new_sprite.f_x2){
				bb__new_sprite2.f_x=bb__new_sprite2.f_x-1.0f;
			}
			if(bb__new_sprite2.f_y<bb__new_sprite.f_y2){
				bb__new_sprite2.f_y=bb__new_sprite2.f_y+1.0f;
			}
			if(bb__new_sprite2.f_y>bb__new_sprite.f_y2){
				bb__new_sprite2.f_y=bb__new_sprite2.f_y-1.0f;
			}
			if(bb__new_sprite.f_x==bb__new_sprite2.f_x2 && bb__new_sprite.f_y==bb__new_sprite2.f_y2){
				bb__Tiles[(int)(bb__new_sprite.f_y/bb__sprite_size)][(int)(bb__new_sprite.f_x/bb__sprite_size)]=bb__new_sprite.f_type;
				bb__Tiles[(int)(bb__new_sprite2.f_y/bb__sprite_size)][(int)(bb__new_sprite2.f_x/bb__sprite_size)]=bb__new_sprite2.f_type;
				bb__complete_animation=false;
			}
		}
		return 0;
	}
	/**
	 * Scans the board for every match enabled for the level, marking cells in Tiles_comparison
	 * with 99 and counting bonus. It then copies the marks into Tiles and adds bonus to score.
	 * Line matches are always checked; corner, star and 2-by-2 patterns are checked only when
	 * four_corners, five_star and special_combo are on. Because marks go to a separate array,
	 * overlapping matches all count, so four equal jewels in a row score as two triples.
	 */
	public static int bb__check_for_3_jewels2(){
		bb__bonus=0;
		for(int t_j=0;t_j<=bb__matrix_height-1;t_j=t_j+1){
			for(int t_k=0;t_k<=bb__matrix_width-3;t_k=t_k+1){
				// The > 0 test stops empty cells from matching each other. The scan stops at
				// column width-3 so that k+2 stays in range.
				if(bb__Tiles[t_j][t_k]>0 && bb__Tiles[t_j][t_k]==bb__Tiles[t_j][t_k+1] && bb__Tiles[t_j][t_k]==bb__Tiles[t_j][t_k+2]){
					bb__Tiles_comparison[t_j][t_k]=99;
					bb__Tiles_comparison[t_j][t_k+1]=99;
					bb__Tiles_comparison[t_j][t_k+2]=99;
					bb__swap_jewels_back=true;
					bb__bonus=bb__bonus+1;
					bb__spell_1_cnt=bb__spell_1_cnt+1;
					// A triple of bonus jewels (kind 9) adds 25 on top of its bonus point.
					if(bb__Tiles[t_j][t_k]==9){
						bb__score=bb__score+25;
					}
					// In red diamond mode, a triple of kind 7 costs a penalty point and queues the
					// chord, which is played once below however many such triples occur.
					if(bb__red_diamonds && bb__Tiles[t_j][t_k]==7){
						bb__penalty_points=bb__penalty_points-1;
						bb__play_red_sound=true;
					}
				}
				// The test k < width-4 keeps k+4 inside the row. The score is set to 200 here, not
				// added to.
				if(t_k<bb__matrix_width-4 && bb__conundrum){
					if(bb__Tiles[t_j][t_k]==1 && bb__Tiles[t_j][t_k+1]==2 && bb__Tiles[t_j][t_k+2]==3 && bb__Tiles[t_j][t_k+3]==4 && bb__Tiles[t_j][t_k+4]==5){
						bb__score=200;
						bb__explosions_finished2=true;
					}
				}
			}
		}
		for(int t_j2=0;t_j2<=bb__matrix_height-3;t_j2=t_j2+1){
			for(int t_k2=0;t_k2<=bb__matrix_width-1;t_k2=t_k2+1){
				if(bb__Tiles[t_j2][t_k2]>0 && bb__Tiles[t_j2][t_k2]==bb__Tiles[t_j2+1][t_k2] && bb__Tiles[t_j2][t_k2]==bb__Tiles[t_j2+2][t_k2]){
					bb__Tiles_comparison[t_j2][t_k2]=99;
					bb__Tiles_comparison[t_j2+1][t_k2]=99;
					bb__Tiles_comparison[t_j2+2][t_k2]=99;
					bb__swap_jewels_back=true;
					if(bb__red_diamonds && bb__Tiles[t_j2][t_k2]==7){
						bb__penalty_points=bb__penalty_points-1;
						bb__play_red_sound=true;
					}
					bb__bonus=bb__bonus+1;
					bb__spell_1_cnt=bb__spell_1_cnt+1;
					if(bb__Tiles[t_j2][t_k2]==9){
						bb__score=bb__score+25;
					}
				}
				// Corners of a 3-by-3 square: (j,k), (j+2,k), (j,k+2) and (j+2,k+2). The star
				// pattern below is the same plus the centre, so when both are on a star also
				// counts as corners, giving bonus 10 and raising both counters.
				if(bb__four_corners){
					if(t_k2<bb__matrix_width-2 && t_j2<bb__matrix_height-2 && bb__Tiles[t_j2][t_k2]>0 && bb__Tiles[t_j2][t_k2]==bb__Tiles[t_j2+2][t_k2] && bb__Tiles[t_j2][t_k2]==bb__Tiles[t_j2][t_k2+2] && bb__Tiles[t_j2][t_k2]==bb__Tiles[t_j2+2][t_k2+2]){
						bb__Tiles_comparison[t_j2][t_k2]=99;
						bb__Tiles_comparison[t_j2+2][t_k2]=99;
						bb__Tiles_comparison[t_j2][t_k2+2]=99;
						bb__Tiles_comparison[t_j2+2][t_k2+2]=99;
						bb__swap_jewels_back=true;
						bb__bonus=bb__bonus+5;
						bb__spell_2_cnt=bb__spell_2_cnt+1;
						bb__four_corners_explode=true;
					}
				}
				if(bb__five_star){
					if(t_k2<bb__matrix_width-2 && t_j2<bb__matrix_height-2 && bb__Tiles[t_j2][t_k2]>0 && bb__Tiles[t_j2][t_k2]==bb__Tiles[t_j2+2][t_k2] && bb__Tiles[t_j2][t_k2]==bb__Tiles[t_j2][t_k2+2] && bb__Tiles[t_j2][t_k2]==bb__Tiles[t_j2+2][t_k2+2] && bb__Tiles[t_j2][t_k2]==bb__Tiles[t_j2+1][t_k2+1]){
						bb__Tiles_comparison[t_j2][t_k2]=99;
						bb__Tiles_comparison[t_j2+2][t_k2]=99;
						bb__Tiles_comparison[t_j2][t_k2+2]=99;
						bb__Tiles_comparison[t_j2+2][t_k2+2]=99;
						bb__Tiles_comparison[t_j2+1][t_k2+1]=99;
						bb__swap_jewels_back=true;
						bb__bonus=bb__bonus+5;
						bb__spell_3_cnt=bb__spell_3_cnt+1;
						bb__five_star_explode=true;
					}
				}
			}
		}
		// A 2-by-2 block of one kind makes a bonus jewel: the lower-left cell turns into 9 and the
		// other three are marked. For example, kind 4 at rows 2-3, columns 3-4 leaves a 9 at row
		// 3, column 3. Tiles is changed during this scan, so later squares see the 9.
		if(bb__special_combo){
			for(int t_k3=0;t_k3<=bb__matrix_width-2;t_k3=t_k3+1){
				for(int t_j3=0;t_j3<=bb__matrix_height-2;t_j3=t_j3+1){
					if(bb__Tiles[t_j3][t_k3]>0 && bb__Tiles[t_j3][t_k3]==bb__Tiles[t_j3+1][t_k3] && bb__Tiles[t_j3][t_k3]==bb__Tiles[t_j3][t_k3+1] && bb__Tiles[t_j3][t_k3]==bb__Tiles[t_j3+1][t_k3+1]){
						bb__Tiles[t_j3+1][t_k3]=9;
						bb__Tiles_comparison[t_j3][t_k3]=99;
						bb__Tiles_comparison[t_j3][t_k3+1]=99;
						bb__Tiles_comparison[t_j3+1][t_k3+1]=99;
					}
				}
			}
		}
		// Copies the marks into Tiles so draw_explosions finds them. A cell both marked by a line
		// and turned into 9 above is still removed.
		for(int t_j4=0;t_j4<=bb__matrix_height-1;t_j4=t_j4+1){
			for(int t_k4=0;t_k4<=bb__matrix_width-1;t_k4=t_k4+1){
				if(bb__Tiles_comparison[t_j4][t_k4]==99){
					bb__Tiles[t_j4][t_k4]=99;
				}
			}
		}
		// Example: two separate triples give bonus 2, so score rises by 2, x4_on turns on and 2
		// more points are added, 4 in all. Bonus 3 adds 3 plus 2 and swaps the x4 overlay for x5.
		bb__score=bb__score+bb__bonus;
		if(bb__play_red_sound){
			bb_newlib.bb_newlib_psound(bb__chord1);
			bb__play_red_sound=false;
		}
		if(bb__bonus==2){
			bb__x4_on=true;
			bb__score=bb__score+2;
		}
		if(bb__bonus==3){
			bb__x5_on=true;
			bb__x4_on=false;
			bb__score=bb__score+2;
		}
		// The picture counts as complete when row 2, columns 3 to 6 read 1 to 4 and row 3, columns
		// 3 to 6 read 5 to 8. The score is then set to 500.
		if(bb__picture_mode){
			if(bb__Tiles[2][3]==1 && bb__Tiles[2][4]==2 && bb__Tiles[2][5]==3 && bb__Tiles[2][6]==4){
				if(bb__Tiles[3][3]==5 && bb__Tiles[3][4]==6 && bb__Tiles[3][5]==7 && bb__Tiles[3][6]==8){
					bb__score=500;
				}
			}
			bb_graphics.bb_graphics_DrawText("TRY TO COMPLETE THE PICTURE",70.0f,250.0f,0.0f,0.0f);
			bb_newlib.bb_newlib_draw_rect(185,130,220,110);
		}
		return 0;
	}
	/**
	 * Restarts engine t_j's particles from (t_x, t_y) with speed 5 and fresh random angles in the
	 * same 180-to-540 range as init_particles. draw_explosions uses it to fire an engine from an
	 * explosion's screen position.
	 */
	public static int bb__init_particles3(int t_j,int t_x,int t_y){
		for(int t_t=0;t_t<=bb__num_of_particles-1;t_t=t_t+1){
			bb__particle_engines[t_j].f_new_particle[t_t].f_x=t_x;
			bb__particle_engines[t_j].f_new_particle[t_t].f_y=t_y;
			bb__particle_engines[t_j].f_new_particle[t_t].f_alive=true;
			bb__particle_engines[t_j].f_new_particle[t_t].f_speed=5.0f;
			bb__particle_engines[t_j].f_new_particle[t_t].f_gravity=0.0001f;
			bb__particle_engines[t_j].f_new_particle[t_t].f_num_particles=bb__num_of_particles;
			bb__particle_engines[t_j].f_new_particle[t_t].f_start_angle=bb__start_angle;
			bb__particle_engines[t_j].f_new_particle[t_t].f_finish_angle=bb__finish_angle;
			bb__particle_engines[t_j].f_new_particle[t_t].f_rotate=1;
			bb__particle_engines[t_j].f_new_particle[t_t].f_angle=bb_random.bb_random_Rnd3(bb__finish_angle)+bb__start_angle;
			bb__particle_engines[t_j].f_new_particle[t_t].f_velx=0.0f;
			bb__particle_engines[t_j].f_new_particle[t_t].f_vely=0.0f;
		}
		return 0;
	}
	/**
	 * Advances each alive particle of one engine and draws it. Each call, x gains cos*(1 +
	 * 2*speed) and y gains sin*(1 + 2*speed) plus gravity, with the angle taken in degrees. With
	 * speed 5 and angle 270, y falls by about 11 while x stays put. Gravity is added to a value
	 * rebuilt on every call, so it never builds up.
	 */
	public static int bb__draw_particles(bb_newlib_pengine t_entity2){
		for(int t_k2=0;t_k2<=bb__num_of_particles-1;t_k2=t_k2+1){
			if(t_entity2.f_new_particle[t_k2].f_alive){
				t_entity2.f_new_particle[t_k2].f_x2=(float)Math.cos(t_entity2.f_new_particle[t_k2].f_angle*bb_std_lang.D2R);
				t_entity2.f_new_particle[t_k2].f_y2=(float)Math.sin(t_entity2.f_new_particle[t_k2].f_angle*bb_std_lang.D2R);
				t_entity2.f_new_particle[t_k2].f_velx=t_entity2.f_new_particle[t_k2].f_speed*t_entity2.f_new_particle[t_k2].f_x2;
				t_entity2.f_new_particle[t_k2].f_vely=t_entity2.f_new_particle[t_k2].f_speed*t_entity2.f_new_particle[t_k2].f_y2;
				t_entity2.f_new_particle[t_k2].f_x2=t_entity2.f_new_particle[t_k2].f_x2+t_entity2.f_new_particle[t_k2].f_velx;
				t_entity2.f_new_particle[t_k2].f_y2=t_entity2.f_new_particle[t_k2].f_y2+t_entity2.f_new_particle[t_k2].f_vely;
				t_entity2.f_new_particle[t_k2].f_y2=t_entity2.f_new_particle[t_k2].f_y2+t_entity2.f_new_particle[t_k2].f_gravity;
				t_entity2.f_new_particle[t_k2].f_x=t_entity2.f_new_particle[t_k2].f_x2+t_entity2.f_new_particle[t_k2].f_velx+t_entity2.f_new_particle[t_k2].f_x;
				t_entity2.f_new_particle[t_k2].f_y=t_entity2.f_new_particle[t_k2].f_y2+t_entity2.f_new_particle[t_k2].f_vely+t_entity2.f_new_particle[t_k2].f_y;
				// Positions advance even during a spell explosion, but nothing is drawn or turned
				// until all three spell flags are clear.
				if(!bb__spell_1_exploding && !bb__spell_2_exploding && !bb__spell_3_exploding){
					// Plain explosion: the angle turns 5 degrees per call, curling the path.
					// rotate grows, but the drawing here does not use it.
					if(!bb__four_corners_explode){
						t_entity2.f_new_particle[t_k2].f_rotate=t_entity2.f_new_particle[t_k2].f_rotate+10;
						t_entity2.f_new_particle[t_k2].f_angle=t_entity2.f_new_particle[t_k2].f_angle+5.0f;
						if(t_entity2.f_type==1){
							bb_graphics.bb_graphics_DrawImage(bb__particle,t_entity2.f_new_particle[t_k2].f_x,t_entity2.f_new_particle[t_k2].f_y,0);
						}
						if(t_entity2.f_type==3){
							bb_graphics.bb_graphics_DrawImage(bb__particle2,t_entity2.f_new_particle[t_k2].f_x,t_entity2.f_new_particle[t_k2].f_y,0);
						}
						if(t_entity2.f_type==4){
							bb_graphics.bb_graphics_DrawImage(bb__particle3,t_entity2.f_new_particle[t_k2].f_x,t_entity2.f_new_particle[t_k2].f_y,0);
						}
						if(t_entity2.f_type==5){
							bb_graphics.bb_graphics_DrawImage(bb__particle4,t_entity2.f_new_particle[t_k2].f_x,t_entity2.f_new_particle[t_k2].f_y,0);
						}
					}
					// Corner-pattern effect: the angle turns 15 degrees per call, speed drops to
					// 1, and particles are drawn with the stuff image.
					if(bb__four_corners_explode && !bb__five_star_explode){
						t_entity2.f_new_particle[t_k2].f_angle=t_entity2.f_new_particle[t_k2].f_angle+15.0f;
						t_entity2.f_new_particle[t_k2].f_speed=1.0f;
						t_entity2.f_new_particle[t_k2].f_rotate=t_entity2.f_new_particle[t_k2].f_rotate+30;
						bb_graphics.bb_graphics_DrawImage(bb__stuff,t_entity2.f_new_particle[t_k2].f_x,t_entity2.f_new_particle[t_k2].f_y,0);
					}
					// Star effect: straight paths at speed 3 with no gravity. When
					// five_star_explode is on but four_corners_explode is off, the plain branch
					// above also draws, so both images appear.
					if(bb__five_star_explode){
						t_entity2.f_new_particle[t_k2].f_angle=t_entity2.f_new_particle[t_k2].f_angle+0.0f;
						t_entity2.f_new_particle[t_k2].f_speed=3.0f;
						t_entity2.f_new_particle[t_k2].f_gravity=0.0f;
						bb_graphics.bb_graphics_DrawImage(bb__star_five,t_entity2.f_new_particle[t_k2].f_x,t_entity2.f_new_particle[t_k2].f_y,0);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Resets engine t_part1's particles like init_particles3, but with speed 1 and without moving
	 * them. draw_explosions calls it for every engine when an explosion ends.
	 */
	public static int bb__init_particles2(int t_part1){
		for(int t_t=0;t_t<=bb__num_of_particles-1;t_t=t_t+1){
			bb__particle_engines[t_part1].f_new_particle[t_t].f_alive=true;
			bb__particle_engines[t_part1].f_new_particle[t_t].f_speed=1.0f;
			bb__particle_engines[t_part1].f_new_particle[t_t].f_gravity=0.0001f;
			bb__particle_engines[t_part1].f_new_particle[t_t].f_num_particles=bb__num_of_particles;
			bb__particle_engines[t_part1].f_new_particle[t_t].f_start_angle=bb__start_angle;
			bb__particle_engines[t_part1].f_new_particle[t_t].f_finish_angle=bb__finish_angle;
			bb__particle_engines[t_part1].f_new_particle[t_t].f_rotate=1;
			bb__particle_engines[t_part1].f_new_particle[t_t].f_angle=bb_random.bb_random_Rnd3(bb__finish_angle)+bb__start_angle;
			bb__particle_engines[t_part1].f_new_particle[t_t].f_velx=0.0f;
			bb__particle_engines[t_part1].f_new_particle[t_t].f_vely=0.0f;
		}
		return 0;
	}
	/**
	 * Turns every 99 cell into an empty cell and starts an explosion there, then animates all live
	 * explosions. The emptied cells are what drop_jewels later fills. The end of any one explosion
	 * resets every shared effect flag and idles every particle engine, even while other explosions
	 * are still alive.
	 */
	public static int bb__draw_explosions(){
		bb__jewels_exploding=false;
		bb__explosions_finished2=false;
		bb__animation_speed=bb__animation_speed+1.0f;
		for(int t_j=0;t_j<=bb__matrix_height-1;t_j=t_j+1){
			for(int t_k=0;t_k<=bb__matrix_width-1;t_k=t_k+1){
				if(bb__Tiles[t_j][t_k]==99){
					// Claims the first free slot of the 20; setting t_loop to 19 ends the search.
					// With every slot busy, the cell is cleared without an explosion.
					for(int t_loop=0;t_loop<=19;t_loop=t_loop+1){
						if(!bb__explosion_pool[t_loop].f_alive){
							bb_newlib.bb_newlib_psound(bb__chord1);
							bb__explosion_pool[t_loop].f_alive=true;
							bb__explosion_pool[t_loop].f_x=bb__sprite_size*t_k+bb__x_offset;
							bb__explosion_pool[t_loop].f_y=bb__sprite_size*t_j+bb__y_offset;
							bb__explosion_pool[t_loop].f_frame=0.0f;
							t_loop=19;
						}
					}
					bb__Tiles[t_j][t_k]=0;
					bb__Tiles_comparison[t_j][t_k]=0;
				}
			}
		}
		for(int t_loop2=0;t_loop2<=19;t_loop2=t_loop2+1){
			if(bb__explosion_pool[t_loop2].f_alive){
				// Each live explosion claims at most one idle engine per call and fires it from
				// the explosion's position. Setting t_k2 to num_of_actors ends the search.
				for(int t_k2=0;t_k2<=bb__num_of_actors-1;t_k2=t_k2+1){
					if(!bb__particle_engines[t_k2].f_alive){
						bb__particle_engines[t_k2].f_alive=true;
						bb__init_particles3(t_k2,(int)bb__explosion_pool[t_loop2].f_x,(int)bb__explosion_pool[t_loop2].f_y);
						t_k2=bb__num_of_actors;
					}
				}
				bb__explosion_finished=true;
				// All live engines are stepped once per live explosion, so with three live
				// explosions each particle moves three steps per call.
				for(int t_k3=0;t_k3<=bb__num_of_actors-1;t_k3=t_k3+1){
					if(bb__particle_engines[t_k3].f_alive){
						bb__draw_particles(bb__particle_engines[t_k3]);
					}
				}
				if(bb__x4_on){
					bb_graphics.bb_graphics_DrawImage(bb__x4,bb__explosion_pool[t_loop2].f_x,bb__explosion_pool[t_loop2].f_y,0);
				}
				if(bb__x5_on){
					bb_graphics.bb_graphics_DrawImage(bb__x5,bb__explosion_pool[t_loop2].f_x,bb__explosion_pool[t_loop2].f_y,0);
				}
				if(bb__spell_1_exploding){
					bb_newlib.bb_newlib_set_scale(2.0f,2.0f,0.0f);
					bb_newlib.bb_newlib_animate(bb__exp1,13,(int)(bb__explosion_pool[t_loop2].f_x-85.0f),(int)(bb__explosion_pool[t_loop2].f_y-85.0f),bb__explosion_pool[t_loop2].f_frame);
				}
				if(bb__spell_2_exploding || bb__spell_3_exploding){
					bb_newlib.bb_newlib_set_scale(2.0f,2.0f,0.0f);
					bb_newlib.bb_newlib_animate(bb__exp1,13,(int)(bb__explosion_pool[t_loop2].f_x-85.0f),(int)(bb__explosion_pool[t_loop2].f_y-85.0f),bb__explosion_pool[t_loop2].f_frame);
				}
				// The frame rises by 0.5 per call, and the explosion ends once it passes 11, after
				// 23 calls.
				bb__explosion_pool[t_loop2].f_frame=bb__explosion_pool[t_loop2].f_frame+0.5f;
				if(bb__explosion_pool[t_loop2].f_frame>11.0f){
					bb__explosion_pool[t_loop2].f_alive=false;
					bb__explosion_pool[t_loop2].f_frame=0.0f;
					bb__explosion_pool[t_loop2].f_red=0;
					bb__swap_jewels_back=false;
					bb__explosion_finished=false;
					bb__explosions_finished2=true;
					bb__red_explosion=false;
					bb__x4_on=false;
					bb__x5_on=false;
					bb__four_corners_explode=false;
					bb__five_star_explode=false;
					for(int t_k4=0;t_k4<=bb__num_of_actors-1;t_k4=t_k4+1){
						bb__init_particles2(t_k4);
						bb__particle_engines[t_k4].f_alive=false;
					}
					bb__spell_1_exploding=false;
					bb__spell_1_explode=false;
					bb__spell_2_exploding=false;
					bb__spell_2_explode=false;
					bb__spell_3_exploding=false;
					bb__spell_3_explode=false;
				}
			}
		}
		return 0;
	}
	/**
	 * Draws the in-game buttons and the time bar and handles their taps. Options sets code 20,
	 * which the next test turns into 2 with a beep in the same call. Restart waits for release,
	 * then resets score and the timer and sets code 1. Exit sets 1000 while still pressed.
	 */
	public static int bb__display_text(){
		bb__options.m_draw_button();
		bb__restart_button.m_draw_button();
		bb__time_left=bb__time_cnt.m_display_time_left(0,0);
		bb__time_passed=bb__time_cnt.m_time_elapsed();
		// The bar slides the screen width, 480 units, over new_time-2 seconds of time_passed, which
		// counts milliseconds. For example, with new_time 60, time_counter = 480/58000, about
		// 0.00828 per millisecond.
		bb__time_counter=bb__WIDTH/((bb__new_time-2.0f)*1000.0f);
		// With timebar_x 0 the bar starts at x 0 and slides left. For example, 29000 ms into a
		// 60-second level it sits at about -240, half its travel.
		bb_graphics.bb_graphics_DrawImage(bb__time_bar,bb__timebar_x-bb__time_counter*bb__time_passed,670.0f,0);
		if(bb__red_diamonds){
			bb_graphics.bb_graphics_DrawText(String.valueOf(bb__penalty_points),565.0f,180.0f,0.0f,0.0f);
		}
		if(bb__red_diamonds){
			bb_newlib.bb_newlib_draw_rect(530,150,109,50);
		}
		// Touch positions are converted to layout units as in getxy; every button check in these
		// screens follows the same pattern.
		if(bb__options.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__loadscreen=20;
		}
		if(bb__loadscreen==20){
			bb__loadscreen=2;
			bb_newlib.bb_newlib_psound(bb__beep);
		}
		if(bb__restart_button.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__restart_button_on=true;
		}
		if(bb_input.bb_input_TouchDown(0)==0 && bb__restart_button_on){
			bb__loadscreen=1;
			bb__score=0;
			bb__restart_button_on=false;
			bb__time_left=bb__time_cnt.m_init_timer(bb__new_time);
			bb_newlib.bb_newlib_psound(bb__beep);
		}
		bb__exit_button.m_draw_button();
		if(bb__exit_button.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__loadscreen=1000;
		}
		return 0;
	}
	/**
	 * Draws only the third bonus button; check_bonus_buttons draws all three.
	 */
	public static int bb__display_buttons(){
		bb__spell_3.m_draw_button();
		return 0;
	}
	/**
	 * Each bonus button works the same way. It is active only once its counter passes its limit. A
	 * press sets its button flag, and the release scores it, zeroes the counter and sets its
	 * explode flag. The explode step then marks cells in Tiles_comparison only, and they explode
	 * after check_for_3_jewels2 copies the marks into Tiles. The explode step runs in the same
	 * call as the release, inside the block already entered, even though the counter was just
	 * reset.
	 */
	public static int bb__check_bonus_buttons(){
		bb__spell_1.m_draw_button();
		if(bb__spell_1_cnt>9){
			if(bb__spell_1.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
				bb__spell_1_button=true;
			}
			if(bb_input.bb_input_TouchDown(0)==0 && bb__spell_1_button){
				bb__spell_1_button=false;
				bb__spell_1_explode=true;
				bb_newlib.bb_newlib_psound(bb__beep);
				// Clearing a row is worth matrix_width points, 7 on this board.
				bb__score=bb__score+bb__matrix_width;
				bb__spell_1_pressed=true;
				bb__spell_1_cnt=0;
			}
			if(bb__spell_1_explode){
				// The row index is (int)Rnd3(matrix_height-1), which gives rows 0 to 6 on an 8-row
				// board as long as Rnd3 stays below its range.
				int t_j=(int)bb_random.bb_random_Rnd3(bb__matrix_height-1);
				for(int t_k=0;t_k<=bb__matrix_width-1;t_k=t_k+1){
					bb__Tiles_comparison[t_j][t_k]=99;
				}
				bb__spell_1_explode=false;
				bb__spell_1_exploding=true;
			}
		}
		bb__spell_2.m_draw_button();
		if(bb__spell_2_cnt>9){
			if(bb__spell_2.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
				bb__spell_2_button=true;
			}
			if(bb_input.bb_input_TouchDown(0)==0 && bb__spell_2_button){
				bb__spell_2_button=false;
				bb__spell_2_explode=true;
				bb_newlib.bb_newlib_psound(bb__beep);
				bb__score=bb__score+10;
				bb__spell_2_pressed=true;
				bb__spell_2_cnt=0;
			}
			if(bb__spell_2_explode){
				int t_test=(int)bb_random.bb_random_Rnd3(bb__matrix_width-1);
				// Marks eleven random cells (t_k2 runs 0 to 10) drawn from rows 0 to 6 and columns
				// 0 to 5. A repeated cell is simply marked twice.
				for(int t_k2=0;t_k2<=10;t_k2=t_k2+1){
					bb__Tiles_comparison[(int)bb_random.bb_random_Rnd3(bb__matrix_height-1)][(int)bb_random.bb_random_Rnd3(bb__matrix_width-1)]=99;
				}
				bb__spell_2_explode=false;
				bb__spell_2_exploding=true;
			}
		}
		bb__spell_3.m_draw_button();
		if(bb__spell_3_cnt>11){
			if(bb__spell_3.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
				bb__spell_3_button=true;
			}
			if(bb_input.bb_input_TouchDown(0)==0 && bb__spell_3_button){
				bb__spell_3_button=false;
				bb__spell_3_explode=true;
				bb_newlib.bb_newlib_psound(bb__beep);
				bb__score=bb__score+15;
				bb__spell_3_pressed=true;
				bb__spell_3_cnt=0;
			}
			if(bb__spell_3_explode){
				// Marks a whole row and a whole column. The row index comes from a range of
				// matrix_width-1 and the column index from matrix_height-1. With 8 rows and 7
				// columns these give rows 0 to 5 and columns 0 to 6, both in bounds.
				int t_j3=(int)bb_random.bb_random_Rnd3(bb__matrix_width-1);
				for(int t_k3=0;t_k3<=bb__matrix_width-1;t_k3=t_k3+1){
					bb__Tiles_comparison[t_j3][t_k3]=99;
				}
				t_j3=(int)bb_random.bb_random_Rnd3(bb__matrix_height-1);
				for(int t_k4=0;t_k4<=bb__matrix_height-1;t_k4=t_k4+1){
					bb__Tiles_comparison[t_k4][t_j3]=99;
				}
				bb__spell_3_explode=false;
				bb__spell_3_exploding=true;
			}
		}
		return 0;
	}
	/**
	 * Plays 11 firework bursts over the penalty image using explosion_pool slot 1, then sets code
	 * 888. Each burst picks a new random spot once, guarded by exp_xy, sounds the chord on frame 0
	 * and lasts 23 calls as the frame climbs by 0.5 past 11. firework_cnt counts finished bursts,
	 * and the eleventh makes it exceed 10.
	 */
	public static int bb__fireworks3(){
		bb_graphics.bb_graphics_Cls(0.0f,0.0f,0.0f);
		if(!bb__exp_xy){
			bb__explosion_pool[1].f_x=bb_random.bb_random_Rnd3(200.0f);
			bb__explosion_pool[1].f_y=bb_random.bb_random_Rnd3(100.0f);
			bb__exp_xy=true;
			bb__explosion_pool[1].f_frame=0.0f;
		}
		bb_graphics.bb_graphics_DrawImage(bb__penalty_pic,120.0f,200.0f,0);
		bb_graphics.bb_graphics_Scale(3.0f,3.0f);
		if(bb__explosion_pool[1].f_frame==0.0f){
			bb_newlib.bb_newlib_psound(bb__chord1);
		}
		bb_newlib.bb_newlib_animate(bb__exp1,10,(int)(bb__explosion_pool[1].f_x-60.0f),(int)(bb__explosion_pool[1].f_y-40.0f),bb__explosion_pool[1].f_frame);
		bb__explosion_pool[1].f_frame=bb__explosion_pool[1].f_frame+0.5f;
		if(bb__explosion_pool[1].f_frame>11.0f){
			bb__explosion_pool[1].f_frame=0.0f;
			bb__exp_xy=false;
			bb__firework_cnt=bb__firework_cnt+1;
		}
		bb_graphics.bb_graphics_Scale(0.0f,0.0f);
		if(bb__firework_cnt>10){
			bb__firework_cnt=0;
			bb__loadscreen=888;
			bb__firework_mode=false;
		}
		return 0;
	}
	/**
	 * Shows level-1 because level runs one ahead while playing, so after starting level 1 it reads
	 * LEVEL 1.
	 */
	public static int bb__display_scores(){
		bb__font.m_DrawText("SCORE "+String.valueOf(bb__score),200.0f,10.0f);
		bb__font.m_DrawText("TARGET "+String.valueOf(bb__target),180.0f,45.0f);
		bb__font.m_DrawText("LEVEL "+String.valueOf(bb__level-1),210.0f,80.0f);
		return 0;
	}
	/**
	 * Draws the options screen and applies the slider values on every frame. continue2 and quit2
	 * are repositioned each time because other screens move the same button objects. Continue
	 * leaves with code 1 at once, quit waits for release and sets 1000, delete sets 2000 for the
	 * ru_sure screen, and choose level sets 399.
	 */
	public static int bb__display_option_screen(){
		bb_graphics.bb_graphics_DrawImage(bb__tile1,0.0f,0.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__diamonds2,120.0f,0.0f,0);
		bb__continue2.f_x=105;
		bb__continue2.f_y=500;
		bb__quit2.f_x=105;
		bb__quit2.f_y=620;
		bb__music.m_draw_button();
		bb__fx.m_draw_button();
		bb__quit2.m_draw_button();
		bb__continue2.m_draw_button();
		bb__delete_game.m_draw_button();
		bb__choose_level.m_draw_button();
		bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
		bb__font.m_DrawText("MUSIC VOLUME",150.0f,100.0f);
		bb__font.m_DrawText("EFFECTS VOLUME",140.0f,250.0f);
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		bb__font.m_DrawText("DELETE SAVED GAME",120.0f,370.0f);
		bb__music_vol=bb__music.m_check_tab_pos((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)));
		// Slider values are divided by 100 for the audio calls, so a value of 50 gives volume 0.5.
		// The effects volume goes to channels 0 through 30.
		bb_audio.bb_audio_SetMusicVolume(bb__music_vol/100.0f);
		bb__effects_vol=bb__fx.m_check_tab_pos((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)));
		for(int t_k=0;t_k<=30;t_k=t_k+1){
			bb_audio.bb_audio_SetChannelVolume(t_k,bb__effects_vol/100.0f);
		}
		if(bb__continue2.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__loadscreen=1;
			bb__button_on=true;
		}
		if(bb__quit2.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__quit_on=true;
		}
		if(bb_input.bb_input_TouchDown(0)==0 && bb__quit_on){
			bb__loadscreen=1000;
		}
		if(bb__delete_game.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__loadscreen=2000;
		}
		if(bb__choose_level.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__loadscreen=399;
		}
		return 0;
	}
	/**
	 * Looks up the time and target for levels 1 to 30, points jewels at the main sprite sheet and
	 * sets whether blocks appear. The time is then divided by difficulty and the timer restarted:
	 * level 4 on medium gives 300/1.3, about 230.8 seconds. Corner, star and 2-by-2 patterns
	 * switch on from levels 6, 10 and 12, matching the tutorial pages in press_any_key.
	 */
	public static int bb__change_level(){
		bb__explosions_finished2=false;
		bb__invisible_mode=false;
		if(bb__level==1){
			bb__new_score=25;
			bb__new_time=60.0f;
			bb__target=bb__new_score;
			bb__jewels=bb__game_sprite;
			bb__turn_blocks_on=false;
		}
		if(bb__level==2){
			bb__new_score=45;
			bb__new_time=150.0f;
			bb__target=bb__new_score;
			bb__turn_blocks_on=false;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==3){
			bb__new_time=100.0f;
			bb__target=35;
			bb__jewels=bb__game_sprite;
			bb__turn_blocks_on=false;
		}
		if(bb__level==4){
			bb__new_time=300.0f;
			bb__target=100;
			bb__turn_blocks_on=true;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==5){
			bb__new_time=100.0f;
			bb__target=25;
			bb__turn_blocks_on=true;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==6){
			bb__new_time=160.0f;
			bb__target=45;
			bb__jewels=bb__game_sprite;
			bb__turn_blocks_on=true;
		}
		if(bb__level==7){
			bb__new_time=200.0f;
			bb__target=50;
			bb__jewels=bb__game_sprite;
			bb__turn_blocks_on=true;
		}
		if(bb__level==8){
			bb__new_time=100.0f;
			bb__target=30;
			bb__turn_blocks_on=true;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==9){
			bb__new_time=200.0f;
			bb__target=70;
			bb__turn_blocks_on=true;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==10){
			bb__new_time=200.0f;
			bb__target=85;
			bb__jewels=bb__game_sprite;
			bb__turn_blocks_on=false;
		}
		if(bb__level==11){
			bb__new_time=200.0f;
			bb__target=90;
			bb__jewels=bb__game_sprite;
			bb__turn_blocks_on=false;
		}
		if(bb__level==12){
			bb__new_time=300.0f;
			bb__target=90;
			bb__turn_blocks_on=true;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==13){
			bb__new_time=300.0f;
			bb__target=130;
			bb__turn_blocks_on=false;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==14){
			bb__new_time=300.0f;
			bb__target=150;
			bb__turn_blocks_on=false;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==15){
			bb__new_time=100.0f;
			bb__target=50;
			bb__turn_blocks_on=false;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==16){
			bb__new_time=130.0f;
			bb__target=70;
			bb__turn_blocks_on=true;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==17){
			bb__new_time=200.0f;
			bb__target=110;
			bb__turn_blocks_on=false;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==18){
			bb__new_time=230.0f;
			bb__target=140;
			bb__turn_blocks_on=false;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==19){
			bb__new_time=240.0f;
			bb__target=140;
			bb__turn_blocks_on=true;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==20){
			bb__new_time=250.0f;
			bb__target=150;
			bb__turn_blocks_on=true;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==21){
			bb__new_time=300.0f;
			bb__target=180;
			bb__turn_blocks_on=false;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==22){
			bb__new_time=300.0f;
			bb__target=200;
			bb__turn_blocks_on=false;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==23){
			bb__new_time=300.0f;
			bb__target=210;
			bb__turn_blocks_on=true;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==24){
			bb__new_time=350.0f;
			bb__target=200;
			bb__turn_blocks_on=true;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==25){
			bb__new_time=350.0f;
			bb__target=230;
			bb__turn_blocks_on=true;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==26){
			bb__new_time=400.0f;
			bb__target=280;
			bb__turn_blocks_on=false;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==27){
			bb__new_time=350.0f;
			bb__target=280;
			bb__turn_blocks_on=false;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==28){
			bb__new_time=400.0f;
			bb__target=300;
			bb__turn_blocks_on=true;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==29){
			bb__new_time=400.0f;
			bb__target=350;
			bb__turn_blocks_on=true;
			bb__jewels=bb__game_sprite;
		}
		if(bb__level==30){
			bb__new_time=400.0f;
			bb__target=370;
			bb__turn_blocks_on=true;
			bb__jewels=bb__game_sprite;
		}
		bb__new_time=bb__new_time/bb__difficulty;
		bb__next_level=false;
		bb__time_left=bb__time_cnt.m_init_timer(bb__new_time);
		bb__spell_1_exploding=false;
		bb__spell_1_explode=false;
		bb__spell_2_exploding=false;
		bb__spell_2_explode=false;
		if(bb__level>5){
			bb__four_corners=true;
		}
		if(bb__level>9){
			bb__five_star=true;
		}
		if(bb__level>11){
			bb__special_combo=true;
		}
		return 0;
	}
	/**
	 * Shows the timeout screen and, when continue is released, replays the same level. level is
	 * stepped back, change_level reconfigures that level, and level is stepped forward again. The
	 * draw-and-check sequence appears twice; the second copy also restarts the timer and acts only
	 * when continue_button is set at that point.
	 */
	public static int bb__timed_out(){

		bb_graphics.bb_graphics_Cls(0.0f,0.0f,0.0f);
		bb__continue2.f_x=100;
		bb__continue2.f_y=600;
		bb_graphics.bb_graphics_DrawImage(bb__tile1,0.0f,0.0f,0);
		// spin_amount is passed in and replaced by the result, carrying the spin from one call to
		// the next.
		bb__spin_amount=bb_newlib.bb_newlib_spin_image(bb__timeout,240,255,bb__spin_amount,2);
		bb__continue2.m_draw_button();
		if(bb__continue2.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__continue_button=true;
		}
		if(bb_input.bb_input_TouchDown(0)==0 && bb__continue_button){
			bb__loadscreen=1;
			bb__level=bb__level-1;
			bb__score=0;
			bb__next_level=true;
			bb__change_level();
			bb__continue_button=false;
			bb__level=bb__level+1;
			bb_newlib.bb_newlib_psound(bb__beep);
		}
		bb_graphics.bb_graphics_DrawImage(bb__tile1,0.0f,0.0f,0);
		bb__spin_amount=bb_newlib.bb_newlib_spin_image(bb__timeout,240,255,bb__spin_amount,2);
		bb__continue2.m_draw_button();
		if(bb__continue2.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__continue_button=true;
		}
		if(bb_input.bb_input_TouchDown(0)==0 && bb__continue_button){
			bb__loadscreen=1;
			bb__level=bb__level-1;
			bb__score=0;
			bb__next_level=true;
			bb__change_level();
			bb__continue_button=false;
			bb__level=bb__level+1;
			bb_newlib.bb_newlib_psound(bb__beep);
			bb__time_left=bb__time_cnt.m_init_timer(bb__new_time);
		}
		return 0;
	}
	/**
	 * Lowers r, g and b by one per call and sets that colour. It returns 1 while r is still above
	 * 1 after the step and 0 when r lands on 1. It returns 0 again on the next call, when r hits 0
	 * and all three reset to 255. From 255 that gives 253 calls returning 1, then two returning 0,
	 * and the cycle repeats.
	 */
	public static int bb__fade_out(){
		int t_fade=0;
		bb__r=bb__r-1;
		bb__g=bb__g-1;
		bb__b=bb__b-1;
		bb_graphics.bb_graphics_SetColor(bb__r,bb__g,bb__b);
		if(bb__r<1){
			bb__r=255;
			bb__g=255;
			bb__b=255;
		}else if(bb__r>1){
			t_fade=1;
		}
		return t_fade;
	}
	/**
	 * Clears block and red diamond modes. press_any_key calls this before change_level, which
	 * turns blocks back on for the levels that use them.
	 */
	public static int bb__init_bools(){
		bb__turn_blocks_on=false;
		bb__red_diamonds=false;
		return 0;
	}
	/**
	 * Shown by press_any_key when level reaches 31, after the 30 configured levels.
	 */
	public static int bb__goodbye_screen(){
		bb__font.m_DrawText("Well done you did it",120.0f,180.0f);
		bb__font.m_DrawText("All 30 levels complete ",110.0f,220.0f);
		bb__font.m_DrawText("I hope you enjoyed the game ",80.0f,300.0f);
		bb__font.m_DrawText("More levels will be added soon ",70.0f,260.0f);
		bb_graphics.bb_graphics_DrawImage(bb__centaur,0.0f,500.0f,0);
		return 0;
	}
	/**
	 * Level briefing screen, drawn once per call. It reconfigures the level with init_bools and
	 * change_level on every call, so the timer keeps restarting until the player leaves. The
	 * displayed time is new_time after difficulty, truncated: level 1 on medium shows 46 (60/1.3 =
	 * 46.15). Tutorial pages appear for levels 1, 2, 4, 6, 10, 12, 15, 18, 20, 22, 25 and 30. On
	 * release, level moves one ahead to its playing value, the timer restarts and the music
	 * starts.
	 */
	public static int bb__press_any_key(){
		bb__init_bools();
		bb__change_level();
		bb_graphics.bb_graphics_DrawImage(bb__tile1,0.0f,0.0f,0);
		bb__press_key.m_draw_button();
		// The completion image appears on every briefing except the first one after launch,
		// because initial_score_screen is cleared on leaving.
		if(!bb__initial_score_screen){
			bb_graphics.bb_graphics_DrawImage(bb__complete,236.0f,35.0f,0);
		}
		if(bb__level<31){
			bb__font.m_DrawText("Your target now is "+String.valueOf(bb__target)+" jewels",60.0f,120.0f);
			bb__font.m_DrawText("You have  "+String.valueOf((int)bb__new_time)+" seconds",100.0f,180.0f);
			bb__font.m_DrawText("to complete this task",110.0f,240.0f);
		}
		if(bb__level==1){
			bb_graphics.bb_graphics_DrawImage(bb__info,138.0f,400.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,139.0f,401.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,207.0f,401.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,275.0f,401.0f,0);
			bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
			bb__font.m_DrawText("NEW COMBINATION",125.0f,350.0f);
			bb__font.m_DrawText("ANY 3 OR MORE IN A LINE",80.0f,615.0f);
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		}
		if(bb__level==2){
			bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
			bb__font.m_DrawText("WHEN HIGHLIGHTED BONUS",75.0f,350.0f);
			bb__font.m_DrawText("BUTTONS CAN BE USED",105.0f,390.0f);
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.bb_graphics_DrawImage(bb__spell_button2,165.0f,450.0f,0);
		}
		if(bb__level==4){
			bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
			bb__font.m_DrawText("BLOCKS CANNOT BE SELECTED",70.0f,350.0f);
			bb__font.m_DrawText("BUT CAN BE LINED UP",110.0f,615.0f);
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.bb_graphics_DrawImage(bb__info,138.0f,400.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__block1,139.0f,401.0f,0);
		}
		if(bb__level==6){
			bb_graphics.bb_graphics_DrawImage(bb__info,138.0f,400.0f,0);
			bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
			bb__font.m_DrawText("NEW COMBINATION",125.0f,350.0f);
			bb__font.m_DrawText("ANY 4 ROUND A SQUARE",80.0f,615.0f);
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,139.0f,401.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,139.0f,537.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,275.0f,537.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,275.0f,401.0f,0);
		}
		if(bb__level==10){
			bb_graphics.bb_graphics_DrawImage(bb__info,138.0f,400.0f,0);
			bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
			bb__font.m_DrawText("NEW COMBINATION",125.0f,350.0f);
			bb__font.m_DrawText("ANY 5 IN THIS COMBINATION",65.0f,615.0f);
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,139.0f,401.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,139.0f,537.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,275.0f,537.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,275.0f,401.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,207.0f,469.0f,0);
		}
		if(bb__level==12){
			bb_graphics.bb_graphics_DrawImage(bb__info,138.0f,400.0f,0);
			bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
			bb__font.m_DrawText("MEGA JEWELS CAN NOW BE CREATED",20.0f,350.0f);
			bb__font.m_DrawText("BUT HOW.YOU FIGURE IT OUT",65.0f,615.0f);
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		}
		if(bb__level==15){
			bb_graphics.bb_graphics_DrawImage(bb__info,138.0f,400.0f,0);
			bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
			bb__font.m_DrawText("10 OF THESE WILL HIGHLIGHT",80.0f,350.0f);
			bb__font.m_DrawText("THE SECOND BONUS BUTTON",80.0f,615.0f);
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,139.0f,401.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,139.0f,537.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,275.0f,537.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,275.0f,401.0f,0);
		}
		if(bb__level==18){
			bb_graphics.bb_graphics_DrawImage(bb__info,138.0f,400.0f,0);
			bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
			bb__font.m_DrawText("12 OF THESE WILL HIGHLIGHT",80.0f,350.0f);
			bb__font.m_DrawText("THE THIRD BONUS BUTTON",90.0f,615.0f);
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,139.0f,401.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,139.0f,537.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,275.0f,537.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,275.0f,401.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,207.0f,469.0f,0);
		}
		if(bb__level==20){
			bb_graphics.bb_graphics_DrawImage(bb__info,138.0f,400.0f,0);
			bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
			bb__font.m_DrawText("THIS COMBO WILL CREATE",80.0f,350.0f);
			bb__font.m_DrawText("THE MEGA JEWEL BONUS",90.0f,615.0f);
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,207.0f,401.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,207.0f,469.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus,139.0f,537.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,275.0f,401.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,275.0f,469.0f,0);
		}
		if(bb__level==22){
			bb_graphics.bb_graphics_DrawImage(bb__info,138.0f,400.0f,0);
			bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
			bb__font.m_DrawText("THIS COMBO WILL GIVE",100.0f,350.0f);
			bb__font.m_DrawText("YOU LOTS MORE POINTS",90.0f,615.0f);
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus,207.0f,401.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus,139.0f,401.0f,0);
			bb_graphics.bb_graphics_DrawImage(bb__star_bonus,275.0f,401.0f,0);
		}
		if(bb__level==25){
			bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
			bb__font.m_DrawText("LAST 5 LEVELS NOW",130.0f,350.0f);
			bb__font.m_DrawText("SO LETS MAKE IT HARDER",90.0f,390.0f);
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		}
		if(bb__level==30){
			bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
			bb__font.m_DrawText("LAST LEVEL",180.0f,380.0f);
			bb__font.m_DrawText("GOOD LUCK",170.0f,440.0f);
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		}
		if(bb__level==31){
			bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
			bb__goodbye_screen();
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		}
		// Positions the shared continue2 button for the next screen that uses it; this screen does
		// not draw it.
		bb__continue2.f_x=0;
		bb__continue2.f_y=370;
		if(bb__press_key.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__continue_button=true;
		}
		if(bb_input.bb_input_TouchDown(0)==0 && bb__continue_button){
			bb__loadscreen=1;
			bb__continue_button=false;
			bb__score=0;
			bb__next_level=true;
			bb__level=bb__level+1;
			bb__initial_score_screen=false;
			bb__time_cnt.m_init_timer(bb__new_time);
			bb_audio.bb_audio_PlayMusic("bango.ogg",1);
		}
		bb__bar_time=bb_app.bb_app_Millisecs();
		return 0;
	}
	/**
	 * Reads the saved level, treating an empty state as level 1. Integer.parseInt throws
	 * NumberFormatException if the trimmed state is not a whole number.
	 */
	public static int bb__load_game(){
		String t_state=bb_app.bb_app_LoadState();
		if(t_state.compareTo("")==0){
			t_state="1";
		}
		// save_the_game keeps the loaded level as the high-water mark that save_game compares
		// against.
		bb__level=Integer.parseInt(t_state.trim());
		bb__save_the_game=bb__level;
		return 0;
	}
	/**
	 * Title screen. New game loads the save only to remember its level in level_compare, then
	 * starts at level 1 and goes to code 5000. Continue loads the save into level without calling
	 * change_level and also goes to 5000. Help goes to 29 and quit to 1000. All four wait for
	 * release.
	 */
	public static int bb__intro_screen(){
		bb_graphics.bb_graphics_DrawImage(bb__diamonds,0.0f,30.0f,0);
		bb__new_game.m_draw_button();
		if(bb__new_game.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__continue_button=true;
		}
		if(bb_input.bb_input_TouchDown(0)==0 && bb__continue_button){
			bb__loadscreen=5000;
			bb__continue_button=false;
			bb__score=0;
			bb__next_level=true;
			bb__load_game();
			// Remembered so save_game will not overwrite a higher save while the player replays
			// from level 1.
			bb__level_compare=bb__level;
			bb__level=1;
			bb__change_level();
			bb_newlib.bb_newlib_psound(bb__beep);
		}
		bb__help.m_draw_button();
		if(bb__help.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__help_button=true;
		}
		if(bb_input.bb_input_TouchDown(0)==0 && bb__help_button){
			bb__help_button=false;
			bb__loadscreen=29;
			bb_newlib.bb_newlib_psound(bb__beep);
		}
		bb__quit2.m_draw_button();
		if(bb__quit2.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__quit_button=true;
		}
		if(bb_input.bb_input_TouchDown(0)==0 && bb__quit_button){
			bb__quit_button=false;
			bb__loadscreen=1000;
			bb_newlib.bb_newlib_psound(bb__beep);
		}
		bb__continue2.f_x=100;
		bb__continue2.f_y=290;
		bb__continue2.m_draw_button();
		if(bb__continue2.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__continue2_button=true;
		}
		if(bb_input.bb_input_TouchDown(0)==0 && bb__continue2_button){
			bb__load_game();
			bb__loadscreen=5000;
			bb__continue2_button=false;
			bb__score=0;
			bb_newlib.bb_newlib_psound(bb__beep);
		}
		return 0;
	}
	/**
	 * Static help text. Releasing the button sets code 40 and clears score.
	 */
	public static int bb__help_screen(){
		bb_graphics.bb_graphics_DrawImage(bb__tile1,0.0f,0.0f,0);
		bb__press_key.m_draw_button();
		bb__font.m_DrawText("HELP SCREEN",160.0f,0.0f);
		bb__font.m_DrawText("To complete each level you must reach ",10.0f,50.0f);
		bb__font.m_DrawText("the target score in the time given ",50.0f,90.0f);
		bb__font.m_DrawText("To do this just line up 3 or more jewels",0.0f,170.0f);
		bb__font.m_DrawText(" either vertically or horizontally ",35.0f,210.0f);
		bb__font.m_DrawText("More combos become available later on",0.0f,270.0f);
		bb__font.m_DrawText("Mega jewels are worth more points",20.0f,330.0f);
		if(bb__press_key.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__continue_button=true;
		}
		if(bb_input.bb_input_TouchDown(0)==0 && bb__continue_button){
			bb__loadscreen=40;
			bb__continue_button=false;
			bb__score=0;
			bb__next_level=true;
			bb_newlib.bb_newlib_psound(bb__beep);
		}
		return 0;
	}
	public static int bb__save_game(){
		// The completed level is level-1. It is written only if it is beyond both the loaded save
		// and the level remembered when a new game was started, so progress never moves backwards.
		// save_game runs on every frame of this screen, but the comparison stops repeat writes
		// from changing anything.
		if(bb__level-1>bb__save_the_game && bb__level-1>bb__level_compare){
			// Example: with a saved level of 5 and level_compare 5, playing with level 7 writes 6,
			// while level 6 writes nothing.
			bb_app.bb_app_SaveState(String.valueOf(bb__level-1));
		}
		return 0;
	}
	/**
	 * Saves progress on every frame. When the button is released it calls bb_std_lang.error
	 * instead of setting a screen code.
	 */
	public static int bb__sales_screen(){
		bb_graphics.bb_graphics_DrawImage(bb__tile1,0.0f,0.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__diamonds,0.0f,300.0f,0);
		bb__press_key.m_draw_button();
		bb__font.m_DrawText("THANK YOU FOR PLAYING ",80.0f,100.0f);
		bb__save_game();
		if(bb__press_key.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__continue_button=true;
		}
		if(bb_input.bb_input_TouchDown(0)==0 && bb__continue_button){
			bb__continue_button=false;
			bb__score=0;
			bb_newlib.bb_newlib_psound(bb__beep);
			bb_std_lang.error("");
		}
		bb__font.m_DrawText("Music by Kevin Macleod",100.0f,530.0f);
		bb__font.m_DrawText("www.incompetech.com",100.0f,560.0f);
		return 0;
	}
	/**
	 * On release, steps level back by one and reconfigures that level with change_level. Unlike
	 * timed_out and pick_level, it does not step level forward again afterwards.
	 */
	public static int bb__penalty_screen(){
		bb_graphics.bb_graphics_DrawImage(bb__tile1,0.0f,0.0f,0);
		bb_graphics.bb_graphics_DrawText("PENALTY POINTS EXCEEDED ",0.0f,130.0f,0.0f,0.0f);
		bb_graphics.bb_graphics_DrawImage(bb__penalty_pic,150.0f,50.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__cont,255.0f,330.0f,0);
		bb__press_key.m_draw_button();
		if(bb__press_key.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__continue_button=true;
		}
		if(bb_input.bb_input_TouchDown(0)==0 && bb__continue_button){
			bb__loadscreen=1;
			bb__next_level=true;
			bb__level=bb__level-1;
			bb__continue_button=false;
			bb__score=0;
			bb__change_level();
		}
		return 0;
	}
	// draws every image outside the visible area
	public static int bb__draw_offscreen(){
		bb_graphics.bb_graphics_Cls(0.0f,0.0f,0.0f);
		// The scale maps the 480 by 800 layout to the device, and PushMatrix and PopMatrix keep it
		// from affecting later drawing.
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Scale(bb__SCREEN_WIDTH/bb__WIDTH,bb__SCREEN_HEIGHT/bb__HEIGHT);
		bb_graphics.bb_graphics_DrawImage(bb__background,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__new_game_image,-280.0f,-250.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__help_image,-330.0f,-320.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__quit_image,-380.0f,-390.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__game_sprite,-380.0f,-390.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__exp1,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__tile1,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__complete,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__cont,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__x4,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__x5,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__block1,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__border,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__stuff,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__picture,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__ex_but1,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__ex_but2,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__orbs,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__star_five,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__star_bonus,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__star_bonus2,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__lekky,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__fire,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__particle,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__particle2,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__particle3,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__particle4,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__info,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__marker,-700.0f,-700.0f,0);
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
	/**
	 * Runs for a single call: it clears the screen, draws the timeout image once with a fixed spin
	 * of 2, and moves straight on to code 80.
	 */
	public static int bb__fireworks2(){
		bb_graphics.bb_graphics_Cls(0.0f,0.0f,0.0f);
		bb_newlib.bb_newlib_spin_image(bb__timeout,105,155,2,2);
		bb__loadscreen=80;
		bb__firework_mode=false;
		return 0;
	}
	/**
	 * Same burst cycle as fireworks3, drawn over the spinning completion image: 11 bursts of 23
	 * calls each from explosion_pool slot 1. It then sets code 50 and deals a fresh board with
	 * allocate_jewels.
	 */
	public static int bb__fireworks(){
		bb_graphics.bb_graphics_Cls(0.0f,0.0f,0.0f);
		if(!bb__exp_xy){
			bb__explosion_pool[1].f_x=bb_random.bb_random_Rnd3(200.0f);
			bb__explosion_pool[1].f_y=bb_random.bb_random_Rnd3(100.0f);
			bb__exp_xy=true;
			bb__explosion_pool[1].f_frame=0.0f;
		}
		bb_graphics.bb_graphics_DrawImage(bb__tile1,0.0f,0.0f,0);
		bb__spin_amount=bb_newlib.bb_newlib_spin_image(bb__complete,240,305,bb__spin_amount,2);
		bb_graphics.bb_graphics_Scale(3.0f,3.0f);
		if(bb__explosion_pool[1].f_frame==0.0f){
			bb_newlib.bb_newlib_psound(bb__chord1);
		}
		bb_newlib.bb_newlib_animate(bb__exp1,10,(int)(bb__explosion_pool[1].f_x-60.0f),(int)(bb__explosion_pool[1].f_y-40.0f),bb__explosion_pool[1].f_frame);
		bb__explosion_pool[1].f_frame=bb__explosion_pool[1].f_frame+0.5f;
		if(bb__explosion_pool[1].f_frame>11.0f){
			bb__explosion_pool[1].f_frame=0.0f;
			bb__exp_xy=false;
			bb__firework_cnt=bb__firework_cnt+1;
		}
		bb_graphics.bb_graphics_Scale(0.0f,0.0f);
		if(bb__firework_cnt>10){
			bb__firework_cnt=0;
			bb__loadscreen=50;
			bb__firework_mode=false;
			bb__allocate_jewels();
		}
		return 0;
	}
	/**
	 * The delete_game button doubles as YES. It is moved to (50, 250) while this screen draws and
	 * checks it, then moved back to (170, 420), its options-screen position, before returning. YES
	 * stores level 1 as the saved progress and sets code 1000 while still pressed; NO sets 2.
	 */
	public static int bb__ru_sure(){
		bb__delete_game.f_x=50;
		bb__delete_game.f_y=250;
		bb_graphics.bb_graphics_DrawImage(bb__tile1,0.0f,0.0f,0);
		bb__font.m_DrawText("ARE YOU SURE THIS WILL DELETE",50.0f,0.0f);
		bb__font.m_DrawText("YOUR PREVIOUS SAVED GAME AND",30.0f,40.0f);
		bb__font.m_DrawText("START YOU AT LEVEL 1 AGAIN",60.0f,80.0f);
		bb__font.m_DrawText("THE GAME WILL ALSO EXIT AND SAVE",30.0f,120.0f);
		bb__delete_game.m_draw_button();
		bb__delete_game2.m_draw_button();
		bb_graphics.bb_graphics_SetColor(255.0f,0.0f,0.0f);
		bb__font.m_DrawText("YES",100.0f,255.0f);
		bb__font.m_DrawText("NO",355.0f,255.0f);
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		if(bb__delete_game.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb_app.bb_app_SaveState("1");
			bb__loadscreen=1000;
		}
		if(bb__delete_game2.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__loadscreen=2;
		}
		bb__delete_game.f_x=170;
		bb__delete_game.f_y=420;
		return 0;
	}
	/**
	 * Each choice sets the divisor for level times and goes to code 50 while still pressed. Easy
	 * (1.0) keeps the times, medium (1.3) turns 60 seconds into about 46, and hard (1.6) turns it
	 * into 37.5.
	 */
	public static int bb__difficulty_screen(){
		bb_graphics.bb_graphics_DrawImage(bb__tile1,0.0f,0.0f,0);
		bb_graphics.bb_graphics_DrawImage(bb__diamonds,0.0f,30.0f,0);
		bb__easy.m_draw_button();
		bb__medium.m_draw_button();
		bb__hard.m_draw_button();
		bb__font.m_DrawText("SELECT THE GAME DIFFICULTY",80.0f,180.0f);
		bb__font.m_DrawText("EASY",205.0f,290.0f);
		bb__font.m_DrawText("MEDIUM",190.0f,390.0f);
		bb__font.m_DrawText("HARD",205.0f,490.0f);
		if(bb__easy.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__difficulty=1.0f;
			bb_newlib.bb_newlib_psound(bb__beep);
			bb__loadscreen=50;
		}
		if(bb__medium.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__difficulty=1.3f;
			bb_newlib.bb_newlib_psound(bb__beep);
			bb__loadscreen=50;
		}
		if(bb__hard.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__difficulty=1.6f;
			bb_newlib.bb_newlib_psound(bb__beep);
			bb__loadscreen=50;
		}
		return 0;
	}
	/**
	 * Shows buttons for levels 1 to level-1. Tapping button t_j, labelled t_j+1, sets level to
	 * t_j+2, steps it back to configure level t_j+1, then steps it forward again. Button 4,
	 * labelled 5, configures level 5 and leaves level at 6. The label offset of 20 or 10 depends
	 * on the current level, not on the label's width. Press key leaves with code 1 on release.
	 */
	public static int bb__pick_level(){
		bb_graphics.bb_graphics_DrawImage(bb__background,0.0f,0.0f,0);
		for(int t_j=0;t_j<=bb__level-2;t_j=t_j+1){
			if(bb__level_button[t_j].m_check_button_state3((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)),bb__level_but1,bb__level_but2)!=0){
				bb__level=t_j+2;
				bb__loadscreen=1;
				bb__level=bb__level-1;
				bb__score=0;
				bb__next_level=true;
				bb__change_level();
				bb__continue_button=false;
				bb__level=bb__level+1;
			}
			bb__level_button[t_j].m_draw_button2(bb__level_but1,bb__level_but2);
			if(bb__level<10){
				bb_graphics.bb_graphics_DrawText(String.valueOf(t_j+1),bb__level_button[t_j].f_x+20,bb__level_button[t_j].f_y+10,0.0f,0.0f);
			}
			if(bb__level>9){
				bb_graphics.bb_graphics_DrawText(String.valueOf(t_j+1),bb__level_button[t_j].f_x+10,bb__level_button[t_j].f_y+10,0.0f,0.0f);
			}
		}
		bb__press_key.m_draw_button();
		if(bb__press_key.m_check_button_state2((int)(bb_input.bb_input_TouchX(0)/(bb__SCREEN_WIDTH/bb__WIDTH)),(int)(bb_input.bb_input_TouchY(0)/(bb__SCREEN_HEIGHT/bb__HEIGHT)))!=0){
			bb__continue_button=true;
		}
		if(bb_input.bb_input_TouchDown(0)==0 && bb__continue_button){
			bb__loadscreen=1;
			bb__continue_button=false;
			bb__next_level=true;
		}
		return 0;
	}
	/**
	 * Sets every shared field to its start value and must run before any screen method. Order
	 * matters where sizes depend on earlier values: particle_engines is sized from num_of_actors
	 * and column from matrix_width, both assigned just before them. The button, explosion and
	 * engine arrays are created holding no objects, so their entries must be filled before use.
	 */
	public static int bbInit(){
		bb_graphics.bb_graphics_context=null;
		bb_input.bb_input_device=null;
		bb_audio.bb_audio_device=null;
		bb_app.bb_app_device=null;
		bb__myGame=null;
		bb_graphics_Image.g_DefaultFlags=0;
		bb_graphics.bb_graphics_renderDevice=null;
		bb__slider2=null;
		bb__tab=null;
		bb__music=null;
		bb__fx=null;
		bb__SCREEN_WIDTH=0;
		bb__SCREEN_HEIGHT=0;
		bb__game_loading=null;
		bb__font=null;
		// 555 is the starting screen code.
		bb__loadscreen=555;
		bb__chord1=null;
		bb__reds=null;
		bb__beep=null;
		bb__squak=null;
		bb__fart2=null;
		bb__centaur=null;
		bb__circles=null;
		bb__diamonds=null;
		bb__exp1=null;
		bb__tile1=null;
		bb__complete=null;
		bb__cont=null;
		bb__timeout=null;
		bb__but1=null;
		bb__but2=null;
		bb__level_but1=null;
		bb__level_but2=null;
		bb__new_game_image=null;
		bb__help_image=null;
		bb__quit_image=null;
		bb__x4=null;
		bb__x5=null;
		bb__fart=null;
		bb__towers=null;
		bb__yellow_circles=null;
		bb__letters=null;
		bb__diamonds2=null;
		bb__diamonds3=null;
		bb__numbers=null;
		bb__penalty_pic=null;
		bb__orbs=null;
		bb__star_five=null;
		bb__block1=null;
		bb__border=null;
		bb__stuff=null;
		bb__ex_but1=null;
		bb__ex_but2=null;
		bb__picture=null;
		bb__star_bonus=null;
		bb__star_bonus2=null;
		bb__lekky=null;
		bb__fire=null;
		bb__game_sprite=null;
		bb__marker=null;
		bb__bmarker=null;
		bb__background=null;
		bb__time_bar=null;
		bb__back1=null;
		bb__info=null;
		bb__particle=null;
		bb__particle2=null;
		bb__particle3=null;
		bb__particle4=null;
		bb__spell_button=null;
		bb__spell_button2=null;
		bb__options=null;
		bb__restart_button=null;
		bb__continue2=null;
		bb__new_game=null;
		bb__help=null;
		bb__quit2=null;
		bb__choose_level=null;
		bb__press_key=null;
		bb__exit_button=null;
		bb__spell_1=null;
		bb__spell_2=null;
		bb__spell_3=null;
		bb__easy=null;
		bb__medium=null;
		bb__hard=null;
		bb__delete_game=null;
		bb__delete_game2=null;
		// The board has 8 rows and 7 columns.
		bb__matrix_height=8;
		bb__matrix_width=7;
		// Zero-length; the board's rows must be allocated before it is used.
		bb__Tiles=new int[0][];
		bb__Tiles_comparison=new int[0][];
		// A fixed seed gives the same random sequence on every run unless something reseeds it.
		bb_random.bb_random_Seed=1234;
		bb__new_sprite=null;
		bb__new_sprite2=null;
		bb__explosion_pool=new bb_newlib_sprite[20];
		bb__time_cnt=null;
		bb__jewels=null;
		bb__level_button=new bb_newlib_button[60];
		bb__num_of_actors=10;
		bb__particle_engines=new bb_newlib_pengine[bb__num_of_actors];
		bb__num_of_particles=5;
		bb__start_angle=180;
		bb__finish_angle=360;
		bb__WIDTH=480.0f;
		bb__HEIGHT=800.0f;
		bb__level=1;
		bb__turn_blocks_on=false;
		bb__invisible_mode=false;
		bb__sprite_size=67;
		bb__tempx=0;
		bb__x_offset=6;
		bb__y_offset=135;
		bb_newlib.bb_newlib_rotate=0.0f;
		bb_newlib.bb_newlib_scalex=1.0f;
		bb_newlib.bb_newlib_scaley=1.0f;
		bb__lekky_rotate=0;
		bb__lekky_cnt=0;
		bb__complete_animation=false;
		// Starts above 50 so the first drop_jewels move is not held back.
		bb__matrix_total=100;
		bb__j_matrix=0;
		bb__k_matrix=0;
		bb__column=new boolean[bb__matrix_width];
		bb__drop_column=false;
		bb__end_loop=false;
		bb__screenx=0;
		bb__screeny=0;
		bb__matrix_x=0;
		bb__matrix_y=0;
		bb__swap_jewels_back=false;
		bb__select_first_jewel=false;
		bb__mouse_still_pressed=false;
		bb__click1_x=0;
		bb__click1_y=0;
		bb__first_jewel=0;
		bb__bonus=0;
		bb__click2_x=0;
		bb__click2_y=0;
		bb__swap_jewels=false;
		bb__second_jewel=0;
		bb__blowup=false;
		bb__temp_x=0;
		bb__explosion_finished=false;
		bb__time_left=1;
		bb__spell_1_cnt=0;
		bb__score=0;
		bb__red_diamonds=false;
		bb__penalty_points=0;
		bb__play_red_sound=false;
		bb__conundrum=false;
		bb__explosions_finished2=false;
		bb__four_corners=false;
		bb__spell_2_cnt=0;
		bb__four_corners_explode=false;
		bb__five_star=false;
		bb__spell_3_cnt=0;
		bb__five_star_explode=false;
		bb__special_combo=false;
		bb_newlib.bb_newlib_channel_counter=0;
		bb__x4_on=false;
		bb__x5_on=false;
		bb__red_explosion=false;
		bb__picture_mode=false;
		bb__jewels_exploding=true;
		bb__animation_speed=0.0f;
		bb__spell_1_exploding=false;
		bb__spell_2_exploding=false;
		bb__spell_3_exploding=false;
		bb_newlib.bb_newlib_scale_spin=1.0f;
		bb__spell_1_explode=false;
		bb__spell_2_explode=false;
		bb__spell_3_explode=false;
		bb__time_passed=0.0f;
		bb__new_time=0.0f;
		bb__time_counter=0.0f;
		bb__timebar_x=0;
		bb__restart_button_on=false;
		bb__spell_1_button=false;
		bb__spell_1_pressed=false;
		bb__spell_2_button=false;
		bb__spell_2_pressed=false;
		bb__spell_3_button=false;
		bb__spell_3_pressed=false;
		bb__target=10;
		bb__firework_mode=false;
		bb__exp_xy=false;
		bb__firework_cnt=0;
		bb__spell_rotate=0;
		bb__music_vol=0.0f;
		bb__effects_vol=0.0f;
		bb__button_on=false;
		bb__quit_on=false;
		bb__spin_amount=2;
		bb_newlib.bb_newlib_image_height=0;
		bb_newlib.bb_newlib_image_width=0;
		bb__continue_button=false;
		bb__next_level=true;
		bb__new_score=10;
		// 2.0 halves level times until difficulty_screen replaces it with 1.0, 1.3 or 1.6.
		bb__difficulty=2.0f;
		bb__r=255;
		bb__g=255;
		bb__b=255;
		bb__initial_score_screen=true;
		bb__bar_time=0;
		bb__save_the_game=0;
		bb__level_compare=0;
		bb__help_button=false;
		bb__quit_button=false;
		bb__continue2_button=false;
		return 0;
	}
}
