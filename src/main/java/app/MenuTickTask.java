/*
 * Timer task that forwards each scheduled run to MenuCanvas.tick.
 */
package app;

import java.util.TimerTask;

final class MenuTickTask extends TimerTask {
	private MenuCanvas game;

	MenuTickTask(MenuCanvas game) {
		this.game = game;
	}

	public final void run() {
		game.tick();
	}
}
