package com.lansario;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Engine stand-in for Monkey mojo's app module functions: the update rate, the clock and the saved
 * state. The state is one file, at the path the system property lansario.state names (default
 * .lansario-jewels.state in the user's home).
 */
class bb_app {
	static gxtkApp bb_app_device;

	public static int bb_app_SetUpdateRate(int t_hertz){
		bb_app_device.f_updateRate=t_hertz;
		return 0;
	}
	public static int bb_app_Millisecs(){
		return (int)((System.nanoTime()-bb_app_device.f_startNanos)/1000000L);
	}
	public static String bb_app_LoadState(){
		try{
			Path t_file=bb_app_statePath();
			return Files.exists(t_file) ? Files.readString(t_file) : "";
		}catch(IOException t_e){
			throw new UncheckedIOException(t_e);
		}
	}
	public static int bb_app_SaveState(String t_state){
		try{
			Files.writeString(bb_app_statePath(),t_state);
		}catch(IOException t_e){
			throw new UncheckedIOException(t_e);
		}
		return 0;
	}
	static Path bb_app_statePath(){
		return Paths.get(System.getProperty("lansario.state",Paths.get(System.getProperty("user.home"),".lansario-jewels.state").toString()));
	}
}
