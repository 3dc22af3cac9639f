/*
 * Solving level 0 stops the clock by dropping the puzzle's timer and gives a positive score. The
 * left soft key starts level 1 on a new board. Solving that level raises the score, and the right
 * soft key ends the game at the name form.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class FinishLevelJobTest {
	@Test
	public void orderedTilesCompleteTheLevelYesGoesOnNoChecksTheScore() {
		start();
		PuzzleCanvas puzzle = newGame(0, 0);
		waitFor("a tick", () -> PuzzleCanvas.seconds > 0);
		solveEasy();
		assertTrue(puzzle.isCompleted);
		assertNull(field(puzzle, "timer"));
		int score = PuzzleCanvas.score;
		assertTrue(score > 0);

		press(LEFT_SOFT);
		assertEquals(1, PuzzleCanvas.level);
		assertFalse(puzzle.isCompleted);
		assertTrue(puzzle.gameRunning);
		// Level 1 on Easy starts from a different layout than level 0, which begins with 9 8 7.
		assertArrayEquals(new int[] { 1, 4, 7 }, puzzle.cellValues[0]);

		waitFor("a tick", () -> PuzzleCanvas.seconds > 0);
		solveEasy();
		assertTrue(PuzzleCanvas.score > score);
		press(RIGHT_SOFT);
		assertTrue(current() instanceof Form);
		assertTrue(puzzle.gameOver);
	}
}
