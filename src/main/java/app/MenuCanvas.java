/*
 * Runs the main menu and the two-step game setup on one full-screen canvas, sharing a single
 * ListMenu whose rows change with each step. The static flags mainMenu, modeSelecting and
 * levelSelecting decide what handleAction does with a chosen row. The main list leads to the
 * difficulty list, whose row becomes mode, and then to the piece-count list, whose row becomes
 * sizeLevel and starts PuzzleCanvas. showMenu builds the main rows from the custom-item and
 * remove-ads settings, and handleAction decodes indexes in the same order, so the two must change
 * together. While the canvas is shown, a Timer calls tick every second to repaint and count toward
 * an ad refresh.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.AdManager;

public final class MenuCanvas extends Canvas {
	private Timer timer;

	public SplashCanvas splash;

	/**
	 * Private copies of the canvas size, taken in the constructor, so that the static showMenu can
	 * size the list.
	 */
	private static int screenWidth = 0;

	private static int screenHeight = 0;

	/**
	 * Static so that showMenu, which HelpScreen calls without an instance, can reset the list; it
	 * is created in the constructor, so a MenuCanvas must be constructed before showMenu runs.
	 */
	public static ListMenu menu;

	public PuzzleCanvas puzzle;

	private GameCanvas gameScreen;

	public RecordStorage storage;

	private ScoreboardCanvas scoreScreen;

	private HelpScreen helpScreen;

	/**
	 * These flags are shared by paint, keyPressed and handleAction; handleAction tests mainMenu
	 * before the other two.
	 */
	public static boolean modeSelecting = false;

	public static boolean playing = false;

	public static boolean levelSelecting = false;

	public static boolean mainMenu = true;

	/**
	 * Read by ListMenu.drawMenu to draw buttonBg1 in place of buttonBg behind the list.
	 */
	public static boolean useAltBackground = false;

	/**
	 * Row chosen in the piece-count list, passed to setupBoard together with mode; rows 0 to 2 of
	 * Labels.pieceOptions stand for 9, 16 and 25 pieces.
	 */
	private int sizeLevel = 0;

	/**
	 * Row chosen in the difficulty list, 0 to 2 in Labels.difficulties order.
	 */
	private int mode = 0;

	public Font menuFont;

	public Font boldFont;

	public int cursor = 0;

	private boolean tooSmall;
	
	/**
	 * Counts ticks since the last ad refresh and goes back to zero each time refreshAds runs.
	 */
	private int tickCount;

	public MenuCanvas(SplashCanvas splash) {

		this.splash = splash;

		setFullScreenMode(true);

		screenWidth = getWidth();

		screenHeight = getHeight();

		menuFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

		boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

		menu = new ListMenu();

		storage = new RecordStorage(this);

		puzzle = new PuzzleCanvas(this);

		gameScreen = new GameCanvas(this);

		scoreScreen = new ScoreboardCanvas(this);

		helpScreen = new HelpScreen(this);

		// Registers the exit screen that the Exit rows in handleAction later fetch with
		// getExitScreen.
		AdManager.setExitScreen(new ExitCanvas(this));

	}

	public final void showNotify() {
		startTimer();
	}

	public final void hideNotify() {
		stopTimer();
	}

	/**
	 * The null check keeps repeated calls from starting a second timer; the first tick comes after
	 * 100 ms, then one each second.
	 */
	public final void startTimer() {

		if (timer == null) {

			timer = new Timer();

			timer.schedule(new MenuTickTask(this), 100L, 1000L);
		}
	}

	public final void stopTimer() {
		if (timer != null) {

			timer.cancel();

			// A cancelled java.util.Timer cannot be scheduled again, so the field is cleared and
			// the next startTimer builds a new one.
			timer = null;
		}
	}

	/**
	 * Synchronized because it runs both on the timer thread and from keyPressed, which keeps
	 * tickCount updates from interleaving. Key presses therefore also advance the count: with a
	 * refresh interval of 30, ads refresh after 30 idle seconds, or sooner while keys are pressed.
	 */
	public final synchronized void tick() {
		repaint();
		tickCount++;
		System.out.println("-----------add_count----------"+tickCount);
		if(tickCount>=AdManager.getRefreshInterval()){
			AdManager.refreshAds();
			tickCount=0;
		}
	}

	protected final void sizeChanged(int w, int h) {
		if (SplashCanvas.screenWidth == getWidth() || SplashCanvas.screenHeight == getHeight()) {
			tooSmall = false;
		} else {
			tooSmall = true;
		}
	}

	/**
	 * Rebuilds the main rows in one of four layouts. With both a custom item and remove ads there
	 * are seven rows, with the custom label at 2 and Remove Ads at 3. With only one of them there
	 * are six rows, with that one at 2, and with neither there are five rows. The ads-on and
	 * ads-off branches build the same lists, and here setupMenu gets empty soft-key labels.
	 */
	public static void showMenu() {
		playing = false;

		if (AdManager.isAdsEnabled()) {

			if (!AdManager.hasCustomItem() && AdManager.isRemoveAdsEnabled()) {

				Labels.menuItems = new String[6];
				Labels.menuItems[0] = "Play";
				Labels.menuItems[1] = "Scores";
				Labels.menuItems[2] = "Remove Ads";
				Labels.menuItems[3] = "About";
				Labels.menuItems[4] = "Help";
				Labels.menuItems[5] = "Exit";

				menu.setupMenu(Labels.titles[0], Labels.menuItems, null, screenWidth, screenHeight, "", "");

			} else if (AdManager.hasCustomItem() && AdManager.isRemoveAdsEnabled()) {

				Labels.menuItems = new String[7];
				Labels.menuItems[0] = "Play";
				Labels.menuItems[1] = "Scores";
				Labels.menuItems[2] = AdManager.getCustomItemLabel();
				Labels.menuItems[3] = "Remove Ads";
				Labels.menuItems[4] = "About";
				Labels.menuItems[5] = "Help";
				Labels.menuItems[6] = "Exit";

				menu.setupMenu(Labels.titles[0], Labels.menuItems, null, screenWidth, screenHeight, "", "");

			} else if (AdManager.hasCustomItem() && !AdManager.isRemoveAdsEnabled()) {

				Labels.menuItems = new String[6];
				Labels.menuItems[0] = "Play";
				Labels.menuItems[1] = "Scores";
				Labels.menuItems[2] = AdManager.getCustomItemLabel();
				Labels.menuItems[3] = "About";
				Labels.menuItems[4] = "Help";
				Labels.menuItems[5] = "Exit";

				menu.setupMenu(Labels.titles[0], Labels.menuItems, null, screenWidth, screenHeight, "", "");

			} else if (!AdManager.hasCustomItem() && !AdManager.isRemoveAdsEnabled()) {

				Labels.menuItems = new String[5];
				Labels.menuItems[0] = "Play";
				Labels.menuItems[1] = "Scores";
				Labels.menuItems[2] = "About";
				Labels.menuItems[3] = "Help";
				Labels.menuItems[4] = "Exit";

				menu.setupMenu(Labels.titles[0], Labels.menuItems, null, screenWidth, screenHeight, "", "");

			}

			for (int i = 0; i < Labels.menuItems.length; i++) {

				System.out.println("MENU OPTION SELECTED--i-" + Labels.menuItems[i]);

			}
		} else if (!AdManager.isAdsEnabled()) {
			if (!AdManager.hasCustomItem() && AdManager.isRemoveAdsEnabled()) {

				Labels.menuItems = new String[6];
				Labels.menuItems[0] = "Play";
				Labels.menuItems[1] = "Scores";
				Labels.menuItems[2] = "Remove Ads";
				Labels.menuItems[3] = "About";
				Labels.menuItems[4] = "Help";
				Labels.menuItems[5] = "Exit";

				menu.setupMenu(Labels.titles[0], Labels.menuItems, null, screenWidth, screenHeight, "", "");

			} else if (AdManager.hasCustomItem() && AdManager.isRemoveAdsEnabled()) {

				Labels.menuItems = new String[7];
				Labels.menuItems[0] = "Play";
				Labels.menuItems[1] = "Scores";
				Labels.menuItems[2] = AdManager.getCustomItemLabel();
				Labels.menuItems[3] = "Remove Ads";
				Labels.menuItems[4] = "About";
				Labels.menuItems[5] = "Help";
				Labels.menuItems[6] = "Exit";

				menu.setupMenu(Labels.titles[0], Labels.menuItems, null, screenWidth, screenHeight, "", "");

			} else if (AdManager.hasCustomItem() && !AdManager.isRemoveAdsEnabled()) {

				Labels.menuItems = new String[6];
				Labels.menuItems[0] = "Play";
				Labels.menuItems[1] = "Scores";
				Labels.menuItems[2] = AdManager.getCustomItemLabel();
				Labels.menuItems[3] = "About";
				Labels.menuItems[4] = "Help";
				Labels.menuItems[5] = "Exit";

				menu.setupMenu(Labels.titles[0], Labels.menuItems, null, screenWidth, screenHeight, "", "");

			} else if (!AdManager.hasCustomItem() && !AdManager.isRemoveAdsEnabled()) {

				Labels.menuItems = new String[5];
				Labels.menuItems[0] = "Play";
				Labels.menuItems[1] = "Scores";
				Labels.menuItems[2] = "About";
				Labels.menuItems[3] = "Help";
				Labels.menuItems[4] = "Exit";

				menu.setupMenu(Labels.titles[0], Labels.menuItems, null, screenWidth, screenHeight, "", "");

			}
		}
		// With ads on, focus starts on the top banner and selectedIndex -1 leaves no row
		// highlighted, so a fire press before any other key opens the banner rather than a menu
		// row.
		if (AdManager.isAdsEnabled()) {
			AdManager.setTopFocused(true);
			menu.selectedIndex = -1;

		}
		System.out.println("--------LIST ITEM LENGTH----" + Labels.menuItems.length);
	}

	/**
	 * The list is drawn first, and the clip is reset to the whole canvas before the banners draw
	 * over it.
	 */
	public final void paint(Graphics g) {
		g.setFont(menuFont);
		menu.drawMenu(g);

		g.setClip(0, 0, getWidth(), getHeight());
		if (AdManager.isAdsEnabled()) {
			AdManager.setBottomBanner(AdManager.getBottomBanner(), 23);
			AdManager.setTopBanner(AdManager.getTopBanner(), 23);
			// On the main menu, or when neither selecting flag is set, the last layout argument is
			// the height less 3. In the sub-lists, which are set up with Select and Back labels,
			// it is the height less the font height.
			if(!modeSelecting && !levelSelecting || mainMenu){
				AdManager.layoutBanners(getWidth(), getHeight(), 3,
						getHeight() - 3);
			}else{
			
			AdManager.layoutBanners(getWidth(), getHeight(), 3,
					getHeight() - menuFont.getHeight());
			}
			AdManager.drawBottomBanner(g);
			AdManager.drawTopBanner(g);

		}
	}

	/**
	 * Acts on a row picked with fire or the left soft key. On the main menu, what index means
	 * depends on the same custom-item and remove-ads flags that showMenu used; otherwise it
	 * advances the setup steps.
	 */
	private void handleAction(int index) {
		if (mainMenu) {

			// Seven-row layout: 0 Play, 1 Scores, 2 custom item, 3 Remove Ads, 4 About, 5 Help, 6
			// Exit.
			if (AdManager.hasCustomItem() && AdManager.isRemoveAdsEnabled()) {

				if (index == 0) {
					storage.loadSettings();
					// Play loads the settings first. With no saved game it opens the difficulty
					// list. With RecordStorage.inGame set, it loads the resume options into the
					// list, marks playing and shows the game screen, leaving mainMenu true.
					if (mainMenu && !RecordStorage.inGame) {
						mainMenu = false;
						modeSelecting = true;
						menu.setupMenu(Labels.titles[1], Labels.difficulties, null, screenWidth, screenHeight, "Select",
								"Back");
					} else if (mainMenu && RecordStorage.inGame) {

						playing = true;
						menu.setupMenu(Labels.titles[0], Labels.resumeOptions, null, screenWidth, screenHeight, "Select",
								"Back");
						splash.midlet.showScreen(gameScreen);

					}
				} else if (index == 1) {
					if (AdManager.isAdsEnabled()) {
						AdManager.setTopFocused(true);
					}

					storage.loadScores();
					splash.midlet.showScreen(scoreScreen);
				} else if (index == 2) {
					// After the custom item opens, focus returns to the top banner with no row
					// selected, as showMenu sets it.
					AdManager.openCustomItem();
					if (AdManager.isAdsEnabled()) {
						AdManager.setTopFocused(true);
						menu.selectedIndex = -1;
					}

				} else if (index == 3) {
					// The Remove Ads row calls resetEngine; the About row below it calls
					// pauseEngine and rebuilds the main rows.
					splash.midlet.resetEngine();
				} else if (index == 4) {
					splash.midlet.pauseEngine();
					showMenu();
				} else if (index == 5) {
					// The static scroll state is cleared so the help panel opens at the top.
					// loadText must run before showScreen because HelpScreen paints the panel that
					// loadText builds.
					ScrollPanel.thumbOffset = 0;
					ScrollPanel.scrollPosition = 0;
					if (AdManager.isAdsEnabled()) {
						AdManager.setTopFocused(true);
					}
					helpScreen
							.loadText("     Holi Special Puzzle is an Exciting Game where a picture is cut into pieces randomly, you need to rearrange the pieces to get back the original picture. It has a very simple rule: swap the tiles to restore the image! >      >    - Move and swap a tile with another tile of different row or column. >      >    - To rearrange the picture, you need to swap the image with the help of 2, 4, 6, 8, 5 or Up, Down, Left, Right & Middle keys. >      >    - Place all the pieces into the right places to complete each level. >      >    - There are three modes & each mode contains 9 pieces, 16 pieces & 25 pieces puzzle up to 5 different levels. >      >    - Different image for each level! >      >    - The faster you finish the puzzle,the higher your score. >      >    - The first mode may be a cakewalk with a retreat, but the last two will force you to move strategically and to act very fast... >    ");
					splash.midlet.showScreen(helpScreen);
				} else if (index == 6) {
					// With ads on, the exit screen is shown through AdManager.showExitScreen;
					// otherwise it is set on the display directly.
					if (AdManager.isAdsEnabled()) {
						AdManager.showExitScreen(AdManager.getExitScreen());
					} else {

						splash.midlet.display.setCurrent(AdManager.getExitScreen());
					}

				}

			} else if (AdManager.hasCustomItem() && !AdManager.isRemoveAdsEnabled()) {

				// Six-row layout with the custom item: 0 Play, 1 Scores, 2 custom item, 3 About, 4
				// Help, 5 Exit.
				if (index == 0) {
					storage.loadSettings();
					if (mainMenu && !RecordStorage.inGame) {
						mainMenu = false;
						modeSelecting = true;
						menu.setupMenu(Labels.titles[1], Labels.difficulties, null, screenWidth, screenHeight, "Select",
								"Back");
					} else if (mainMenu && RecordStorage.inGame) {

						playing = true;
						menu.setupMenu(Labels.titles[0], Labels.resumeOptions, null, screenWidth, screenHeight, "Select",
								"Back");
						splash.midlet.showScreen(gameScreen);

					}
				} else if (index == 1) {
					if (AdManager.isAdsEnabled()) {
						AdManager.setTopFocused(true);
					}

					storage.loadScores();
					splash.midlet.showScreen(scoreScreen);
				} else if (index == 2) {
					AdManager.openCustomItem();
					if (AdManager.isAdsEnabled()) {
						AdManager.setTopFocused(true);
						menu.selectedIndex = -1;
					}

				} else if (index == 3) {
					splash.midlet.pauseEngine();
					showMenu();
				} else if (index == 4) {
					ScrollPanel.thumbOffset = 0;
					ScrollPanel.scrollPosition = 0;
					if (AdManager.isAdsEnabled()) {
						AdManager.setTopFocused(true);
					}
					helpScreen
							.loadText("     Holi Special Puzzle is an Exciting Game where a picture is cut into pieces randomly, you need to rearrange the pieces to get back the original picture. It has a very simple rule: swap the tiles to restore the image! >      >    - Move and swap a tile with another tile of different row or column. >      >    - To rearrange the picture, you need to swap the image with the help of 2, 4, 6, 8, 5 or Up, Down, Left, Right & Middle keys. >      >    - Place all the pieces into the right places to complete each level. >      >    - There are three modes & each mode contains 9 pieces, 16 pieces & 25 pieces puzzle up to 5 different levels. >      >    - Different image for each level! >      >    - The faster you finish the puzzle,the higher your score. >      >    - The first mode may be a cakewalk with a retreat, but the last two will force you to move strategically and to act very fast... >    ");
					splash.midlet.showScreen(helpScreen);
				} else if (index == 5) {
					if (AdManager.isAdsEnabled()) {
						AdManager.showExitScreen(AdManager.getExitScreen());
					} else {

						splash.midlet.display.setCurrent(AdManager.getExitScreen());
					}

				}

			} else if (!AdManager.hasCustomItem() && AdManager.isRemoveAdsEnabled()) {

				// Six-row layout with Remove Ads: 0 Play, 1 Scores, 2 Remove Ads, 3 About, 4 Help,
				// 5 Exit.
				if (index == 0) {
					storage.loadSettings();
					if (mainMenu && !RecordStorage.inGame) {
						mainMenu = false;
						modeSelecting = true;
						menu.setupMenu(Labels.titles[1], Labels.difficulties, null, screenWidth, screenHeight, "Select",
								"Back");
					} else if (mainMenu && RecordStorage.inGame) {

						playing = true;
						menu.setupMenu(Labels.titles[0], Labels.resumeOptions, null, screenWidth, screenHeight, "Select",
								"Back");
						splash.midlet.showScreen(gameScreen);

					}
				} else if (index == 1) {
					if (AdManager.isAdsEnabled()) {
						AdManager.setTopFocused(true);
					}

					storage.loadScores();
					splash.midlet.showScreen(scoreScreen);
				} else if (index == 2) {
					splash.midlet.resetEngine();
				} else if (index == 3) {
					splash.midlet.pauseEngine();
					showMenu();
				} else if (index == 4) {
					ScrollPanel.thumbOffset = 0;
					ScrollPanel.scrollPosition = 0;
					if (AdManager.isAdsEnabled()) {
						AdManager.setTopFocused(true);
					}
					helpScreen
							.loadText("     Holi Special Puzzle is an Exciting Game where a picture is cut into pieces randomly, you need to rearrange the pieces to get back the original picture. It has a very simple rule: swap the tiles to restore the image! >      >    - Move and swap a tile with another tile of different row or column. >      >    - To rearrange the picture, you need to swap the image with the help of 2, 4, 6, 8, 5 or Up, Down, Left, Right & Middle keys. >      >    - Place all the pieces into the right places to complete each level. >      >    - There are three modes & each mode contains 9 pieces, 16 pieces & 25 pieces puzzle up to 5 different levels. >      >    - Different image for each level! >      >    - The faster you finish the puzzle,the higher your score. >      >    - The first mode may be a cakewalk with a retreat, but the last two will force you to move strategically and to act very fast... >    ");
					splash.midlet.showScreen(helpScreen);
				} else if (index == 5) {
					if (AdManager.isAdsEnabled()) {
						AdManager.showExitScreen(AdManager.getExitScreen());
					} else {

						splash.midlet.display.setCurrent(AdManager.getExitScreen());
					}

				}

			} else if (index == 0) {
				// Reached only when neither a custom item nor remove ads is on, so the five rows
				// are 0 Play, 1 Scores, 2 About, 3 Help, 4 Exit.
				storage.loadSettings();
				if (mainMenu && !RecordStorage.inGame) {
					mainMenu = false;
					modeSelecting = true;
					menu.setupMenu(Labels.titles[1], Labels.difficulties, null, screenWidth, screenHeight, "Select",
							"Back");
				} else if (mainMenu && RecordStorage.inGame) {

					playing = true;
					menu.setupMenu(Labels.titles[0], Labels.resumeOptions, null, screenWidth, screenHeight, "Select",
							"Back");
					splash.midlet.showScreen(gameScreen);

				}
			} else if (index == 1) {
				if (AdManager.isAdsEnabled()) {
					AdManager.setTopFocused(true);
				}
				storage.loadScores();
				splash.midlet.showScreen(scoreScreen);
			} else if (index == 2) {
				splash.midlet.pauseEngine();
				showMenu();
			} else if (index == 3) {
				ScrollPanel.thumbOffset = 0;
				ScrollPanel.scrollPosition = 0;
				if (AdManager.isAdsEnabled()) {
					AdManager.setTopFocused(true);
				}
				helpScreen
						.loadText("     Holi Special Puzzle is an Exciting Game where a picture is cut into pieces randomly, you need to rearrange the pieces to get back the original picture. It has a very simple rule: swap the tiles to restore the image! >      >    - Move and swap a tile with another tile of different row or column. >      >    - To rearrange the picture, you need to swap the image with the help of 2, 4, 6, 8, 5 or Up, Down, Left, Right & Middle keys. >      >    - Place all the pieces into the right places to complete each level. >      >    - There are three modes & each mode contains 9 pieces, 16 pieces & 25 pieces puzzle up to 5 different levels. >      >    - Different image for each level! >      >    - The faster you finish the puzzle,the higher your score. >      >    - The first mode may be a cakewalk with a retreat, but the last two will force you to move strategically and to act very fast... >    ");
				splash.midlet.showScreen(helpScreen);
			} else if (index == 4) {
				if (AdManager.isAdsEnabled()) {
					AdManager.showExitScreen(AdManager.getExitScreen());
				} else {

					splash.midlet.display.setCurrent(AdManager.getExitScreen());
				}

			}

		} else {
			// Second and third setup steps: choosing Moderate stores mode 1, then choosing 16
			// Pieces stores sizeLevel 1, before the board is built.
			if (modeSelecting && !mainMenu) {

				levelSelecting = true;

				modeSelecting = false;

				this.mode = index;
				menu.setupMenu(Labels.titles[2], Labels.pieceOptions, null, screenWidth, screenHeight, "Select", "Back");

			} else if (levelSelecting && !mainMenu && !AdManager.isTopFocused() && !AdManager.isBottomFocused()) {

				levelSelecting = false;

				// The piece-count row index becomes sizeLevel. Every new game starts at PuzzleCanvas
				// level 0 with timer, score and flags cleared before setupBoard builds the board.
				this.sizeLevel = index;

				PuzzleCanvas.level = 0;
				puzzle.wasHidden = false;
				puzzle.cursorSq = 0;

				puzzle.gameRunning = false;
				puzzle.gameStopped = false;
				puzzle.isCompleted = false;

				puzzle.shufflemode = true;

				PuzzleCanvas.hours = 0;
				PuzzleCanvas.seconds = 0;
				PuzzleCanvas.minutes = 0;

				PuzzleCanvas.score = 0;
				puzzle.gameOver = false;

				// The board image for level 0 is loaded before setupBoard builds the board from
				// sizeLevel and mode.
				puzzle.loadBoardImage(0);
				puzzle.setupBoard(sizeLevel, mode);

				splash.midlet.showScreen(puzzle);

			}
		}
	}

	/**
	 * When ads are on, banner focus is cleared first for every key except fire and the left soft
	 * key. The list then handles the key, the soft keys and fire act, and tick repaints at once.
	 * Nothing happens while tooSmall is set.
	 */
	public final void keyPressed(int keyCode) {
		if (!tooSmall) {

			if (AdManager.isAdsEnabled()) {
				// -5: fire, -6: left soft key
				if ((keyCode != -5) && (keyCode != -6)) {

					AdManager.setBottomFocused(false);
					AdManager.setTopFocused(false);
				}
			}
			menu.handleKey(keyCode);
			switch (keyCode) {
			// right soft key
			case -7:
				// On the main menu the right soft key moves focus to the top banner, or to the
				// bottom one when there is no top banner.
				if (mainMenu) {
					if (AdManager.isAdsEnabled()) {
						if (AdManager.hasTopBanner()) {
							AdManager.setTopFocused(true);
						} else {

							if (AdManager.hasBottomBanner()) {
								AdManager.setBottomFocused(true);
							}
						}
					}
				} else if (!mainMenu && modeSelecting) {

					// Back from the difficulty list. modeSelecting stays set, but handleAction
					// tests mainMenu first, so main-menu rows still act normally.
					mainMenu = true;

					menu.setupMenu(Labels.titles[0], Labels.menuItems, null, screenWidth, screenHeight, "", "");

				} else if (!modeSelecting && levelSelecting) {

					// Back from the piece-count list to the difficulty list, restarting the timer
					// if it was stopped.
					playing = false;

					modeSelecting = true;

					menu.setupMenu(Labels.titles[1], Labels.difficulties, null, screenWidth, screenHeight, "Select",
							"Back");
					startTimer();

				}
				break;
			// left soft key
			case -6:
				// A row acts only when no banner has focus; otherwise the focused banner opens,
				// with the top banner checked first.
				if ((!AdManager.isTopFocused()) && (!AdManager.isBottomFocused())) {
					handleAction(menu.selectedIndex);
				} else {
					if (AdManager.isAdsEnabled()) {
						if (AdManager.isTopFocused()) {
							AdManager.openTopBanner();

						} else if (AdManager.isBottomFocused()) {
							AdManager.openBottomBanner();
						}

					}

				}
				break;

			// fire
			case -5:
				if ((!AdManager.isTopFocused()) && (!AdManager.isBottomFocused())) {
					handleAction(menu.selectedIndex);
				} else {
					if (AdManager.isAdsEnabled()) {
						if (AdManager.isTopFocused()) {
							AdManager.openTopBanner();

						} else if (AdManager.isBottomFocused()) {
							AdManager.openBottomBanner();
						}

					}

				}
				break;
			}
			tick();
		}
	}

}
