/*
 * On a new phone the scoreboard lists five zero scores with names starting with asterisks, and the
 * right soft key returns to the menu.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class ScoresJobTest {
	@Test
	public void aNewPhoneListsFivePlaceholdersAndBackReturns() {
		start();
		press(DOWN, FIRE);
		assertTrue(current() instanceof ScoreboardCanvas);
		assertArrayEquals(new int[5], RecordStorage.scores);
		for (int i = 0; i < 5; i++) {
			assertTrue(RecordStorage.names[i].startsWith("*****"));
		}
		press(RIGHT_SOFT);
		assertSame(menu(), current());
	}
}
