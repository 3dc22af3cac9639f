/*
 * Exercises the pause popup. Continue restarts the clock, Reset restores the starting layout and
 * zeroes the clock, Main Menu saves the board to the settings record, and the last option opens
 * the piece list for a new board.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class OptionsJobTest {
	@Test
	public void continueResetMainMenuAndBack() {
		start();
		PuzzleCanvas puzzle = newGame(0, 0);
		press(LEFT_SOFT);
		assertArrayEquals(Labels.pauseOptions, (String[]) field(MenuCanvas.menu, "popupItems"));
		press(FIRE);
		assertTrue(puzzle.gameRunning);
		assertNotNull(field(puzzle, "timer"));

		moveTo(4);
		press(FIRE);
		// The tile under the cursor, 9, moves from cell 0 to the centre cell.
		assertEquals(9, puzzle.cellValues[1][1]);
		waitFor("a tick", () -> PuzzleCanvas.seconds > 0);
		// The image is shown and then hidden with two right soft presses. Then the left soft key,
		// down and fire pick Reset, so rows go back to 9 8 7 and 6 5 4, and the clock restarts
		// from zero.
		press(RIGHT_SOFT, RIGHT_SOFT, LEFT_SOFT, DOWN, FIRE);
		assertArrayEquals(new int[] { 6, 5, 4 }, puzzle.cellValues[1]);
		assertArrayEquals(new int[] { 9, 8, 7 }, puzzle.cellValues[0]);
		assertTrue(PuzzleCanvas.seconds <= 1);

		moveTo(4);
		// A swap is made, then Main Menu is chosen. The saved board keeps 9 in the centre.
		press(FIRE, LEFT_SOFT, UP, UP, FIRE);
		assertSame(menu(), current());
		assertTrue(MenuCanvas.mainMenu);
		menu().storage.loadSettings();
		assertTrue(RecordStorage.inGame);
		assertEquals(9, RecordStorage.board[1][1]);

		// Play, then the first resume option.
		press(FIRE, FIRE);
		waitFor("the board", () -> current() == puzzle && puzzle.gameRunning);
		// Up wraps from the first pause option to the last, which shows the piece list. Fire there
		// starts a fresh board.
		press(LEFT_SOFT, UP, FIRE);
		assertSame(menu(), current());
		assertArrayEquals(Labels.pieceOptions, items());
		press(FIRE);
		waitFor("a new board", () -> current() == puzzle && puzzle.gameRunning);
	}
}
