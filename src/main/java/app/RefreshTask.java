/*
 * Runs each second on the canvas timer: advances the static clock, repaints, and every
 * AdManager.getRefreshInterval() runs reloads the ads.
 */
package app;

import java.util.TimerTask;

import unnamed.AdManager;

final class RefreshTask extends TimerTask
{
	private PuzzleCanvas canvas;
	private int ticks;

	public RefreshTask(PuzzleCanvas canvas)
	{
		this.canvas = canvas;
	}

	public void run()
	{
		PuzzleCanvas.tick();
		canvas.refresh();
		ticks++;
		System.out.println("------------ads_temo---//"+ticks);
		if (ticks >= AdManager.getRefreshInterval())
        {
			AdManager.refreshAds();
            ticks = 0;
        }
	}
}
