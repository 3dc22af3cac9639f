/*
 * Choosing About from the main menu (two downs, then fire) leaves the menu current, rebuilt with
 * the five main items and the first one selected.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class AboutJobTest {
	@Test
	public void aboutRebuildsTheMainMenu() {
		start();
		press(DOWN, DOWN, FIRE);
		assertSame(menu(), current());
		assertArrayEquals(new String[] { "Play", "Scores", "About", "Help", "Exit" }, items());
		assertEquals(0, MenuCanvas.menu.selectedIndex);
	}
}
