/*
 * Runs the start-up screen. A one-second repaint timer advances a frame counter that shows the
 * logo, then the background, then waits for Images to finish before starting ads and handing over
 * to the main menu. The constructor records the screen size in static fields that the other
 * canvases compare against in sizeChanged, and creates the shared MenuCanvas.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdManager;

public final class SplashCanvas extends Canvas {

    public StartMidlet midlet;
    private Image logoImage;
    private Image backgroundImage;
    private Timer timer;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    private int width = 0;
    private int height = 0;
    private int frame = 0;
    public static MenuCanvas game;

    public SplashCanvas(StartMidlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        width = screenWidth = getWidth();
        height = screenHeight = getHeight();

        try {
            logoImage = Image.createImage("/logo.png");
            backgroundImage = Image.createImage("/background.png");
        } catch (Exception e) {
            System.out.println("In Welcome page Image loading=" + e);
        }

        new Images();
        game = new MenuCanvas(this);

    }

    protected final void showNotify() {
        if (timer == null) {
            timer = new Timer();
            // A fresh Timer is made when stopTimer has cleared the old one. Otherwise the task is
            // added to the existing timer.
            timer.schedule(new RepaintTask(this), 100L, 1000L);
        } else if (timer != null) {
            timer.schedule(new RepaintTask(this), 100L, 1000L);
        }
    }

    protected final void hideNotify() {
        stopTimer();
    }

    protected final void sizeChanged(int w, int h) {
        if (screenWidth == getWidth()) {
            getHeight();
        }
    }

    /**
     * Frames 0-1 show the logo and frames 2-4 the background. From frame 5 the screen is blank
     * until Images.loaded, then the timer stops, ads start and the main menu is shown.
     */
    public final void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, width, height);

        if (frame < 2) {
            g.drawImage(logoImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else if (frame > 4) {
            if (Images.loaded) {
                // The timer is stopped before the hand-over, so it paints no further frames.
                stopTimer();

                if (game != null) {
                    AdManager.start();
                    MenuCanvas.showMenu();
                    midlet.showCanvas(game);
                }
            }
        } else if (frame >= 2) {
            g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            if (frame == 2) {
                // Frame 2 creates another Images instance, after the one the constructor already
                // made.
                new Images();
            }
        }

        frame++;
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // Clearing the reference makes showNotify create a new Timer, because a cancelled
            // java.util.Timer accepts no new tasks.
            timer = null;
        }
    }

    public final void requestRepaint() {
        repaint();
    }
}
