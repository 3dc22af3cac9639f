/*
 * Drives the name form directly by setting the score and opening the form, without playing. It
 * checks how entries fill, sort and replace the lowest of the five places.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class HighScoreTableTest {
	/** Shows the name form for score, types name and answers it with Ok or Cancel. */
	private static void enter(int score, String name, String command) {
		PuzzleCanvas.score = score;
		menu().storage.showNameEntry();
		answerName(name, command);
		assertSame(menu(), current());
		assertFalse(puzzle().gameOver);
	}

	@Test
	public void anEnteredNameReplacesTheLowestEntry() {
		start();
		// An empty name is stored as "No Name". The Cancel entry at 900 that follows adds nothing.
		enter(500, "", "okCommand");
		enter(900, "Cat", "cancelCommand");
		enter(300, "Ann", "okCommand");
		menu().storage.loadScores();
		assertArrayEquals(new int[] { 500, 300, 0, 0, 0 }, RecordStorage.scores);
		assertEquals("No Name", RecordStorage.names[0]);
		assertEquals("Ann", RecordStorage.names[1]);
		// Adds 100, 200 and 300, which fills the five places as 500 300 300 200 100. Then 250
		// replaces the lowest entry, 100, and sorts into fourth place.
		for (int i = 0; i < 3; i++) {
			enter(100 * i + 100, "P" + i, "okCommand");
		}
		enter(250, "Mid", "okCommand");
		menu().storage.loadScores();
		assertArrayEquals(new int[] { 500, 300, 300, 250, 200 }, RecordStorage.scores);
		assertEquals("Mid", RecordStorage.names[3]);
	}
}
