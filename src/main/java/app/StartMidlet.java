package app;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.AdManager;

/**
 * Starting screen for the app. It shows the splash canvas and then starts the ad engine.
 */
public class StartMidlet extends MIDlet{

	
	private SplashCanvas splash;
	public Display display;
	private AdManager engine;
	

	public StartMidlet() {
		System.out.println("Jordan1112");
		System.gc();
		display = Display.getDisplay(this);
		
		splash = new SplashCanvas(this);	
		showScreen(splash);
	}

	/**
	 * startApp method is called after constructor method to start up the MIDlet. 
	 */
	public void startApp() {
		
		// startApp runs after the constructor, so the splash canvas already exists when the engine
		// is built from SplashCanvas.game. It runs again on every resume, which restarts the same
		// engine.
		if (engine == null) {
			engine = new AdManager(this, SplashCanvas.game);
			
			AdManager.setup(240, 320, 3, 300);
		}
		
		AdManager.start();
	}
	
	/**
	 * pauseApp method is called when MIDlet is paused such
	 * an incoming when call or SMS message received. 
	 */
	public void pauseApp() {
	}

	/**
	 * Pauses the engine.
	 */
	public final void pauseEngine() {		
		AdManager.pause();
	}

	/**
	 * Resets the engine.
	 */
	public static void resetEngine(){
		AdManager.reset();
	}

	/**
	 * destroyApp method is called when MIDlet is finishing or exiting. 
	 */
	public void destroyApp(boolean unconditional) {
		try {
			System.gc();
			// Any exception while exiting is swallowed, so destroyApp never throws back to its
			// caller.
			notifyDestroyed();
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * showScreen and showCanvas do the same thing: either one makes the target the current
	 * displayable.
	 */
	public final void showScreen(Displayable target) {
		display.setCurrent(target);
	}
	
	public final void showCanvas(Displayable target) {
		display.setCurrent(target);
		
	}
	
}
