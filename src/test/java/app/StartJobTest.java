package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartJobTest {
	@Test
	public void splashEndsOnTheMainMenu() {
		Phone.start();
		assertTrue(Images.loaded);
		assertArrayEquals(new String[] { "Play", "Scores", "About", "Help", "Exit" }, Phone.items());
		assertTrue(MenuCanvas.mainMenu);
	}
}
