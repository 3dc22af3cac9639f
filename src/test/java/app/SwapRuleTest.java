/*
 * On Moderate, fire swaps the cursor tile only with a cell next to it, diagonals included. Presses
 * on farther cells leave the board unchanged.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SwapRuleTest {
	@Test
	public void moderateSwapsOnlyNeighbours() {
		start();
		PuzzleCanvas puzzle = newGame(1, 1);
		assertArrayEquals(new int[] { 16, 15, 14, 13 }, puzzle.cellValues[0]);
		moveTo(2);
		press(FIRE);
		assertArrayEquals(new int[] { 16, 15, 14, 13 }, puzzle.cellValues[0]);
		// Cell 5 is diagonal to the cursor's cell 0, so 16 and 11 trade places.
		moveTo(5);
		press(FIRE);
		assertEquals(11, puzzle.cellValues[0][0]);
		assertEquals(16, puzzle.cellValues[1][1]);
		moveTo(6);
		press('5');
		assertEquals(10, puzzle.cellValues[1][1]);
		assertEquals(16, puzzle.cellValues[1][2]);
		// Cell 15 is far from the cursor's cell 6, so nothing moves.
		moveTo(15);
		press(FIRE);
		assertEquals(16, puzzle.cellValues[1][2]);
		assertEquals(1, puzzle.cellValues[3][3]);
	}
}
