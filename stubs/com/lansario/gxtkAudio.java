package com.lansario;

/**
 * Engine stand-in for the audio device of Monkey's host glue. Nothing is heard: it keeps the 32
 * channels, the music's name and its volume, so what the game sets can be read.
 */
class gxtkAudio {
	gxtkChannel[] f_channels=new gxtkChannel[32];
	String f_music="";
	float f_musicVolume=1.0f;
	int f_streams;

	gxtkAudio(){
		for(int t_i=0;t_i<f_channels.length;t_i+=1){
			f_channels[t_i]=new gxtkChannel();
		}
	}
}
