/*
 * saveSettings and loadSettings round-trip the flags, mode, size, level and board. Play then
 * resumes at the saved level 3, with puzzle type 2, on a fresh 4x4 board instead of the saved one.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SettingsRecordTest {
	@Test
	public void aCompletedLevelResumesAtTheNextLevelOnAFreshBoard() {
		start();
		int[][] board = new int[4][4];
		board[0][0] = 7;
		// The arguments come back, in order, as inGame, resumable, difficulty, boardSize, level
		// and board.
		menu().storage.saveSettings(true, true, 2, 1, 3, board);
		menu().storage.loadSettings();
		assertTrue(RecordStorage.inGame);
		assertTrue(RecordStorage.resumable);
		assertEquals(2, RecordStorage.difficulty);
		assertEquals(1, RecordStorage.boardSize);
		assertEquals(3, RecordStorage.level);
		assertArrayEquals(board, RecordStorage.board);

		press(FIRE, FIRE);
		PuzzleCanvas puzzle = puzzle();
		waitFor("the next level", () -> current() == puzzle && puzzle.gameRunning);
		assertEquals(3, PuzzleCanvas.level);
		assertEquals(2, field(puzzle, "puzzleType"));
		// The saved board had 7 in the first cell, so this starting row shows that it was not
		// restored. verifyValues matches the new layout.
		assertArrayEquals(new int[] { 16, 15, 14, 13 }, puzzle.cellValues[0]);
		assertArrayEquals(puzzle.cellValues, puzzle.verifyValues);
	}
}
