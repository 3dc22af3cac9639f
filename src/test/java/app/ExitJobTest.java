/*
 * Exit opens an ExitCanvas. Cancel returns to the main menu with Play selected, and the button
 * shown first ends the MIDlet.
 */
package app;

import static app.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitJobTest {
	@Test
	public void cancelReturnsAndOkEndsTheMidlet() {
		start();
		press(UP, FIRE);
		assertTrue(current() instanceof ExitCanvas);
		// Left moves the highlight to button 2, and two presses of right then reach the button
		// that returns to the menu.
		press(LEFT);
		assertEquals(2, field(current(), "selectedButton"));
		press(RIGHT, RIGHT, FIRE);
		assertSame(menu(), current());
		assertEquals(0, MenuCanvas.menu.selectedIndex);

		Object midlet = MIDletBridge.getCurrentMIDlet();
		press(UP, FIRE);
		assertTrue(current() instanceof ExitCanvas);
		// The key goes straight to the display without sync. The test then polls until
		// MIDletBridge reports a different current MIDlet.
		display().keyPressed(FIRE);
		waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
	}
}
