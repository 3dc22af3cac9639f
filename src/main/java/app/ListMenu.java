/*
 * Draws and drives a scrolling list menu, or a small popup list, onto a Graphics that the caller
 * supplies. setupMenu must run before list-mode drawing or key handling, because it sets the
 * items, the sizes and the starting scroll. showPopup switches to popup mode, and the next
 * setupMenu switches back. drawMenu and handleKey share selectedIndex, scrollY (the pixel y of the
 * first row) and scrollCounter (the number of rows scrolled past the top). While AdManager is
 * enabled, selectedIndex can also reach items.length (back entry) and items.length + 1 (more-apps
 * entry), and handleKey keeps AdManager's focus flags in step with those two entries.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdManager;

public final class ListMenu {

	private Font smallFont;
	private Font boldFont;

	private String items[];
	private Image icons[] = null;

	/**
	 * Public and read by callers. It is -1 when nothing is highlighted, which setupMenu sets while
	 * ads are enabled.
	 */
	public int selectedIndex = 0;
	/**
	 * Row pitch in pixels: the menu bar image height plus 3.
	 */
	private int itemHeight = 0;

	private int baseOffset = 0;

	private String header = " ";

	private String rightLabel = " ";
	private String leftLabel = " ";

	/**
	 * Number of rows that fit between contentTop and the menu bottom, minus one. A down key
	 * scrolls once selectedIndex reaches maxVisibleItems + scrollCounter.
	 */
	private int maxVisibleItems = 0;

	/**
	 * Row j is drawn at scrollY + itemHeight*j + textTopOffset, so lowering scrollY moves the
	 * whole list up.
	 */
	private int scrollY = 0;

	private boolean popupMode = false;

	private int menuHeight;
	private int menuWidth;
	private int scrollCounter = 0;

	/**
	 * Top edge of the clip region for the rows, and the lower limit scrollY is clamped to when the
	 * list wraps back to the top.
	 */
	private int contentTop = 0;

	private int menuX;
	private int textX = 0;

	//popup menu used items
	private String[] popupItems;
	private int popupX = 0;
	private int popupY = 0;
	private String popupTitle = "";
	private String popupSample = "";
	private int popupItemCount = 0;
	private int popupMaxWidth = 0;

	public ListMenu() {
		smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	}
	/**
	 * Extra vertical offset added to every row; drawMenu sets it to 18 each time it runs.
	 */
	private int textTopOffset;
	public final void showPopup(String title,String[] itemlist,int x,int y){
		popupMode = true;
		popupItems = itemlist;
		popupTitle = title;
		popupX = 0;
		// popupY is the popup's bottom edge: drawMenu stacks the title row and the item rows
		// upward from it.
		popupY = y;

		popupItemCount = popupItems.length;

		for(int i=0;i<popupItemCount;i++){
			if(popupItems[i].length()>popupMaxWidth){
				popupMaxWidth = popupItems[i].length();
				popupSample = popupItems[i];
			}
		}
		if(popupMaxWidth<popupTitle.length()){
			popupMaxWidth = popupTitle.length();
			popupSample = popupTitle;
		}
		// The width drawMenu uses is the title followed by eight spaces, measured in smallFont.
		popupMaxWidth = popupTitle.length()+8;
		popupSample = popupTitle+"        ";

		// A new popup always starts on its first item.
		selectedIndex = 0;

	}
	public final void setupMenu(String name, String[] _items,
			Image[] _icons, int width, int height, String leftKey,
			String rightKey) {
		popupMode = false;

		header = name;
		items = _items;
		icons = null;
		menuWidth = width;
		menuHeight = height;
		rightLabel = rightKey;
		leftLabel = leftKey;

		if(icons!=null){
			if (Images.menuBar != null) {

				if (Images.menuBar.getHeight() > icons[0].getHeight()) {
					itemHeight = Images.menuBar.getHeight();
					contentTop = itemHeight;
				} else {
					itemHeight = icons[0].getHeight();
					contentTop = itemHeight;
				}
			} else {
				itemHeight = icons[0].getHeight();
				contentTop = itemHeight;

			}
		} else {
			// Here the row pitch comes from Images.menuBar, so that image must be loaded, and
			// content starts a tenth of the way down the menu.
			itemHeight = Images.menuBar.getHeight();
			contentTop = menuHeight / 10;

		}
		itemHeight += 3;
		// Example: height 320, contentTop 32 and a 30-pixel bar give itemHeight 33, then (320 -
		// 32) / 33 = 8, minus 1 = 7 visible rows.
		maxVisibleItems = (menuHeight - contentTop) / itemHeight;
		maxVisibleItems -= 1;

		selectedIndex = 0;
		menuX = 27;

		// Places the list around the middle using integer division, e.g. 5 items: 160 - (33*2 +
		// 33) = 61.
		scrollY = menuHeight / 2 - (itemHeight * (items.length / 2)+itemHeight) ;
		scrollCounter = 0;
		textX = menuX + 8;

		// With ads enabled no list item starts highlighted, and AdManager's more-apps entry takes
		// the focus.
		if (AdManager.isEnabled()) {
			selectedIndex = -1;
			AdManager.setMoreAppsFocus(true);
		} else {
			selectedIndex = 0;
		}

	}

	public final void drawMenu(Graphics g) {

		textTopOffset = 18;
		try{
			// Popup mode draws only the popup, over whatever the caller has already painted; list
			// mode repaints the whole menu.
			if(popupMode){
				g.setFont(boldFont);
				g.setColor(255,255,255);//TO DRAW BOX
				// The box is popupItemCount + 1 rows tall (a title row plus one per item) and ends
				// at popupY.
				g.fillRect(popupX,popupY-smallFont.getHeight()*(popupItemCount+1),smallFont.stringWidth(popupSample) ,smallFont.getHeight()*(popupItemCount+1));
				g.setColor(255, 0, 51);//HEADER _RECT
				g.fillRect(popupX , popupY-smallFont.getHeight()*(popupItemCount+1), smallFont.stringWidth(popupSample) ,smallFont.getHeight());
				g.setColor(0);
				g.drawString(popupTitle,popupX,popupY-smallFont.getHeight()*(popupItemCount+1),Graphics.TOP|Graphics.LEFT);
				// Items start one row below the title row, so the last item ends exactly at
				// popupY.
				int firstRowY = popupY-(smallFont.getHeight()*popupItems.length);

				for(int q=0;q<popupItems.length;q++)
				{
					if(selectedIndex == q)
					{
						g.setColor(208, 32, 144);//_TO DRAW BOX
						g.fillRect(popupX,firstRowY+(q*smallFont.getHeight()),smallFont.stringWidth(popupSample), smallFont.getHeight());//TO DRAW BOX
						g.setColor(0,0,255);
						g.drawString(popupItems[q], popupX, firstRowY+(q*smallFont.getHeight()), Graphics.TOP|Graphics.LEFT);
					}else{

						g.setColor(255,102,255);//_TO DRAW BOX
						g.fillRect(popupX,firstRowY+(q*smallFont.getHeight()),smallFont.stringWidth(popupSample), smallFont.getHeight());
						g.setColor(0,0,255);
						g.drawString(popupItems[q], popupX, firstRowY+(q*smallFont.getHeight()), Graphics.TOP|Graphics.LEFT);
					}
				}

				g.setFont(smallFont);
			} // end popupenabled

			if (!popupMode) {
				g.setFont(smallFont);
				g.setColor(0, 102, 255);
				g.fillRect(0, 0, menuWidth, menuHeight);

				if (Images.background != null) {
					g.drawImage(Images.background, 0, 0, Graphics.TOP|Graphics.LEFT);
				}

				//title bar
				g.setFont(boldFont);
				g.setColor(255, 0, 255);
				g.fillRect(0, 0, menuWidth, boldFont.getHeight());
				g.setColor(0);
				g.setFont(boldFont);
				g.drawString(header, menuWidth / 2, 0, Graphics.HCENTER | Graphics.TOP);

				g.setFont(smallFont);
				// Clips to the content area so rows scrolled above contentTop are hidden; the
				// soft-key bar below resets the clip to the full menu.
				g.setClip(menuX, contentTop, menuWidth, menuHeight);

				// MenuCanvas.useAltBackground chooses which of the two button background images
				// goes behind the rows.
				if (!MenuCanvas.useAltBackground) {
					g.drawImage(Images.buttonBg, menuWidth / 2, menuHeight / 2 - 2,
							Graphics.HCENTER | Graphics.VCENTER);
				}
				if (MenuCanvas.useAltBackground) {
					g.drawImage(Images.buttonBg1, menuWidth / 2, menuHeight / 2 - 2,
							Graphics.HCENTER | Graphics.VCENTER);
				}

				// Increases once per item, so it always equals i in this loop.
				int j = 0; // row counter used for placing menu items
				for (int i = 0; i < items.length; i++) {
					// The highlighted row gets the menuBar image. Its text offsets differ
					// depending on whether the ad is visible (-1 or +6 pixels).
					if (selectedIndex == i) {
						if (AdManager.isEnabled() && AdManager.isVisible()) {
							if (Images.menuBar != null) {
								g.drawImage(Images.menuBar, menuX + 6, scrollY + itemHeight * j + textTopOffset, Graphics.TOP|Graphics.LEFT);
							} else {
								g.setColor(255, 51, 102);
								g.fillRoundRect(menuX, scrollY + itemHeight * j + textTopOffset, g.getClipWidth(), itemHeight, 15, 15);
							}

							if (icons != null && icons[i] != null) {
								g.drawImage(icons[i], menuX + 5, scrollY + itemHeight * j + textTopOffset, Graphics.TOP|Graphics.LEFT);
								// Narrows the clip past the icon while the label is drawn, then
								// restores the content clip.
								g.setClip(icons[i].getWidth() + 8, contentTop, menuWidth, menuHeight);
								// The free-apps item is drawn in red, every other label in black
								// or blue.
								if (items[i].equals(AdManager.getFreeAppsLabel())) {
									g.setColor(255, 0, 0);
								} else {
									g.setColor(0);
								}
								g.drawString(items[i], textX + icons[i].getWidth() + 3,
										scrollY + itemHeight * j + (itemHeight / 5) + textTopOffset, Graphics.TOP|Graphics.LEFT);
								g.setClip(menuX, contentTop, menuWidth, menuHeight);
							} else {
								if (items[i].equals(AdManager.getFreeAppsLabel())) {
									g.setColor(255, 0, 0);
								} else {
									g.setColor(0, 0, 255);
								}
								g.drawString(items[i], menuWidth / 2, scrollY + itemHeight * j + (itemHeight / 5) + textTopOffset - 1,
										Graphics.HCENTER | Graphics.TOP);
							}
						} else {
							if (Images.menuBar != null) {
								g.drawImage(Images.menuBar, menuX + 6, scrollY + itemHeight * j + textTopOffset, Graphics.TOP|Graphics.LEFT);
							} else {
								g.setColor(255, 51, 102);
								g.fillRoundRect(menuX, scrollY + itemHeight * j + textTopOffset, g.getClipWidth(), itemHeight, 15, 15);
							}

							if (icons != null && icons[i] != null) {
								g.drawImage(icons[i], menuX + 5, scrollY + itemHeight * j + textTopOffset, Graphics.TOP|Graphics.LEFT);
								g.setClip(icons[i].getWidth() + 8, contentTop, menuWidth, menuHeight);
								if (items[i].equals(AdManager.getFreeAppsLabel())) {
									g.setColor(255, 0, 0);
								} else {
									g.setColor(0);
								}
								g.drawString(items[i], textX + icons[i].getWidth() + 3,
										scrollY + itemHeight * j + (itemHeight / 5) + textTopOffset + 6, Graphics.TOP|Graphics.LEFT);
								g.setClip(menuX, contentTop, menuWidth, menuHeight);
							} else {
								if (items[i].equals(AdManager.getFreeAppsLabel())) {
									g.setColor(255, 0, 0);
								} else {
									g.setColor(0, 0, 255);
								}
								g.drawString(items[i], menuWidth / 2, scrollY + itemHeight * j + (itemHeight / 5) + textTopOffset,
										Graphics.HCENTER | Graphics.TOP);
							}
						}
					} else if (AdManager.isEnabled() && AdManager.isVisible()) {
						// Ordinary rows use menuBar1. While the ad is visible, the free-apps row
						// also gets the moreApps image laid over its bar.
						if (Images.menuBar1 != null) {
							g.drawImage(Images.menuBar1, menuX + 6, scrollY + itemHeight * j + textTopOffset, Graphics.TOP|Graphics.LEFT);
							if (items[i].equals(AdManager.getFreeAppsLabel())) {
								g.drawImage(Images.moreApps, menuX + 6, scrollY + itemHeight * j + textTopOffset, Graphics.TOP|Graphics.LEFT);
							}
						} else {
							g.setColor(255, 100, 100);
							g.fillRoundRect(menuX, scrollY + itemHeight * j + textTopOffset, g.getClipWidth(), itemHeight, 15, 15);
						}

						if (icons != null && icons[i] != null) {
							g.drawImage(icons[i], menuX + 5, scrollY + itemHeight * j + textTopOffset, Graphics.TOP|Graphics.LEFT);
							if (items[i].equals(AdManager.getFreeAppsLabel())) {
								g.setColor(255, 0, 0);
							} else {
								g.setColor(0);
							}
							// Only unselected rows with an icon are shortened by truncateLabel.
							g.drawString(truncateLabel(items[i]), menuX + icons[i].getWidth() + 8,
									scrollY + itemHeight * j + (itemHeight / 5) + textTopOffset, Graphics.TOP|Graphics.LEFT);
						} else {
							if (items[i].equals(AdManager.getFreeAppsLabel())) {
								g.setColor(255, 0, 0);
							} else {
								g.setColor(0);
							}
							g.drawString(items[i], menuWidth / 2, scrollY + itemHeight * j + (itemHeight / 5) + textTopOffset - 1,
									Graphics.HCENTER | Graphics.TOP);
						}
					} else {
						if (Images.menuBar1 != null) {
							// When no ad is shown, ordinary bars sit 5 pixels lower than their
							// rows.
							g.drawImage(Images.menuBar1, menuX + 6, scrollY + itemHeight * j + textTopOffset + 5, Graphics.TOP|Graphics.LEFT);
						} else {
							g.setColor(255, 100, 100);
							g.fillRoundRect(menuX, scrollY + itemHeight * j + textTopOffset, g.getClipWidth(), itemHeight, 15, 15);
						}

						if (icons != null && icons[i] != null) {
							g.drawImage(icons[i], menuX + 5, scrollY + itemHeight * j + textTopOffset, Graphics.TOP|Graphics.LEFT);
							if (items[i].equals(AdManager.getFreeAppsLabel())) {
								g.setColor(255, 0, 0);
							} else {
								g.setColor(0);
							}
							g.drawString(truncateLabel(items[i]), menuX + icons[i].getWidth() + 8,
									scrollY + itemHeight * j + (itemHeight / 5) + textTopOffset, Graphics.TOP|Graphics.LEFT);
						} else {
							if (items[i].equals(AdManager.getFreeAppsLabel())) {
								g.setColor(255, 0, 0);
							} else {
								g.setColor(0);
							}
							g.drawString(items[i], menuWidth / 2, scrollY + itemHeight * j + (itemHeight / 5) + textTopOffset + 4,
									Graphics.HCENTER | Graphics.TOP);
						}
					}
					j++;
				}

				//soft key labels
				if (leftLabel.length() > 1 && rightLabel.length() > 1) {
					// This bar appears only when both labels are longer than one character, so the
					// default single-space labels leave it hidden.
					g.setClip(0, 0, menuWidth, menuHeight);
					g.setColor(255, 0, 255);
					g.fillRect(0, menuHeight - boldFont.getHeight(), menuWidth,
							boldFont.getHeight());
					g.setColor(0);
					g.setFont(boldFont);
					g.drawString(leftLabel, 0, menuHeight, Graphics.BOTTOM
							| Graphics.LEFT);
					g.drawString(rightLabel, menuWidth, menuHeight, Graphics.BOTTOM
							| Graphics.RIGHT);
					g.setFont(smallFont);
				}
			}
		}catch(Exception e){
			
		}
	
	}

	/**
	 * -1 and -2 are up and down. Keys 2 and 8 step through the list only and never reach the extra
	 * entries.
	 */
	public final void handleKey(int keyCode) {

		// Up and down wrap around the popup items; every other key is ignored.
		if(popupMode){
			switch (keyCode) {
			case -1: //keyUp
				selectedIndex--;
				if (selectedIndex < 0) {
					selectedIndex = popupItems.length - 1;
				}
				break;

			case -2: //keyDown
				selectedIndex++;
				if (selectedIndex > popupItems.length - 1) {
					selectedIndex = 0 ;
				}

				break;

			default:
				break;
			}
		}

		else if(!popupMode){
			if (keyCode==-1)//UP
			{
				textX = 8;
				selectedIndex--;

				System.out.println("----------SELECTED ITEM---111//"+selectedIndex);
				System.out.println("----------ITEM LIST LENGTH---//"+items.length);
				// indices items.length and items.length + 1 are the extra entries after the list
				if (AdManager.isEnabled()) {

					// Starting from the initial -1, one press gives -2. The more-apps branch then
					// does not match, and the selection goes to the back entry or the last item.
					if (selectedIndex < 0) {

						// Wrapping up from the top goes to the more-apps entry if there is one,
						// then to the back entry, and otherwise to the last item.
						if (AdManager.hasMoreApps()&&selectedIndex==-1) {
							selectedIndex = items.length + 1;
						}else if(AdManager.hasBackItem()){
							selectedIndex = items.length;
						}
						else {
							selectedIndex = items.length - 1;
						}

						// After wrapping to a row beyond the visible ones, the list is re-centred
						// and scrollCounter counts the hidden rows, e.g. 10 items with 7 visible
						// gives 3.
						if (selectedIndex >= maxVisibleItems + 1) {
							scrollY = menuHeight  / 2 - (itemHeight * (items.length / 2)+itemHeight);

							scrollCounter = items.length - maxVisibleItems;
						}
					} else {
						// This index is reached by stepping up from the more-apps entry. Without a
						// back entry the selection skips to the last list item.
						if(selectedIndex==items.length){
							if ((AdManager.hasBackItem() && selectedIndex == items.length)
									|| (AdManager.hasBackItem()))
							{
								// the back entry stays selected
							} else {
								selectedIndex = items.length - 1;
							}

						} else if (selectedIndex < scrollCounter) {
							// Scrolls back one row only while scrollY is below menuX (27), which
							// limits how far down the list can move.
							if(scrollY<menuX)
							{	
								scrollY +=itemHeight;
								scrollCounter--;	
							}

						}

					}

					// Only the two extra entries change AdManager's focus flags; moving among
					// ordinary items leaves them as they were.
					if (selectedIndex == items.length + 1) {
						if (AdManager.hasMoreApps() && !AdManager.isMoreAppsFocused()) {
							AdManager.setMoreAppsFocus(true);
							AdManager.setBackFocus(false);
						}

					} else if (selectedIndex == items.length) {
						if (AdManager.hasBackItem()&&!AdManager.isBackFocused()) {
							AdManager.setMoreAppsFocus(false);
							AdManager.setBackFocus(true);

						}
					}

				} else if (!AdManager.isEnabled())
				{
					// Without ads, wrapping to the last item lifts the list by the hidden rows,
					// e.g. 10 items, 7 visible, 33 px: scrollY -= 99 and scrollCounter = 3.
					if (selectedIndex < 0) {
						selectedIndex = items.length - 1;
						if (selectedIndex >= maxVisibleItems + 1) {
							scrollY -= (items.length - maxVisibleItems)
							* itemHeight;

							scrollCounter = items.length - maxVisibleItems;
						}
					} else {
						if (selectedIndex < scrollCounter) {
							if(scrollY<menuX)
							{			
								scrollY +=itemHeight;
								scrollCounter--;
							}
						}

					}
				}
				System.out.println("----------SELECTED ITEM---2222//"+selectedIndex);
			}

			// ---------------------KEY 2 (UP)------------//

			else if (keyCode == Canvas.KEY_NUM2)
			{
				// Same stepping as the up key but confined to the list items. It re-centres once
				// the last index reaches maxVisibleItems - 1.
				textX = 8;
				selectedIndex--;

				if (selectedIndex < 0) {
					selectedIndex = items.length - 1;
					if (selectedIndex >= maxVisibleItems - 1) {
						scrollY = menuHeight / 2 - (itemHeight * (items.length / 2)+itemHeight);

						scrollCounter = items.length - maxVisibleItems;


					}
				} else {
					if (selectedIndex < scrollCounter) {
						if(scrollY<menuX)
						{	
							scrollY +=itemHeight;
							scrollCounter--;
						}

					}

				}
			}

			// -----------------KEY DOWN
			else if (keyCode == -2)
			{//KeyDown
				textX = 8;
				selectedIndex++;
				if (AdManager.isEnabled()) {
					// Trace of a down press past the list: from the last item it stays on the back
					// entry if there is one. Otherwise it goes to more-apps, or to 0 when there is
					// no more-apps entry. From the back entry it goes to more-apps or to 0, and
					// from more-apps to 0. Any index at or past items.length re-centres the list.
					if (selectedIndex >= items.length) {
						if (!AdManager.hasBackItem() || selectedIndex != items.length) {
							if (!AdManager.hasBackItem() && selectedIndex == items.length) {
								if (AdManager.hasMoreApps()) {
									selectedIndex = items.length + 1;
								} else {
									selectedIndex = 0;
								}
							} else if (AdManager.hasMoreApps() && selectedIndex == items.length + 1) {
								selectedIndex = items.length + 1;
							} else {
								selectedIndex = 0;
							}
						}
						scrollY = menuHeight / 2 - (itemHeight * (items.length / 2)+itemHeight);
						scrollCounter = 0;

					} else if(selectedIndex >= (maxVisibleItems + scrollCounter)){
						if (selectedIndex != (items.length+1) && selectedIndex != (items.length)&&selectedIndex!=(items.length-1)) {
							scrollY -= itemHeight;
						}
						scrollCounter++;
					}

					if (selectedIndex == items.length + 1) {
						if (AdManager.hasMoreApps() && !AdManager.isMoreAppsFocused()) {
							AdManager.setMoreAppsFocus(true);
							AdManager.setBackFocus(false);

						}

					} else if (selectedIndex == items.length) {
						if (AdManager.hasBackItem()&&!AdManager.isBackFocused()) {
							AdManager.setMoreAppsFocus(false);
							AdManager.setBackFocus(true);

						}
					}
					System.out.println("-------this.selectedItem--///"+selectedIndex);

				} else if (!AdManager.isEnabled())
				{
					// Wrapping back to the top re-centres the list, but never above contentTop.
					if (selectedIndex > items.length - 1) {
						selectedIndex = 0;
						scrollY = menuHeight / 2 - (itemHeight * (items.length / 2)+itemHeight);
						if(scrollY < contentTop)
							scrollY = contentTop;
						scrollCounter = 0;

					} else {
						if (selectedIndex >= (maxVisibleItems + scrollCounter)) {
							scrollY -= itemHeight;

							scrollCounter++;
						}
					}
				}
				System.out.println("--------------GLOBAL--YY--//"+scrollY);
			} else if (keyCode == Canvas.KEY_NUM8)
			{//Keydown
				// Like the down key with ads disabled: it steps through the list items only and
				// never reaches the extra entries.
				textX = 8;
				selectedIndex++;

				if (selectedIndex > items.length - 1) {
					selectedIndex = 0;
					scrollY = menuHeight / 2 - (itemHeight * (items.length / 2)+itemHeight);
					if(scrollY < contentTop)
						scrollY = contentTop;
					scrollCounter = 0;

				} else {
					if (selectedIndex >= (maxVisibleItems + scrollCounter)) {
						scrollY -= itemHeight;

						scrollCounter++;
					}
				}

			}

			else if (keyCode == -4 || keyCode == Canvas.KEY_NUM6)
			{
				// right key toggles between items 4 and 5
				if (AdManager.isEnabled()&&AdManager.isVisible()) {

					// Only indices 4 and 5 react, and only while the ad is enabled and visible;
					// any other selection stays unchanged.
					if (selectedIndex == 4) {
						selectedIndex = 5;
					} else if (selectedIndex == 5) {
						selectedIndex = 4;
					}

				}
			}

			else if (keyCode == -3 || keyCode == Canvas.KEY_NUM4)
			{
				// left key toggles between items 4 and 5
				if (AdManager.isEnabled()&&AdManager.isVisible()) {
					// The same toggle as the right key, so left and right do the same thing.
					if (selectedIndex == 4) {
						selectedIndex = 5;
					} else if (selectedIndex == 5) {
						selectedIndex = 4;
					}

				}

			}

		}
		System.out.println("--------TY-------"+this.scrollCounter);

	}


	// shortens labels longer than 20 characters
	private static String truncateLabel(String key) {

		// A 25-character label becomes its first 20 characters plus " ...", 24 characters in all.
		if (key.length() > 20) {
			key = key.substring(0, 20) + " ...";
		}
		return key;

	}
}
