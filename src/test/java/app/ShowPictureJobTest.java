/*
 * The right soft key shows the image and stops the game and its clock. A second press resumes play
 * on the unchanged board, and the clock runs again.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class ShowPictureJobTest {
	@Test
	public void imagePausesTheClockAndPlayGoesOnWithTheSameBoard() throws Exception {
		start();
		PuzzleCanvas puzzle = newGame(0, 0);
		moveTo(4);
		press(FIRE);
		int[][] board = { puzzle.cellValues[0].clone(), puzzle.cellValues[1].clone(), puzzle.cellValues[2].clone() };
		press(RIGHT_SOFT);
		assertTrue(puzzle.gameStopped);
		assertFalse(puzzle.gameRunning);
		// The short sleep lets a tick already underway land before the paused count is read.
		Thread.sleep(200);
		int paused = PuzzleCanvas.seconds;
		Thread.sleep(1500);
		assertEquals(paused, PuzzleCanvas.seconds);
		press(RIGHT_SOFT);
		assertTrue(puzzle.gameRunning);
		assertArrayEquals(board, puzzle.cellValues);
		waitFor("the clock", () -> PuzzleCanvas.seconds > paused);
	}
}
