/*
 * Shows the high score table that RecordStorage.loadScores leaves in its static arrays, one name
 * and score per row over the background image, with ad banners and a Back label. Keys -1 and -2
 * move the ad selection between the top and bottom banners. The select keys click the selected
 * banner, and -7 goes back to the menu. Showing and hiding the canvas starts and stops the shared
 * game timer.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.AdManager;

public final class ScoreboardCanvas extends Canvas {

    private MenuCanvas game;
    private int screenWidth = 0;
    private int screenHeight = 0;
    private boolean layoutDirty;
    private Font font;
    private boolean atTop = false;
    private boolean atBottom = true;
    private boolean canScrollDown = true;
    private boolean canScrollUp = false;

    public ScoreboardCanvas(MenuCanvas game) {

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
        // Same rule as GameCanvas: input stays on while either dimension matches the size
        // SplashCanvas recorded. Here keyPressed still repaints before ignoring the key.
        if (SplashCanvas.screenWidth == getWidth() || SplashCanvas.screenHeight == getHeight()) {
            layoutDirty = false;
        } else {
            layoutDirty = true;
        }
    }

    public final void paint(Graphics g) {
         // Any exception, such as scores not yet loaded, ends the paint early without drawing the
         // rest.
         try {
        g.setFont(game.boldFont);
        g.setColor(0x000000);
        g.fillRect(0, 0, screenWidth, screenHeight);
        int lineHeight = game.boldFont.getHeight();
        if (Images.background != null) {
            g.drawImage(Images.background, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        g.setColor(255, 255, 255);
        g.setColor(0x000000);
        for (int i = 0; i < RecordStorage.scores.length; i++) {
            // Row i sits at screenHeight/5 plus (2i + 1) line heights. With a 320 px screen and 16
            // px lines, rows land at 80, 112, 144 and so on, leaving one blank line between
            // entries.
            g.drawString(RecordStorage.names[i], 0, i * lineHeight + screenHeight/5 + (i + 1) * lineHeight, Graphics.TOP | Graphics.LEFT);
            g.drawString(String.valueOf(RecordStorage.scores[i]), screenWidth, i * lineHeight+ screenHeight/5 + (i + 1) * lineHeight, Graphics.TOP | Graphics.RIGHT);
        }
         if (AdManager.isEnabled()) {
            AdManager.setBottomPosition(AdManager.getBottomPosition(), 23);
            AdManager.setTopPosition(AdManager.getTopPosition(), 23);
            g.setClip(0, 0, getWidth(), getHeight());
            // Passes 2 for the top value where GameCanvas passes the font height plus 1.
            AdManager.layout(getWidth(), getHeight() , 2 , getHeight()-font.getHeight() );
            AdManager.paintBottom(g);
            AdManager.paintTop(g);
        }
        g.setColor(0x000000);
        // The Back label answers key -7.
        g.drawString("Back", screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
        g.setFont(game.menuFont);
          } catch (Exception e) {
            return;
        }
    }

    public final void keyPressed(int keyCode) {
        if (layoutDirty) {
            repaint();
            return;
        }
        switch (keyCode) {
            case -7:
                if (AdManager.isEnabled()) {
                    AdManager.setBottomSelected(false);
                }
                MenuCanvas.showMenu();
                game.splash.midlet.showScreen(game);
                break;
		case -6:
        case -5:
            // The top banner is clicked first when both report selected.
            if(AdManager.isTopSelected()) {
                AdManager.clickTop();
            } else if (AdManager.isBottomSelected()) {
                AdManager.clickBottom();
            }
            break;
        case -2:
           System.out.println("-------isbottom------"+ atBottom+"---istop---"+atTop);
            if (AdManager.isEnabled()) {
                // atBottom and atTop alternate, so successive -2 presses select the bottom banner,
                // then the top, then the bottom again. A press does nothing when the banner it
                // would select is absent.
                if (atBottom) {
                    if (AdManager.hasBottom()) {
                        AdManager.setBottomSelected(true);
                        AdManager.setTopSelected(false);
                        atBottom = false;
                        atTop = true;
                    }
                } else if (atTop) {
                    if (AdManager.hasTop()) {
                        AdManager.setBottomSelected(false);
                        AdManager.setTopSelected(true);
                        atBottom = true;
                        atTop = false;
                    }
                }
            }
            break;

        case -1:
            if (AdManager.isEnabled()) {
                   // -1 alternates through its own pair of flags and selects the top banner first.
                   // It does not update atBottom or atTop, so the two keys can disagree about
                   // which banner comes next.
                   if (canScrollDown) {
                    AdManager.setTopSelected(true);
                    AdManager.setBottomSelected(false);
                    canScrollDown = false;
                    canScrollUp = true;
                } else if (canScrollUp) {
                    canScrollDown = true;
                    canScrollUp = false;
                    AdManager.setTopSelected(false);
                    AdManager.setBottomSelected(true);
                }
            }
            break;

        }
        repaint();
    }
}
