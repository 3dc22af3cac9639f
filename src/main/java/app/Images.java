/*
 * Constructing an instance loads the menu images into shared static fields, and scaleImage resizes
 * images by nearest-neighbour sampling. The two menu bars and moreApps are stretched to the screen
 * width less 65 pixels, and to two pixels under the height of menubar.png. loaded turns true only
 * if every load succeeds; any exception is printed and leaves the fields after the failing load
 * unassigned.
 */
package app;

import javax.microedition.lcdui.Image;

public final class Images {
	public static Image moreApps;
	public static Image buttonBg;
	public static Image buttonBg1;
	public static Image menuBar;
	public static Image menuBar1;
	public static Image background;
	public static Image frame;

	private int barWidth;
	private int barHeight;
	
	public static boolean loaded = false;

	public Images() {

		try {

			moreApps = Image.createImage("/more-apps.png");

			buttonBg1 = Image.createImage("/button-bg1.png");
			buttonBg = Image.createImage("/button-bg.png");

			menuBar = Image.createImage("/menubar.png");
			menuBar1 = Image.createImage("/menubar1.png");

			barWidth = (SplashCanvas.screenWidth - 10);
			barHeight = menuBar.getHeight() - 2;

			if (menuBar != null && menuBar1 != null && moreApps != null) {
				menuBar = scaleImage(menuBar, barWidth - 55, barHeight);
				menuBar1 = scaleImage(menuBar1, barWidth - 55, barHeight);
				moreApps = scaleImage(moreApps, barWidth - 55, barHeight);
			}

			background = Image.createImage("/background.png");
			frame = Image.createImage("/frame.png");
			
			loaded = true;

		} catch (Exception e) {
			System.out.println("In Image Loading="+e);
		}
	}

	public static Image scaleImage(Image src, int w2, int h2) {
		if (src == null)
			return Image.createImage(w2, h2);
		int w1 = src.getWidth();
		int h1 = src.getHeight();
		if (h1 == h2 && w1 == w2)
			return src;
		int[] rgb2 = new int[w2 * h2];
		int[] rgb1 = new int[w1 * h1];
		src.getRGB(rgb1, 0, w1, 0, 0, w1, h1);
		// nearest-neighbour resampling
		for (int i = 0; i < h2; i++) {
			// The source row is i*h1/h2 and the source column is j*w1/w2; halving a 100-pixel
			// width reads columns 0, 2, 4 and so on.
			int l1 = i * h1 / h2 * w1;
			int l2 = i * w2;
			for (int j = 0; j < w2; j++) {
				rgb2[l2 + j] = rgb1[l1 + j * w1 / w2];
			}
		}
		return Image.createRGBImage(rgb2, w2, h2, true);
	}

}
