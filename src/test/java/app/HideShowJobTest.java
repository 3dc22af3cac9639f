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

		display().setCurrent(new Form("call"));
		sync();
		assertNull(field(puzzle, "timer"));
		Thread.sleep(200);
		int hidden = PuzzleCanvas.seconds;
		Thread.sleep(1500);
		assertEquals(hidden, PuzzleCanvas.seconds);

		display().setCurrent(puzzle);
		sync();
		assertNotNull(field(puzzle, "timer"));
		waitFor("the clock", () -> PuzzleCanvas.seconds > hidden);
	}
}
