/*
 * A saved game offers a resume list when Play is chosen. The first option restores the saved 4x4
 * board, with the row changed before leaving unchanged. The second option discards the save and
 * opens the mode list, after which the settings record reports no game in progress.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class ContinueJobTest {
	@Test
	public void resumeRestoresTheSavedBoardAndNewGameClearsIt() {
		start();
		PuzzleCanvas puzzle = newGame(0, 1);
		moveTo(5);
		press(FIRE);
		int[] row = puzzle.cellValues[1].clone();
		// The left soft key opens the pause options. Two presses of up wrap from the first of four
		// options to the third, which returns to the main menu.
		press(LEFT_SOFT, UP, UP, FIRE);
		assertSame(menu(), current());

		// Play shows a GameCanvas instead of the mode list because a game was saved when the board
		// was left.
		press(FIRE);
		assertTrue(current() instanceof GameCanvas);
		assertArrayEquals(Labels.resumeOptions, items());
		press(FIRE);
		waitFor("the saved board", () -> current() == puzzle && puzzle.gameRunning);
		assertEquals(4, puzzle.cellValues.length);
		assertArrayEquals(row, puzzle.cellValues[1]);

		moveTo(5);
		// A swap, then back to the main menu, then Play reopens the resume list.
		press(FIRE, LEFT_SOFT, UP, UP, FIRE, FIRE);
		assertTrue(current() instanceof GameCanvas);
		press(DOWN, FIRE);
		assertSame(menu(), current());
		assertArrayEquals(Labels.difficulties, items());
		menu().storage.loadSettings();
		assertFalse(RecordStorage.inGame);
	}
}
