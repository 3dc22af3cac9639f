/*
 * The splash ends on the main menu with images loaded. Pausing and then starting the MIDlet again
 * keeps the same engine object, so a restart does not rebuild it.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartJobTest {
	@Test
	public void splashEndsOnTheMainMenu() throws Exception {
		Phone.start();
		assertTrue(Images.loaded);
		assertArrayEquals(new String[] { "Play", "Scores", "About", "Help", "Exit" }, Phone.items());
		assertTrue(MenuCanvas.mainMenu);

		Object engine = Phone.field(Phone.menu().splash.midlet, "engine");
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp();
		assertSame(engine, Phone.field(Phone.menu().splash.midlet, "engine"));
	}
}
