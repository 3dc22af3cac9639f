/*
 * Up and down, and the digits 2 and 8, move the main menu selection and wrap around both ends of
 * the five items.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuNavigationJobTest {
	@Test
	public void arrowsAndDigitsWrapAtBothEnds() {
		start();
		press(UP);
		assertEquals(4, MenuCanvas.menu.selectedIndex);
		press(DOWN);
		assertEquals(0, MenuCanvas.menu.selectedIndex);
		// 2 acts as up, wrapping from 0 to 4, and 8 acts as down, wrapping from 4 to 0.
		press('2');
		assertEquals(4, MenuCanvas.menu.selectedIndex);
		press('8');
		assertEquals(0, MenuCanvas.menu.selectedIndex);
		press('8', '8');
		assertEquals(2, MenuCanvas.menu.selectedIndex);
		press(UP);
		assertEquals(1, MenuCanvas.menu.selectedIndex);
	}
}
