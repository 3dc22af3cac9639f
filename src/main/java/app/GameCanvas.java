/*
 * Draws the menu held by MenuCanvas.menu, with ad banners over it when AdManager is enabled, and
 * turns key presses into menu moves, ad clicks and two menu actions, continue and new game.
 * Continue restores the saved game from RecordStorage into game.puzzle and shows it. New game
 * wipes the saved settings and opens mode selection. Showing and hiding the canvas starts and
 * stops the shared game timer, and keys are ignored while sizeChanged has set layoutDirty.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.AdManager;

public final class GameCanvas extends Canvas {

    private MenuCanvas game;
    private int screenWidth = 0;
    private int screenHeight = 0;
    private boolean layoutDirty;
    private Font font;

    public GameCanvas(MenuCanvas game) {
        this.game = game;
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();

        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);


    }

    public final void showNotify() {
        game.startTimer();
    }

    public final void hideNotify() {
        game.stopTimer();
    }

    protected final void sizeChanged(int w, int h) {
        // Input stays on when either dimension still matches the size SplashCanvas recorded at
        // start, and goes off only when both differ. With a 240x320 start, 240x400 keeps it on and
        // 320x240 turns it off.
        if (SplashCanvas.screenWidth == getWidth() || SplashCanvas.screenHeight == getHeight()) {
            layoutDirty = false;
        } else {
            layoutDirty = true;
        }
    }

    public final void paint(Graphics g) {
        MenuCanvas.menu.drawMenu(g);

        if (AdManager.isEnabled()) {
            AdManager.setBottomPosition(AdManager.getBottomPosition(), 23);
            AdManager.setTopPosition(AdManager.getTopPosition(), 23);
            // Resetting the clip to the whole canvas lets the banners draw wherever drawMenu left
            // the clip.
            g.setClip(0, 0, getWidth(), getHeight());
            AdManager.layout(getWidth(), getHeight() , font.getHeight() + 1 , getHeight()-font.getHeight() );
            AdManager.paintBottom(g);
            AdManager.paintTop(g);
        }
    }

    private void handleMenuAction(int action) {
        game.cursor = 0;
        switch (action) {
            case 0:
                // Continue game
                game.storage.loadSettings();
                // A resumable save restores only level, board size and difficulty, and starts with
                // shufflemode on. The saved cells are not copied here.
                if (RecordStorage.resumable) {
                    PuzzleCanvas.level = RecordStorage.level;
                    game.puzzle.gameRunning = true;
                    game.puzzle.gameStopped = false;
                    game.puzzle.shufflemode = true;
                    game.puzzle.isCompleted = false;
                    game.puzzle.loadBoardImage(RecordStorage.level);
                    game.puzzle.setupBoard(RecordStorage.boardSize, RecordStorage.difficulty);
                    game.puzzle.shuffle();
                    game.puzzle.startTimer();
                    game.splash.midlet.showScreen(game.puzzle);
                } else if (!RecordStorage.resumable) {
                    game.puzzle.gameRunning = true;
                    game.puzzle.gameStopped = false;
                    game.puzzle.shufflemode = false;
                    PuzzleCanvas.level = RecordStorage.level;
                    game.puzzle.loadBoardImage(RecordStorage.level);
                    game.puzzle.setupBoard(RecordStorage.boardSize, RecordStorage.difficulty);
                    int rows = 0;
                    int cols = 0;
                    // boardSize 0, 1 and 2 map to 3x3, 4x4 and 5x5, the same mapping loadSettings
                    // uses to read RecordStorage.board. Any other value copies nothing.
                    if (RecordStorage.boardSize == 0) {
                        rows = 3;
                        cols = 3;
                    } else if (RecordStorage.boardSize == 1) {
                        rows = 4;
                        cols = 4;
                    } else if (RecordStorage.boardSize == 2) {
                        rows = 5;
                        cols = 5;
                    }

                    for (int i = 0; i < rows; i++) {
                        for (int j = 0; j < cols; j++) {
                          game.puzzle.cellValues[i][j] = RecordStorage.board[i][j];
                          game.puzzle.verifyValues[i][j] = RecordStorage.board[i][j];
                        }
                    }
                    game.puzzle.shuffle();
                    game.puzzle.startTimer();
                    game.splash.midlet.showScreen(game.puzzle);
                }
                if (AdManager.isEnabled()) {
                    AdManager.setTopSelected(true);
                }
                break;

            case 1:
                // New game - reset to mode selection
                MenuCanvas.playing = false;
                MenuCanvas.mainMenu = false;
                MenuCanvas.modeSelecting = true;
                // A 3x3 all-zero board matches the boardSize 0 written beside it, so loadSettings
                // reads back exactly nine cells.
                int[][] emptyBoard = new int[3][3];
                for (int row = 0; row < 3; row++) {
                    for (int col = 0; col < 3; col++) {
                        emptyBoard[row][col] = 0;
                    }
                }
                if (AdManager.isEnabled()) {
                    AdManager.setTopSelected(true);
                }
                // Writes gameState and continueState as false and difficulty, boardSize and level
                // as 0, so a later continue takes the non-resumable branch.
                game.storage.saveSettings(false, false, 0, 0, 0, emptyBoard);
                MenuCanvas.menu.setupMenu(Labels.titles[1], Labels.difficulties, null, screenWidth, screenHeight, "Select", "Back");
                game.splash.midlet.showScreen(game);
                break;
        }
    }

    public final void keyPressed(int keyCode) {
        if (layoutDirty) {
            return;
        }
        if (AdManager.isEnabled()) {
            // Any key other than the two select keys, -5 and -6, clears both ad selections.
            if(keyCode != -5 && keyCode != -6) {
               AdManager.setBottomSelected(false);
               AdManager.setTopSelected(false);
            }
        }

        // handleKey sees every key first, -5 and -6 included, so handleMenuAction reads
        // selectedIndex after the menu has handled the key.
        MenuCanvas.menu.handleKey(keyCode);
        switch (keyCode) {
            // -7 returns to the main menu from any state, clearing the mode and level selection
            // flags and leaving both soft key labels empty.
            case -7:
                 MenuCanvas.mainMenu = true;
                 MenuCanvas.modeSelecting = false;
                 MenuCanvas.levelSelecting = false;
                MenuCanvas.menu.setupMenu(Labels.titles[0], Labels.menuItems, null, screenWidth, screenHeight, "", "");
                game.splash.midlet.showScreen(game);
                break;

            case -6:
            case -5:
                // A selected ad takes the select key, and nothing happens if ads are disabled. The
                // menu action runs only when neither ad is selected.
                if (AdManager.isBottomSelected() || AdManager.isTopSelected()) {
                    if(AdManager.isEnabled()) {
                        if (AdManager.isBottomSelected()) {
                            AdManager.clickBottom();
                        }
                        else if (AdManager.isTopSelected()) {
                            AdManager.clickTop();
                        }
                    }
                } else {
                    handleMenuAction(MenuCanvas.menu.selectedIndex);
                }
                break;
        }
        repaint();
    }
}
