/*
 * Help shows a ScrollPanel of the game's text. Down and up keys move it in 25-pixel steps, and the
 * right soft key goes back to the menu.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class HelpJobTest {
	@Test
	public void helpScrollsAndBackReturns() {
		start();
		press(DOWN, DOWN, DOWN, FIRE);
		assertTrue(current() instanceof HelpScreen);
		// The help text lives in the screen's text field, a ScrollPanel already split into lines.
		String[] lines = (String[]) field(field(current(), "text"), "lines");
		assertTrue(lines.length > 10);
		assertTrue(lines[0].indexOf("Holi Special Puzzle") >= 0);
		// From 0, two presses of down give 50 and one press of up brings it back to 25.
		press(DOWN, DOWN);
		assertEquals(50, ScrollPanel.scrollPosition);
		press(UP);
		assertEquals(25, ScrollPanel.scrollPosition);
		press(RIGHT_SOFT);
		assertSame(menu(), current());
	}
}
