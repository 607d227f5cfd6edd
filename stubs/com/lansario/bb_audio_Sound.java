package com.lansario;

/**
 * Engine stand-in for Monkey mojo's Sound: a loaded sound file. Nothing is played, so it holds
 * nothing.
 */
class bb_audio_Sound {
}
