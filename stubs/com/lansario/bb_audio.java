package com.lansario;

/**
 * Engine stand-in for Monkey mojo's audio module. Sounds are found on the classpath under data/;
 * playing one only marks its channel with a new stream number.
 */
class bb_audio {
	static gxtkAudio bb_audio_device;

	public static bb_audio_Sound bb_audio_LoadSound(String t_path){
		return bb_audio.class.getResource("/data/"+t_path)==null ? null : new bb_audio_Sound();
	}
	/**
	 * Nothing is heard here, unlike mojo.
	 */
	public static int bb_audio_PlaySound(bb_audio_Sound t_sound,int t_channel,int t_flags){
		bb_audio_device.f_streams+=1;
		bb_audio_device.f_channels[t_channel].stream=bb_audio_device.f_streams;
		return 0;
	}
	public static int bb_audio_PlayMusic(String t_path,int t_flags){
		bb_audio_device.f_music=t_path;
		return 0;
	}
	public static int bb_audio_SetMusicVolume(float t_volume){
		bb_audio_device.f_musicVolume=t_volume;
		return 0;
	}
	public static int bb_audio_SetChannelVolume(int t_channel,float t_volume){
		bb_audio_device.f_channels[t_channel].volume=t_volume;
		return 0;
	}
}
