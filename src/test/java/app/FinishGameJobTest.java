/*
 * Solves all five Easy levels in turn. The left soft key after each of the first four moves on,
 * and the right soft key after the fifth opens the name form. The submitted name and the final
 * score then head the scoreboard.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class FinishGameJobTest {
	@Test
	public void fiveLevelsThenSubmitANameIntoTheScores() {
		start();
		PuzzleCanvas puzzle = newGame(0, 0);
		for (int level = 0; level < 5; level++) {
			assertEquals(level, PuzzleCanvas.level);
			// Waits for at least one clock tick before each solve, as FinishLevelJobTest does
			// before it checks for a positive score.
			waitFor("a tick", () -> PuzzleCanvas.seconds > 0);
			solveEasy();
			assertTrue(puzzle.isCompleted);
			if (level < 4) {
				press(LEFT_SOFT);
			}
		}
		int score = PuzzleCanvas.score;
		press(RIGHT_SOFT);
		assertTrue(current() instanceof Form);
		answerName("Winner", "okCommand");
		assertSame(menu(), current());
		assertTrue(MenuCanvas.mainMenu);

		// Down then fire is Scores, the second main item.
		press(DOWN, FIRE);
		assertTrue(current() instanceof ScoreboardCanvas);
		assertEquals("Winner", RecordStorage.names[0]);
		assertEquals(score, RecordStorage.scores[0]);
	}
}
