/*
 * The menu's timer exists only while the menu shows, and the puzzle's timer only while a running
 * board is shown. Hiding the board behind another Displayable stops the clock until the board is
 * current again. While the image or the options popup is up, hiding and showing the canvas does
 * not restart the clock.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class HideShowJobTest {
	@Test
	public void timersStopWhileHiddenAndStartOnShow() throws Exception {
		start();
		assertNotNull(field(menu(), "timer"));
		PuzzleCanvas puzzle = newGame(0, 0);
		assertNull(field(menu(), "timer"));
		assertNotNull(field(puzzle, "timer"));

		// Making a Form current hides the puzzle canvas, and the puzzle drops its timer.
		display().setCurrent(new Form("call"));
		sync();
		assertNull(field(puzzle, "timer"));
		// The first pause lets any tick already underway land before the count is read, so that
		// the second pause measures only the hidden time.
		Thread.sleep(200);
		int hidden = PuzzleCanvas.seconds;
		Thread.sleep(1500);
		assertEquals(hidden, PuzzleCanvas.seconds);

		display().setCurrent(puzzle);
		sync();
		assertNotNull(field(puzzle, "timer"));
		waitFor("the clock", () -> PuzzleCanvas.seconds > hidden);

		press(RIGHT_SOFT);
		hideAndShowStopped(puzzle);
		// The right soft key leaves the image for play, and the left soft key then opens the
		// options popup, which also keeps the clock stopped.
		press(RIGHT_SOFT, LEFT_SOFT);
		hideAndShowStopped(puzzle);
	}

	/** Off the running board, hiding and showing the canvas leaves the clock stopped. */
	private static void hideAndShowStopped(PuzzleCanvas puzzle) throws Exception {
		display().setCurrent(new Form("call"));
		sync();
		display().setCurrent(puzzle);
		sync();
		assertNull(field(puzzle, "timer"));
		int shown = PuzzleCanvas.seconds;
		Thread.sleep(1500);
		assertEquals(shown, PuzzleCanvas.seconds);
	}
}
