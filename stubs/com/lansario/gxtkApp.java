package com.lansario;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

/**
 * Engine stand-in for the app device of Monkey's host glue. Its main is the host: bbInit, bbMain,
 * OnCreate once, then OnUpdate and OnRender at the update rate, drawn 1:1 in a 480x800 AWT window
 * with the mouse as the touch. With no window, create() and then one frame() call for each
 * update and render drive the same game; the tests do that.
 */
class gxtkApp {
	bb_app_App f_app;
	int f_updateRate=60;
	long f_startNanos=System.nanoTime();

	gxtkApp(bb_app_App t_app){
		f_app=t_app;
		bb_graphics.bb_graphics_renderDevice=new BufferedImage(480,800,BufferedImage.TYPE_INT_RGB);
		bb_graphics.bb_graphics_context=bb_graphics.bb_graphics_renderDevice.createGraphics();
		bb_graphics.bb_graphics_context.setFont(new Font(Font.SANS_SERIF,Font.BOLD,18));
		bb_input.bb_input_device=new gxtkInput();
		bb_audio.bb_audio_device=new gxtkAudio();
	}
	void create(){
		f_app.m_OnCreate();
	}
	/** One update and one render; the render starts with colour white and the identity matrix. */
	void frame(){
		f_app.m_OnUpdate();
		bb_graphics.bb_graphics_context.setTransform(new AffineTransform());
		bb_graphics.bb_graphics_context.setColor(Color.WHITE);
		f_app.m_OnRender();
	}
	/** error("") is the game's way to quit; any other error ends with its message and status 1. */
	static void end(RuntimeException t_error){
		if("".equals(t_error.getMessage())){
			System.exit(0);
		}
		t_error.printStackTrace();
		System.exit(1);
	}

	public static void main(String[] args){
		bb_.bbInit();
		bb_.bbMain();
		gxtkApp t_device=bb_app.bb_app_device;
		Canvas t_view=new Canvas(){
			public void paint(Graphics t_g){
				t_g.drawImage(bb_graphics.bb_graphics_renderDevice,0,0,null);
			}
			public void update(Graphics t_g){
				paint(t_g);
			}
		};
		t_view.setPreferredSize(new Dimension(480,800));
		MouseAdapter t_mouse=new MouseAdapter(){
			public void mousePressed(MouseEvent t_e){
				mouseDragged(t_e);
				bb_input.bb_input_device.f_down=true;
			}
			public void mouseReleased(MouseEvent t_e){
				bb_input.bb_input_device.f_down=false;
			}
			public void mouseDragged(MouseEvent t_e){
				bb_input.bb_input_device.f_touchX=t_e.getX();
				bb_input.bb_input_device.f_touchY=t_e.getY();
			}
		};
		t_view.addMouseListener(t_mouse);
		t_view.addMouseMotionListener(t_mouse);
		Frame t_window=new Frame("Jewels");
		t_window.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent t_e){
				System.exit(0);
			}
		});
		t_window.add(t_view);
		t_window.setResizable(false);
		t_window.pack();
		t_window.setVisible(true);
		javax.swing.SwingUtilities.invokeLater(()->{
			try{
				t_device.create();
			}catch(RuntimeException t_e){
				end(t_e);
			}
			t_view.repaint();
			// The rate is read once here, so a later SetUpdateRate changes nothing, unlike mojo.
			new javax.swing.Timer(1000/t_device.f_updateRate,t_tick->{
				try{
					t_device.frame();
				}catch(RuntimeException t_e){
					end(t_e);
				}
				t_view.repaint();
			}).start();
		});
	}
}
