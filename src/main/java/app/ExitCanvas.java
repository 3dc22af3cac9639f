/*
 * Shows a full-screen exit confirmation with the message and three buttons (Ok, Cancel, Free Apps)
 * drawn over a background image centred on the screen. The constructor loads the image and reads
 * the screen size, and paint places every element relative to that image. keyPressed moves the
 * highlighted button with wrap-around and repaints. A select key acts on the highlighted button:
 * it ends the MIDlet, returns to the menu canvas, or opens the free-apps page through AdManager.
 */
package app;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdManager;

public final class ExitCanvas extends Canvas{
	
	private MenuCanvas game;
	private Image exitImage;
	private int screenWidth;
	private int screenHeight;
	
	//font style
	private Font headerFont;
	private Font selectedButtonFont;
	private Font buttonFont;
	
	private String exitMessage;
	/**
	 * Index into buttonLabels, kept in 0..2 by the wrap-around in keyPressed.
	 */
	private int selectedButton;
	private String[] buttonLabels;
	
	
	public ExitCanvas(MenuCanvas game){
		this.headerFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
		this.selectedButtonFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		this.buttonFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		this.exitMessage="Do you really want to exit?";
		this.selectedButton = 0;
		this.buttonLabels = new String[] { "Ok","Cancel", "Free Apps" };
		
		
		this.game = game;
		
		// Full-screen mode is switched on before getWidth and getHeight are read, so the stored
		// size covers the whole screen and not a smaller area.
		this.setFullScreenMode(true);
		
		this.screenWidth = getWidth();
		this.screenHeight = getHeight();
		
		try {
			exitImage = Image.createImage("/exitScreen.png");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void paint(Graphics g) {
		
		//clear screen
		g.setColor(0);
		g.fillRect(0,0,screenWidth,screenHeight);
		
		//draw exit background
		int imageY = (screenHeight / 2 - this.exitImage.getHeight() / 2);
		g.drawImage(exitImage, screenWidth / 2, imageY, Graphics.HCENTER | Graphics.TOP);

		//draw header
		g.setColor(0);
		g.setFont(headerFont);
		int dy = imageY + 2; //drawing y-Pointer
		g.setColor(255, 255, 255);
		g.drawLine(0, dy + this.headerFont.getHeight() + 1, screenWidth, dy
				+ this.headerFont.getHeight() + 1);
		g.setColor(0);
		int headerheight = dy+(this.headerFont.getHeight() + 2);
		dy = headerheight + this.buttonFont.getHeight() / 2;

		//draw body
		g.setFont(buttonFont);
		g.drawString(exitMessage, screenWidth / 2, dy , Graphics.HCENTER | Graphics.TOP);
		
		//draw bottom buttons
		dy += this.selectedButtonFont.getHeight() / 2;
		int baseY = 0;
		g.setColor(255, 255, 255);
		g.drawLine(0, dy + this.selectedButtonFont.getHeight() + 1,
				screenWidth, dy + this.selectedButtonFont.getHeight() + 1);
		// The button row sits two selected-font heights above the image's bottom edge, e.g. (160 +
		// 100) - 2*15 = 230.
		baseY = (screenHeight / 2 + this.exitImage.getHeight() / 2)
				- (this.selectedButtonFont.getHeight() << 1);
		int buttonHeight = this.selectedButtonFont.getHeight() + 4;
		int buttonMargin = 5;
		// Every button gets the width of the "Free Apps" label plus 4, so all three are the same
		// size.
		int buttonWidth = this.selectedButtonFont.stringWidth(buttonLabels[2]) + 4;
		for (int i = 0; i < buttonLabels.length; i++) {
			if (selectedButton == i) {
				g.setFont(selectedButtonFont);
				g.setColor(255, 255, 255);
				// Button x is margin + width*i + 2*i, a 2-pixel gap per index; with width 60 the
				// third button (i = 2) starts at 5 + 120 + 4 = 129.
				g.fillRoundRect(buttonMargin + buttonWidth * i + (i << 1),
						baseY - 2, buttonWidth, buttonHeight, 5, 5);
				g.setColor(0);
				// draw label for active button
				int labelOffset = (buttonWidth / 2 - this.selectedButtonFont
						.stringWidth(buttonLabels[i]) / 2);
				g.drawString(buttonLabels[i], buttonMargin + labelOffset + buttonWidth
						* i + (i << 1), baseY, Graphics.LEFT | Graphics.TOP);
			} else {
				g.setFont(buttonFont);
				g.setColor(0x333333);
				g.fillRoundRect(buttonMargin + buttonWidth * i + (i << 1),
						baseY - 2, buttonWidth, buttonHeight, 5, 5);
				g.setColor(0xffffff);
				int labelOffset = (buttonWidth / 2 - buttonFont
						.stringWidth(buttonLabels[i]) / 2);
				g.drawString(buttonLabels[i], buttonMargin + labelOffset + buttonWidth
						* i + (i << 1), baseY, Graphics.LEFT | Graphics.TOP);
			}
		}	

	}

	protected final void keyPressed(int keyCode) {
		switch (keyCode){
		// These four codes move right, wrapping from the last button to the first; the next group
		// moves left and wraps from 0 to 2.
		case -4:
		case -2:
		case Canvas.KEY_NUM6:
		case Canvas.KEY_NUM8:
			this.selectedButton ++;
			if(selectedButton>buttonLabels.length-1)
				selectedButton = 0;
			break;
		case -3:
		case -1:
		case Canvas.KEY_NUM2:
		case Canvas.KEY_NUM4:
			this.selectedButton --;
			if(selectedButton<0)
				selectedButton = buttonLabels.length-1;
			break;
		case -6:
		case -5:
		case Canvas.KEY_NUM5:
			switch(selectedButton){
				case 0: //Exit
					// StartMidlet.destroyApp calls notifyDestroyed, which ends the application.
					game.splash.midlet.destroyApp(true);
					break;
				case 1: //Cancel
					// Resetting to Ok means the dialog opens with Ok highlighted the next time it
					// is shown.
					selectedButton = 0;
					MenuCanvas.showMenu();
					game.splash.midlet.showCanvas(game);
					break;
				case 2: //Free Apps
					AdManager.openFreeApps();
					break;
			}			
			break;
		}
		// Repaints after every key, including keys that match no case.
		this.repaint();
	}
}
