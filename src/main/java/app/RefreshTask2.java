package app;

import java.util.TimerTask;

/**
 * Calls tick on the Timer's thread, not the UI event thread.
 */
final class RefreshTask2 extends TimerTask {
	private MenuCanvas game;

	RefreshTask2(MenuCanvas game) {
		this.game = game;
	}

	public final void run() {
		game.tick();
	}
}
