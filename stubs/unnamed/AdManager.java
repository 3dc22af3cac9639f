/*
 * Keeps the ad calls working without any ad behaviour, holding state only in two static fields:
 * the MIDlet set by the constructor, which drops its screen argument, and the exit screen that
 * setExitScreen stores and getExitScreen returns. showExitScreen makes its own argument, not the
 * stored exit screen, current on that MIDlet's Display, so an AdManager must be constructed before
 * it is called. The refresh interval is always 30.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad SDK that the game calls. It serves no ads: every query answers that there is
 * no ad, banner or extra menu entry, the drawing and layout calls do nothing, and the calls that
 * would reach the ad service only print a line naming themselves. It also holds the exit screen
 * that the game hands it, and shows that screen on request.
 */
public final class AdManager {

	private static MIDlet midlet;
	private static Displayable exitScreen;

	public AdManager(MIDlet midlet, Displayable screen) {
		AdManager.midlet = midlet;
	}

	public static void setup(int width, int height, int slots, int timeout) {
	}

	public static void start() {
		System.out.println("AdManager.start");
	}

	public static void pause() {
		System.out.println("AdManager.pause");
	}

	public static void reset() {
		System.out.println("AdManager.reset");
	}

	public static void refreshAds() {
		System.out.println("AdManager.refreshAds");
	}

	/** Seconds between two ad refreshes. */
	public static int getRefreshInterval() {
		return 30;
	}

	public static boolean isEnabled() {
		return false;
	}

	public static boolean isAdsEnabled() {
		return false;
	}

	public static boolean isVisible() {
		return false;
	}

	public static boolean hasAd() {
		return false;
	}

	public static boolean hasTop() {
		return false;
	}

	public static boolean hasBottom() {
		return false;
	}

	public static boolean hasTopBanner() {
		return false;
	}

	public static boolean hasBottomBanner() {
		return false;
	}

	public static boolean hasMoreApps() {
		return false;
	}

	public static boolean hasBackItem() {
		return false;
	}

	public static boolean hasCustomItem() {
		return false;
	}

	public static boolean isRemoveAdsEnabled() {
		return false;
	}

	public static boolean isTopFocused() {
		return false;
	}

	public static boolean isBottomFocused() {
		return false;
	}

	public static boolean isBackFocused() {
		return false;
	}

	public static boolean isMoreAppsFocused() {
		return false;
	}

	public static boolean isTopSelected() {
		return false;
	}

	public static boolean isBottomSelected() {
		return false;
	}

	public static boolean isTopAdSelected() {
		return false;
	}

	public static boolean isBottomAdSelected() {
		return false;
	}

	public static void setFocused(boolean focused) {
	}

	public static void setTopFocused(boolean focused) {
	}

	public static void setBottomFocused(boolean focused) {
	}

	public static void setBackFocus(boolean focused) {
	}

	public static void setMoreAppsFocus(boolean focused) {
	}

	public static void setTopSelected(boolean selected) {
	}

	public static void setBottomSelected(boolean selected) {
	}

	public static Image getTopBanner() {
		return null;
	}

	public static Image getBottomBanner() {
		return null;
	}

	public static void setTopBanner(Image banner, int height) {
	}

	public static void setBottomBanner(Image banner, int height) {
	}

	public static Object getTopPosition() {
		return null;
	}

	public static Object getBottomPosition() {
		return null;
	}

	public static void setTopPosition(Object position, int height) {
	}

	public static void setBottomPosition(Object position, int height) {
	}

	public static Image getFirstSlot() {
		return null;
	}

	public static Image getSecondSlot() {
		return null;
	}

	public static void setFirstSlot(Image slot, int height) {
	}

	public static void setSecondSlot(Image slot, int height) {
	}

	public static String getCustomItemLabel() {
		return null;
	}

	public static String getFreeAppsLabel() {
		return null;
	}

	public static int getBannerHeight() {
		return 0;
	}

	public static void layoutBanners(int width, int height, int top, int bottom) {
	}

	public static void layout(int width, int height, int top, int bottom) {
	}

	public static void setScreenArea(int width, int height, int top, int bottom) {
	}

	public static void drawTopBanner(Graphics g) {
	}

	public static void drawBottomBanner(Graphics g) {
	}

	public static void draw(Graphics g) {
	}

	public static void paintTop(Graphics g) {
	}

	public static void paintBottom(Graphics g) {
	}

	public static void openTopBanner() {
		System.out.println("AdManager.openTopBanner");
	}

	public static void openBottomBanner() {
		System.out.println("AdManager.openBottomBanner");
	}

	public static void openTopAd() {
		System.out.println("AdManager.openTopAd");
	}

	public static void openBottomAd() {
		System.out.println("AdManager.openBottomAd");
	}

	public static void openCustomItem() {
		System.out.println("AdManager.openCustomItem");
	}

	public static void openFreeApps() {
		System.out.println("AdManager.openFreeApps");
	}

	public static void clickTop() {
		System.out.println("AdManager.clickTop");
	}

	public static void clickBottom() {
		System.out.println("AdManager.clickBottom");
	}

	public static Displayable getExitScreen() {
		return exitScreen;
	}

	public static void setExitScreen(Displayable screen) {
		exitScreen = screen;
	}

	public static void showExitScreen(Displayable screen) {
		Display.getDisplay(midlet).setCurrent(screen);
	}
}
