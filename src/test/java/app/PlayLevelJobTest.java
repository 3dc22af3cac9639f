/*
 * Checks movement and swapping on the Easy board. Arrows and the digits 6, 8, 4 and 2 move the
 * active cell, left wraps from cell 0 to cell 8, and fire or 5 swaps the active cell with the
 * cursor tile.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class PlayLevelJobTest {
	@Test
	public void keysMoveTheActiveCellAndFireSwapsIt() {
		start();
		PuzzleCanvas puzzle = newGame(0, 0);
		assertArrayEquals(new int[] { 9, 8, 7 }, puzzle.cellValues[0]);
		// Cell 0 moves right to 1, then to 2, down to 5, and down to 8. The second sequence
		// mirrors it back to 0.
		press(RIGHT, '6', DOWN, '8');
		assertEquals(8, activeCell());
		press(LEFT, '4', UP, '2');
		assertEquals(0, activeCell());
		press(LEFT);
		assertEquals(8, activeCell());
		// Fire swaps cell 8 with the cursor tile, 9 from cell 0. Cell 0 gets 1, and the cursor
		// follows the 9 to cell 8.
		press(FIRE);
		assertArrayEquals(new int[] { 1, 8, 7 }, puzzle.cellValues[0]);
		assertArrayEquals(new int[] { 3, 2, 9 }, puzzle.cellValues[2]);
		assertEquals(8, puzzle.cursorSq);
		press('4', '4', '5');
		assertArrayEquals(new int[] { 3, 9, 2 }, puzzle.cellValues[2]);
		int before = PuzzleCanvas.seconds;
		waitFor("a tick", () -> PuzzleCanvas.seconds > before);
	}
}
