package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class ScoreRuleTest {
	/** Orders the board but for the last two cells, then swaps them after an hour on the clock. */
	private static void finishAfterAnHour(PuzzleCanvas puzzle) {
		for (int i = 0; i < 16; i++) {
			puzzle.cellValues[i / 4][i % 4] = i + 1;
		}
		puzzle.cellValues[3][2] = 16;
		puzzle.cellValues[3][3] = 15;
		puzzle.cursorSq = 15;
		moveTo(14);
		PuzzleCanvas.hours = 1;
		PuzzleCanvas.minutes = 0;
		press(FIRE);
		assertTrue(puzzle.isCompleted);
	}

	@Test
	public void scoreAddsTimeLevelModeAndSize() {
		start();
		PuzzleCanvas puzzle = newGame(1, 1);
		finishAfterAnHour(puzzle);
		// 46000 / 3600 s, level 0, Moderate 2 * 400, 16 pieces 600
		assertEquals(12 + 800 + 600, PuzzleCanvas.score);
		assertEquals(0, PuzzleCanvas.hours);

		press(LEFT_SOFT);
		finishAfterAnHour(puzzle);
		assertEquals(1412 + 12 + 100 + 800 + 600, PuzzleCanvas.score);
	}
}
