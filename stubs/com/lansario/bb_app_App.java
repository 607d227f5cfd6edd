package com.lansario;

/**
 * Engine stand-in for Monkey mojo's app module: the base class of the game's app. Creating it hands
 * it to the app device, which calls the three hooks.
 */
class bb_app_App {
	public bb_app_App g_new(){
		bb_app.bb_app_device=new gxtkApp(this);
		return this;
	}
	public int m_OnCreate(){
		return 0;
	}
	public int m_OnUpdate(){
		return 0;
	}
	public int m_OnRender(){
		return 0;
	}
}
