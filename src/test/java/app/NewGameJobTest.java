/*
 * Play leads through the mode list and then the piece list. The right soft key steps back one list
 * at a time to the main menu. Mode 1 with piece option 1 opens a 4x4 board at level 0 with the
 * clock running.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class NewGameJobTest {
	@Test
	public void modeAndPiecesOpenTheBoardAndBackStepsOut() {
		start();
		press(FIRE);
		assertArrayEquals(Labels.difficulties, items());
		press(FIRE);
		assertArrayEquals(Labels.pieceOptions, items());
		press(RIGHT_SOFT);
		assertArrayEquals(Labels.difficulties, items());
		press(RIGHT_SOFT);
		assertArrayEquals(Labels.menuItems, items());
		assertTrue(MenuCanvas.mainMenu);

		PuzzleCanvas puzzle = newGame(1, 1);
		assertSame(puzzle, current());
		assertEquals(4, puzzle.cellValues.length);
		assertEquals(0, PuzzleCanvas.level);
		waitFor("the clock", () -> PuzzleCanvas.seconds >= 2);
	}
}
