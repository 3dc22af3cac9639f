package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * From 9 8 7 / 6 5 4 / 3 2 1, the tile under the cursor goes to cells 8, 6 and back to 0: the
 * bottom row reads 1 2 3 and the rows above stay as they were, so the level is not complete.
 */
public class CheckWinTest {
	private static void swapWith(int cell) {
		moveTo(cell);
		press(FIRE);
	}

	@Test
	public void onlyAFullyOrderedBoardCompletes() {
		start();
		PuzzleCanvas puzzle = newGame(0, 0);
		swapWith(8);
		swapWith(6);
		swapWith(0);
		assertArrayEquals(new int[] { 1, 2, 3 }, puzzle.cellValues[2]);
		assertFalse("fresh level", puzzle.isCompleted);

		press(RIGHT_SOFT, RIGHT_SOFT);
		swapWith(8);
		swapWith(6);
		swapWith(0);
		assertArrayEquals(new int[] { 3, 2, 1 }, puzzle.cellValues[2]);
		swapWith(8);
		swapWith(6);
		swapWith(0);
		assertFalse("after Image", puzzle.isCompleted);

		press(LEFT_SOFT, DOWN, DOWN, FIRE);
		assertSame(menu(), current());
		press(FIRE, FIRE);
		waitFor("the saved board", () -> current() == puzzle);
		assertArrayEquals(new int[] { 9, 8, 7 }, puzzle.cellValues[0]);
		assertArrayEquals(new int[] { 1, 2, 3 }, puzzle.cellValues[2]);
		swapWith(8);
		swapWith(6);
		swapWith(0);
		swapWith(8);
		swapWith(6);
		swapWith(0);
		assertFalse("after Continue", puzzle.isCompleted);

		solveEasy();
		assertTrue(puzzle.isCompleted);
	}
}
