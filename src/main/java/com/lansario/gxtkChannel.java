/*
 * Groups a stream number with volume, pan and rate; volume and rate start at 1.
 */
package com.lansario;

class gxtkChannel {
    int stream;
    float volume = 1.0f;
    float pan;
    float rate = 1.0f;
}
