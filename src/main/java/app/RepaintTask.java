package app;

import java.util.TimerTask;

/**
 * Repaints the splash canvas from the Timer's thread, one frame per run.
 */
final class RepaintTask extends TimerTask {
	private SplashCanvas splash;

	RepaintTask(SplashCanvas splash) {
		this.splash = splash;
	}

	public final void run() {
		splash.requestRepaint();
	}
}
