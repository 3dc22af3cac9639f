/*
 * Checks ScrollPanel's line breaking and scroll limits, ListMenu's wrapping and list scrolling,
 * and Images.scaleImage's nearest-pixel sampling, on the running phone.
 */
package app;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ViewRulesTest {
	@BeforeClass
	public static void phone() {
		// The panels measure text with the phone's fonts, so the emulator must be running first.
		Phone.start();
	}

	private static int intField(Object owner, String name) {
		return ((Integer) Phone.field(owner, name)).intValue();
	}

	@Test
	public void scrollPanelWrapsBreaksAtGreaterThanAndScrollsWithinItsText() {
		// '>' forces a line break, and runs of spaces collapse. Two '>' in a row leave an empty
		// line between them.
		ScrollPanel panel = new ScrollPanel("one two >      >    three four", 240, 100);
		assertArrayEquals(new String[] { "one two", "", "three four" }, (String[]) Phone.field(panel, "lines"));
		// The text fits the 100-pixel view, so down cannot scroll.
		panel.handleKey(-2);
		assertEquals(0, ScrollPanel.scrollPosition);
		// A trailing '>' adds no empty last line.
		panel = new ScrollPanel("one > two three >", 240, 100);
		assertArrayEquals(new String[] { "one", "two three" }, (String[]) Phone.field(panel, "lines"));
		panel = new ScrollPanel("", 240, 100);
		panel.handleKey(-2);
		assertEquals(0, ScrollPanel.thumbOffset);

		StringBuffer text = new StringBuffer();
		for (int i = 0; i < 60; i++) {
			text.append("word").append(i).append(' ');
		}
		panel = new ScrollPanel(text.toString().trim(), 240, 100);
		Font font = (Font) Phone.field(panel, "font");
		String[] lines = (String[]) Phone.field(panel, "lines");
		assertTrue(lines.length > 5);
		for (int i = 0; i < lines.length; i++) {
			assertTrue(lines[i], font.stringWidth(lines[i]) <= intField(panel, "textWidth"));
		}
		// The furthest scroll is contentHeight minus viewHeight, and 40 presses of down stop
		// there.
		int end = intField(panel, "contentHeight") - intField(panel, "viewHeight");
		for (int i = 0; i < 40; i++) {
			panel.handleKey(-2);
		}
		assertEquals(end, ScrollPanel.scrollPosition);
		// The thumb offset is scrollPosition times viewHeight divided by contentHeight, in integer
		// arithmetic.
		assertEquals(end * intField(panel, "viewHeight") / intField(panel, "contentHeight"), ScrollPanel.thumbOffset);
		for (int i = 0; i < 40; i++) {
			panel.handleKey(-1);
		}
		assertEquals(0, ScrollPanel.scrollPosition);
		assertEquals(0, ScrollPanel.thumbOffset);
	}

	@Test
	public void listMenuWrapsThePopupAndScrollsALongList() {
		ListMenu menu = new ListMenu();
		// The pause popup has four items, so up from the first wraps to index 3.
		menu.showPopup("Options", Labels.pauseOptions, 0, 290);
		menu.handleKey(-1);
		assertEquals(3, menu.selectedIndex);
		menu.handleKey(-2);
		assertEquals(0, menu.selectedIndex);

		String[] items = new String[12];
		for (int i = 0; i < items.length; i++) {
			items[i] = "Item " + i;
		}
		menu.setupMenu("List", items, null, 240, 320, "Select", "Back");
		int visible = intField(menu, "maxVisibleItems");
		int top = intField(menu, "scrollY");
		// Moving down past the last visible row scrolls the list up by exactly one itemHeight.
		for (int i = 0; i < visible; i++) {
			menu.handleKey(-2);
		}
		assertEquals(top - intField(menu, "itemHeight"), intField(menu, "scrollY"));
		// Wrapping from the last of 12 items back to the first resets scrollY to contentTop.
		for (int i = visible; i < items.length; i++) {
			menu.handleKey(-2);
		}
		assertEquals(0, menu.selectedIndex);
		assertEquals(intField(menu, "contentTop"), intField(menu, "scrollY"));
	}

	@Test
	public void scaleImagePicksTheNearestSourcePixel() {
		// A null source still yields an image of the requested width.
		assertEquals(30, Images.scaleImage(null, 30, 20).getWidth());
		int[] rgb = new int[100 * 10];
		for (int i = 0; i < rgb.length; i++) {
			// Each pixel stores its row in the green byte and its column in the blue byte, so a
			// pixel read back shows where it was sampled.
			rgb[i] = 0xFF000000 | (i / 100) << 8 | i % 100;
		}
		Image src = Image.createRGBImage(rgb, 100, 10, false);
		// A request for the source's own size returns the same image.
		assertSame(src, Images.scaleImage(src, 100, 10));
		Image small = Images.scaleImage(src, 50, 5);
		assertEquals(50, small.getWidth());
		assertEquals(5, small.getHeight());
		int[] out = new int[50 * 5];
		small.getRGB(out, 0, 50, 0, 0, 50, 5);
		// At half scale, output pixel (10, 1) samples source pixel (20, 2), and (49, 4) samples
		// (98, 8).
		assertEquals(rgb[2 * 100 + 20], out[1 * 50 + 10]);
		assertEquals(rgb[8 * 100 + 98], out[4 * 50 + 49]);
	}
}
