/*
 * Shows the help text as a scrollable panel on a full-screen canvas, with optional ad banners and
 * a Back strip along the bottom edge. loadText must run before the screen is shown, because paint
 * and keyPressed both use the panel it builds. While this screen is visible, the menu canvas's
 * one-second timer keeps running. The right soft key rebuilds the main menu through
 * MenuCanvas.showMenu and switches back to it.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.AdManager;

public final class HelpScreen extends Canvas {
	private MenuCanvas menu;

	private ScrollPanel text;

	private boolean tooSmall;

	private Font font;

	private int height;

	public HelpScreen(MenuCanvas menu) {
		this.menu = menu;
		setFullScreenMode(true);
		height = getHeight();
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	}

	public final void showNotify() {
		menu.startTimer();
	}

	public final void hideNotify() {
		menu.stopTimer();
	}

	/**
	 * tooSmall becomes true only when both width and height differ from the sizes SplashCanvas
	 * recorded; while it is true, every key is ignored.
	 */
	protected final void sizeChanged(int w, int h) {
		if (SplashCanvas.screenWidth == getWidth() || SplashCanvas.screenHeight == getHeight()) {
			tooSmall = false;
		} else {
			tooSmall = true;
		}
	}

	/**
	 * Panel height is the screen height less the Back strip, and 28 more when ads are on; for
	 * example 320 minus a 16-pixel font gives 276 with ads and 304 without. Text of length 0 or 1
	 * is replaced by a placeholder message.
	 */
	public final void loadText(String helpText) {
		if (helpText.length() > 1) {
			if (AdManager.isAdsEnabled()) {
				text = new ScrollPanel(helpText, getWidth(), height - 28 - font.getHeight());
			} else {
				text = new ScrollPanel(helpText, getWidth(), height - font.getHeight());
			}
		} else {
			text = new ScrollPanel("No Help file found", getWidth(), height - AdManager.getBannerHeight() - font.getHeight());
		}
	}

	public final void paint(Graphics g) {
		g.setFont(menu.menuFont);
		g.setColor(0xFFFFFF);

		g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());

		if (Images.background != null) {
			g.drawImage(Images.background, 0, 0, Graphics.TOP | Graphics.LEFT);
		}

		g.setColor(0x000000);
		text.drawPanel(g);

		// Reset to the full canvas so the banners and the Back strip are not limited by any clip
		// left after the panel draws.
		g.setClip(0, 0, getWidth(), getHeight());
		if (AdManager.isAdsEnabled()) {
			AdManager.setBottomBanner(AdManager.getBottomBanner(), 23);
			AdManager.setTopBanner(AdManager.getTopBanner(), 23);
			AdManager.layoutBanners(getWidth(), getHeight(), 3, getHeight() - font.getHeight());
			AdManager.drawBottomBanner(g);
			AdManager.drawTopBanner(g);
		}

		g.setColor(0xFFFFFF);
		g.fillRect(0, getHeight() - font.getHeight(), getWidth(), font.getHeight());

		g.setColor(0x000000);
		g.drawString("Back", getWidth(), getHeight(), Graphics.RIGHT | Graphics.BOTTOM);

	}

	public final void keyPressed(int keyCode) {
		if (!tooSmall) {
			text.handleKey(keyCode);
			// -7: right soft key
			if (keyCode == -7) {
				if (AdManager.isAdsEnabled()) {
					AdManager.setBottomFocused(false);
				}
				MenuCanvas.showMenu();
				menu.splash.midlet.showScreen(menu);

			// -1: up
			} else if (keyCode == -1) {
				// Repeated Up presses alternate focus: the first focuses the top banner, the next
				// moves it to the bottom, the next back to the top, and so on.
				if (AdManager.hasTopBanner()) {
					if (!AdManager.isTopFocused()) {
						AdManager.setTopFocused(true);
						AdManager.setBottomFocused(false);
					} else {
						if (!AdManager.isBottomFocused()) {
							AdManager.setBottomFocused(true);
							AdManager.setTopFocused(false);
						}
					}
				}
			// -2: down
			} else if (keyCode == -2) {
				if (AdManager.hasBottomBanner()) {
					if (!AdManager.isBottomFocused()) {
						AdManager.setTopFocused(false);
						AdManager.setBottomFocused(true);
					} else {
						if (!AdManager.isTopFocused()) {
							AdManager.setTopFocused(true);
							AdManager.setBottomFocused(false);
						}
					}
				}
			// -5: fire, -6: left soft key
			} else if (keyCode == -5 || keyCode == -6) {
				if (AdManager.isBottomFocused()) {
					AdManager.openBottomBanner();
				} else if (AdManager.isTopFocused()) {
					AdManager.openTopBanner();
				}

			}
			repaint();
		}
	}
}
