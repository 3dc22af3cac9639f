/*
 * Runs a picture-swapping puzzle on a full-screen canvas. setupBoard cuts the picture loaded by
 * loadBoardImage into a square TiledLayer grid, and shuffle lays the tiles out in a reversed or
 * mirrored order. Key presses then move a highlight and swap tiles until checkWin finds them back
 * in order. cellValues holds the tile number at each cell and is kept in step with the layer,
 * while verifyValues keeps the shuffled start. A java.util.Timer running RefreshTask advances the
 * static clock and repaints once a second; the clock is stopped while the canvas is hidden, in the
 * preview, in the options popup and after a win. Menus, fonts, storage and display switching all
 * go through the MenuCanvas passed in.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

import unnamed.AdManager;

public final class PuzzleCanvas extends Canvas {

    // ── game state ────────────────────────────────────────────────
   private int puzzleType          = 0;
   /**
    * Zero-based level, drawn as level+1. Indexes 0 to 4 are played; stepping past 4 leads to score
    * submission instead of another board.
    */
   public static  int  level               = 0;

    // ── tile / grid sizing ────────────────────────────────────────
   private int               sizeLevel         = 0;
   private int               cellHeight        = 0;
   /**
    * Row-major index of the highlighted cell, moved by the navigation keys: row is
    * activeSq/gridRows and column is activeSq%gridRows. The value -1 highlights no cell.
    */
   private int               activeSq          = 0;
   /**
    * Other end of each swap. After a swap it takes the old activeSq, so it marks the cell where OK
    * was last pressed; it is drawn with cursorImage.
    */
   int                       cursorSq          = 0;
   private int               cellWidth         = 0;
   private int               slideIndex        = 0;
    // screen size
   private int               screenWidth       = 0;
   private int               screenHeight      = 0;
   private int               gridRows          = 0;
   private int               gridCols          = 0;
    // vertical start of grid (below top HUD)
   private int               gameBoardYStart   = 53;
   /**
    * The options popup is placed at screenHeight minus this height.
    */
   private int               menuHeight        = 30;

    // ── images ───────────────────────────────────────────────────
    private Image             boardImage;
    private Image             swapImage;
    private Image             cursorImage;
    private TiledLayer        tiledLayer;
    // ── cell data ────────────────────────────────────────────────
    public int[][]            cellValues;
    /**
     * verifyValues is the board as the last shuffle laid it out. The restart option uses it, and
     * submitScore uses it to tell whether anything moved. cellValues is the tile number now at
     * [row][col]; the board is solved when it reads 1 to n in row-major order.
     */
    public int[][]            verifyValues;
    // ── state flags ──────────────────────────────────────────────
    public boolean            gameRunning         = false;
    /**
     * While true, OK and keypad 5 also open the selected ad. The restart-all and modes options
     * clear it.
     */
    private boolean           showStartMsg        = true;
    /**
     * gameRunning true with gameStopped false means live play. gameStopped true with gameRunning
     * false means the whole-picture preview. Both false means not started yet, and paint then
     * starts play.
     */
    public boolean            gameStopped         = false;
    public boolean            gameOver            = false;
    public boolean            isCompleted         = false;
    /**
     * When false, shuffle only redraws cellValues into the layer. Opening the preview clears it,
     * so coming back keeps the player's board.
     */
    public boolean            shufflemode         = true;
    private boolean           menuOpen            = false;
    /**
     * Set once the last level is won; the right softkey then saves and returns to the main menu.
     */
    private boolean           submitMode          = false;
    // set while the ad banner holds the focus instead of the board
    private boolean           topAdSelected;

    /**
     * Null whenever the clock is stopped, which is how startTimer avoids scheduling twice.
     */
    private Timer             timer;

    // handles game window game objects
     private MenuCanvas  game;

    /**
     * Creates the game canvas in full-screen mode.
     */
    public PuzzleCanvas(MenuCanvas game) {
    	// Screen size is read after full-screen mode is set, so it covers the whole display; these
    	// two fields are assigned only here.
    	this.game=game;
        setFullScreenMode(true);
        screenWidth   = getWidth();
        screenHeight  = getHeight();
    }
    boolean wasHidden;
    /**
     * The clock restarts only after a hideNotify, and only while moves can be made, not on the
     * preview image, with the options open or on a completed level. The first showNotify does not
     * start it, because the game start does that.
     */
    public final void showNotify() {
        if (wasHidden && gameRunning && !gameStopped && !menuOpen && !isCompleted)
        {
        	startTimer();
        }
        else
        {
        wasHidden = false;
        }
    }

    /**
     * Stops the clock while another screen covers the canvas, so hidden time is not counted;
     * wasHidden lets showNotify restart it.
     */
    public final void hideNotify() {
    	wasHidden = true;
    	stopTimer();
    }

    protected final void sizeChanged(int width, int height) {
    	 if ( (SplashCanvas.screenWidth != this.getWidth()) || (SplashCanvas.screenHeight != this.getHeight()) ){
         }
    }

    /**
     * Draws one of four screens chosen by the flags: submission, live play, unstarted or preview,
     * and level won. The ads are drawn on top of each. The first paint of an unstarted game also
     * starts it, through keyPressed(-6).
     */
    public final void paint(Graphics g) {
    	g.setFont(game.menuFont);
    	// Magenta fills the whole screen before the board and HUD are drawn over it.
    	g.setColor(255,0,255);
        g.fillRect(0, 0, screenWidth, screenHeight);

        if(submitMode)
        {
        g.setFont(game.menuFont);
	     	tiledLayer.setPosition(0, gameBoardYStart);
	     	tiledLayer.paint(g);
	     	g.setColor(0, 0, 255);
	    	g.setFont(game.boldFont);
	     	for(int i=0; i<Labels.completedMessages.length; i++)
	     	{
	     		g.drawString(Labels.winMessages[i], screenWidth/2, gameBoardYStart/2+screenHeight/2+(i*game.menuFont.getHeight()), Graphics.HCENTER|Graphics.TOP);
	     	}
	     	drawSoftKeys(g, "", "Submit");
	    	g.setFont(game.menuFont);
        }
        else if(isCompleted==false)
        {
        	 if (gameRunning == true&&!gameStopped)
             {
		     	tiledLayer.setPosition(0, gameBoardYStart);
		     	tiledLayer.paint(g);
		     	// Draw Grid
		        for (int cs = 1; cs < gridCols; cs++) {
			             // Lines fall between cells. Row lines reuse the column count, which
			             // matches the row count because every grid is square.
			             g.drawLine(cs*cellWidth, gameBoardYStart, cs*cellWidth+1, screenHeight);
			             g.drawLine(0, gameBoardYStart+(cellHeight*cs), screenWidth, gameBoardYStart+(cellHeight*cs)+1);
			         }

			     // For each cell the cursor mark is drawn first and the highlight after it, so the
			     // highlight wins when both sit on one cell, as they do at the start with both at
			     // 0.
			     for (int s = 0; s < gridRows*gridCols; s++) {
                     if((cursorSq==s))
                     {
                     g.setColor(0);
                     int row=cursorSq/gridRows;
                     if (cursorImage != null){
                    	   g.drawImage(cursorImage, (s%gridRows)*cellWidth,gameBoardYStart+( row*cellHeight),
                           Graphics.TOP | Graphics.LEFT);
                     }
                     else
                     {
                    	 g.fillRect((s%gridRows)*cellWidth,gameBoardYStart+( row*cellHeight), cellWidth, cellHeight);
                     }
                     }
                     // The highlight is hidden while the ad banner holds the focus.
                     if ((activeSq==s)&&!topAdSelected){
                     g.setColor(0,0,255);
                     int row=activeSq/gridRows;

                     if (swapImage != null){
                    	 g.drawImage(swapImage, (s%gridRows)*cellWidth,gameBoardYStart+( row*cellHeight),
                         Graphics.TOP | Graphics.LEFT);
                     }
                     else
                     {
                    	 g.fillRect((s%gridRows)*cellWidth,gameBoardYStart+( row*cellHeight), cellWidth, cellHeight);
                     }
                     }
                }
                // puzzleType 1 also prints each cell's tile number at its top. Types 1 and 2 allow
                // only touching swaps, and type 0 allows any swap.
                if(puzzleType==1)
                {
                	g.setColor(0, 255, 0);
                	 for (int i = 0; i < gridRows; i++)
		             {
		             	for (int j = 0; j < gridCols; j++)
		             	{
		             		g.drawString(cellValues[i][j]+"", j*cellWidth+(cellWidth/2), gameBoardYStart+(i*cellHeight), Graphics.TOP|Graphics.LEFT);
		             	}
		             }
                }
                if(!menuOpen)
                {
        			drawSoftKeys(g, "Options", "Image");
                }
                else if(menuOpen==true)
                {
					drawSoftKeys(g,"Select","");
                  	game.menu.drawMenu(g);
                }

                // Zero-pads each part to two digits; for example, 1 hour 2 minutes 5 seconds reads
                // 01:02:05. Hours past 99 simply grow wider.
                String timer_text=(seconds<=9)?("0"+seconds):(seconds+"");
                String min=(minutes<=9)?("0"+minutes):(minutes+"");
                String hour=(hours<=9)?("0"+hours):(hours+"");
                timer_text=hour+":"+min+":"+timer_text;
                 g.setColor(0,0,255);
                 g.setFont(this.game.boldFont);
                 g.drawString("Level: " + (level+1), 0, game.menuFont.getHeight()+18,Graphics.TOP|Graphics.LEFT);
                 g.setColor(0,0,255);
                 g.drawString(timer_text,this.screenWidth,game.menuFont.getHeight()+18,Graphics.TOP|Graphics.RIGHT);
                 g.setFont(game.menuFont);
             }
             else if (gameRunning == false&&!gameStopped )
             {
                 // An unstarted game reaches this on its first paint. The left softkey handler
                 // shuffles, starts the clock and asks for a repaint that draws the board. The ad
                 // then gets focus back, because keyPressed took it away for any key but OK.
                 keyPressed(-6);
                 AdManager.setFocused(true);
             }
             else if (gameRunning == false || gameStopped ==true)
             {
                 try
                 {
                	 System.out.println("-------------------show Image-------------");
                 	// The preview lays the tiles in order, showing the whole picture, while
                 	// cellValues keeps the player's board for the return.
                 	fillCells();
		     	tiledLayer.setPosition(0, gameBoardYStart);
		     	tiledLayer.paint(g);
                 	 System.out.println("-------------------show Image-1111111111111------------");
                 }
                 catch (Exception exep)
                 {
                 }
                drawSoftKeys(g, "", "Back");
             }
        }
        else if(isCompleted)
        {
            g.setFont(game.menuFont);
            tiledLayer.setPosition(0, gameBoardYStart);
            tiledLayer.paint(g);
            g.setColor(0, 0, 255);
            g.setFont(game.boldFont);
            // Levels 0 to 3 ask whether to go on: left Yes starts the next level and right No
            // returns to the menu. Level 4 is the last and offers submission only.
            if(level<4)
            {
                for(int i=0; i<Labels.completedMessages.length; i++)
                {
                    g.drawString(Labels.completedMessages[i], screenWidth/2, gameBoardYStart/2+screenHeight/2+(i*game.menuFont.getHeight()), Graphics.HCENTER|Graphics.TOP);
                }
            }
            else
            {
                for(int i=0; i<Labels.winMessages.length; i++)
                {
                    g.drawString(Labels.winMessages[i], screenWidth/2, gameBoardYStart/2+screenHeight/2+(i*game.menuFont.getHeight()), Graphics.HCENTER|Graphics.TOP);
                }
            }
            if(level<4)
            {
                drawSoftKeys(g, "Yes", "No");
            }
            else
            {
                drawSoftKeys(g, " ", "Submit");
            }
            g.setFont(game.menuFont);
        }

        if(AdManager.isEnabled())
        {
        	// Ad slots and the ad area are set again on every paint, before drawing.
        	AdManager.setFirstSlot(AdManager.getFirstSlot(), 23);
        	AdManager.setSecondSlot(AdManager.getSecondSlot(), 23);
        	AdManager.setScreenArea(this.getWidth(), this.getHeight(), 0, this.getHeight());
			AdManager.draw(g);
        }
	}

    /**
     * Opens name entry when the current score is higher than at least one stored score. Any
     * failure while loading or checking just skips it.
     */
    private void saveScore()
    {
        boolean high_score = false;
        try
        {
           game.storage.loadScores();

            // Check high score
            for (int i=0; i < RecordStorage.scores.length; i++)
            {
                if (score > RecordStorage.scores[i])
                {
                    high_score = true;
                    break;
                }
            }

            if(high_score)
            game.storage.showNameEntry();
        }

        catch (Exception e) {}
    }
   public static int hours = 0;
   public static int minutes = 0;
   public static int seconds = 0;
   public static int score=0;

   /**
    * Advances the shared clock by one second with carries: 59 seconds becomes 0 and adds a minute,
    * and 60 minutes likewise rolls into hours, which have no upper limit. RefreshTask calls it
    * from the timer thread.
    */
   public static void tick() {
  		seconds++;
  		if(seconds > 59){
  			minutes ++;
  		    seconds = 0;
  		  }
  		  if(minutes > 59){
  			hours ++;
  		    minutes = 0;
  		  }
  	}

    // ── board setup ───────────────────────────────────────────────

    private void fillCells() {
        try {
            // Puts tiles 1 to n in row-major order, for example 1,2,3 / 4,5,6 / 7,8,9 on 3x3,
            // which shows the picture whole; cellValues is not touched.
            int count = 1;
            for (int i = 0; i < gridRows; i++) {
                for (int j = 0; j < gridCols; j++) {
                    tiledLayer.setCell(j, i, count);
                    count ++;
                }
            }
        } catch (Exception e) { }
    }
    // fill pattern used by shuffle(), advanced on every new game
    private int fillPattern=0;
    /**
     * Every shuffle, also one that keeps the board as it is, sets this to one more than the cell
     * count, for example 10 on 3x3. checkWin stops counting at this value.
     */
    private static int shuffleCount=1;

    /**
     * Fills the board in one of several reversed orders and keeps a copy used for restarts.
     */
   public final void shuffle() {
        try{
        	shuffleCount=gridRows*gridCols+1;

         int val ;
         if( shufflemode)
         {
         // Size 0 and 1 boards cycle through patterns 0 and 1 only, and size 2 through 0 to 3. A
         // counter past the range starts over at 0; for example, fillPattern 2 on a 4x4 board
         // gives pattern 0.
         if(fillPattern>1&&(sizeLevel==0||sizeLevel==1))
         {
        	 fillPattern=0;
         }
         else if(fillPattern>3&&sizeLevel==2)
         {
        	 fillPattern=0;
         }
        	 if(fillPattern==0)
         {
         	 // Pattern 0 numbers the cells n down to 1, for example 9,8,7 / 6,5,4 / 3,2,1 on 3x3,
         	 // which reverses the picture in both directions.
         	 val = gridRows*gridCols;
             for (int i = 0; i < gridRows; i++)
             {
             	for (int j = 0; j < gridCols; j++)
             	{
             		cellValues[i][j]=val;
             		verifyValues[i][j]=val;
                     val--;
             	}
             }
             }
        	 else if(fillPattern==1)
             {
                 // Pattern 1 fills column by column, so [j][i] gets i*cols+j+1, for example 1,4,7
                 // / 2,5,8 / 3,6,9: the tiles are transposed. Indexing [j][i] with j over columns
                 // relies on the square grid.
                 int vert = 1;
             for (int i = 0; i < gridRows; i++)
             {
             	for (int j = 0; j < gridCols; j++)
                    {
                         cellValues[j][i] = vert;
                         verifyValues[j][i] = cellValues[j][i];
                         vert++;
                    }
             }
             }
             else if(fillPattern==2)//hori
             {
            	 // Pattern 2 mirrors each row, for example 3,2,1 / 6,5,4 / 9,8,7.
            	 int hori = 1;
                 for (int i = 0; i < gridRows; i++)
                 {
                 	for (int j = gridCols-1; j >=0; j--)
                        {
                             cellValues[i][j] = hori;
                             verifyValues[i][j] = cellValues[i][j];
                             hori++;
                        }
                 }
             }
        	 else if(fillPattern==3)//horibottom
             {
            	 // Pattern 3 mirrors top to bottom, for example 7,8,9 / 4,5,6 / 1,2,3.
            	 int hori =1;
                 for (int i = gridRows-1; i >=0; i--)
                 {
                 	for (int j = 0; j < gridCols; j++)
                        {
                             cellValues[i][j] = hori;
                             verifyValues[i][j] = cellValues[i][j];
                             hori++;
                        }
                 }
             }
         }

          // to fill tiledLayer updated values
        for (int i = 0; i < gridRows; i++)
        {
      	for (int j = 0; j < gridCols; j++)
      	{
      		// The layer takes (column, row) while the array is [row][col]. Running this even with
      		// shufflemode off is what restores the board after the preview.
      		tiledLayer.setCell(j, i, cellValues[i][j]);
      	}
      }
        }
         catch(Exception e){
         }
    }
    /**
     * Draws the frame and title at the top and the two softkey labels in the bottom corners. The
     * centre Ok label appears only in live play with no popup open. menuFont is restored at the
     * end for the caller.
     */
    private void drawSoftKeys(Graphics g, String left, String right)
    {
    	g.drawImage(Images.frame, 0, 0, Graphics.TOP|Graphics.LEFT);
    	        g.setFont(game.boldFont);
    	        g.setColor(0,0,255);
    	        g.drawString(Labels.titles[0], screenWidth/2, 0, Graphics.HCENTER|Graphics.TOP);
                g.drawString(left, 0, screenHeight, Graphics.LEFT|Graphics.BOTTOM);
                g.drawString(right, screenWidth, screenHeight, Graphics.RIGHT|Graphics.BOTTOM);

            if(this.gameRunning&&!gameStopped&&!isCompleted&&!menuOpen)
             {
                 g.drawString("Ok", screenWidth/2, screenHeight, Graphics.HCENTER|Graphics.BOTTOM);
             }
            g.setFont(game.menuFont);
    }
    /**
     * Must follow loadBoardImage, because the tile size comes from boardImage. A null image, or a
     * size other than 0 to 2 (which leaves a 0 by 0 grid and a division by zero), throws before
     * the new layer is made, and the exception is swallowed.
     */
    public final void setupBoard(int size, int type) {
        int rows;
        int cols;
        this.sizeLevel   = size;
        this.puzzleType  = type;
        rows=0;
        cols=0;
        // sizeLevel 0, 1 and 2 give 3x3, 4x4 and 5x5 boards; it also sets how many fill patterns
        // shuffle uses and adds 600 points per step on a win.
        if (this.sizeLevel == 0)
          {rows=3;
          cols=3;
          }
		else if (this.sizeLevel == 1)
		   {rows=4;
           cols=4;
          }
		else if (this.sizeLevel == 2)
			{rows=5;
            cols=5;
              }

		 try
	        {
	            this.gridRows   = rows;
	            this.gridCols   = cols;

	            cellValues  = new int[gridRows][gridCols];
	            verifyValues  = new int[gridRows][gridCols];

                // Integer division drops leftover pixels; for example, a 250x250 picture on 4x4
                // gives 62x62 tiles.
                this.cellHeight = this.boardImage.getHeight()/gridRows;
	             // Calculate the cell size
	             this.cellWidth = this.boardImage.getWidth()/gridCols;
	             // Tile indexes in this layer count boardImage's tiles from 1 at the top left. The
	             // grid is square, so the two counts passed are the same value.
	             tiledLayer = new TiledLayer(gridRows, gridCols, boardImage, cellWidth, cellHeight);

                     try
                     {
	             		 // Both overlays are scaled to one cell. If loading fails, paint fills
	             		 // plain rectangles wherever the field is null.
	             		 swapImage = Image.createImage("/button.png");
	             		 cursorImage = Image.createImage("/prevbutton.png");

                         // Resizeable images
	             		 swapImage = Images.scaleImage(swapImage, cellWidth, cellHeight);
	             		 cursorImage = Images.scaleImage(cursorImage, cellWidth, cellHeight);
                     }
	                     catch (Exception e) { System.out.println("In scale image Game canvas="+e); }

             // Ends by showing the picture unshuffled; shuffle lays out the puzzle when play
             // starts.
             fillCells();
         }
		 catch (Exception e)
         {
         }
    }

    // swaps two cells only when they touch each other
    private void swapAdjacent(int prev, int curr) {

        try {
        	  // Row and column both come from gridRows, which equals the column count; for
        	  // example, on 4x4 index 6 is row 1, column 2.
        	  int currRow       = curr/gridRows,
        		  currCol       = curr%gridRows,
                  prevRow       = prev/gridRows,
                  prevCol       = prev%gridRows;

            // Accepts cells whose row and column each differ by at most one, so diagonal
            // neighbours count and a cell may swap with itself. Farther cells leave the board as
            // it was, but checkWin still runs.
            if ((prevRow == currRow + 1 || prevRow == currRow - 1 || prevRow == currRow)
                    && (prevCol == currCol + 1 || prevCol == currCol - 1 || prevCol == currCol))
            {
            // The layer and cellValues are swapped together so the array always matches what is
            // drawn.
            int temp = this.tiledLayer.getCell(currCol, currRow);
            this.tiledLayer.setCell(currCol, currRow, this.tiledLayer.getCell(prevCol, prevRow));
            this.tiledLayer.setCell(prevCol, prevRow, temp);

            // that takes the correct cellValues values
            temp = cellValues[currRow][currCol];
            cellValues[currRow][currCol] = cellValues[prevRow][prevCol];
            cellValues[prevRow][prevCol] = temp;

            // Highlight and cursor trade places, so pressing OK again at once swaps the same two
            // cells back.
            temp    = this.activeSq;
            this.activeSq = this.cursorSq;
            this.cursorSq = temp;
            }
            checkWin();
        }
        catch (Exception e) {
        }
    }

    /**
     * Same swap as swapAdjacent without the distance check; it is used when puzzleType is 0.
     */
    private void swapTiles(int prev, int curr) {
        try {
            int currRow = curr/gridRows, currCol = curr%gridRows,
            	prevRow = prev/gridRows, prevCol = prev%gridRows;
            int temp = this.tiledLayer.getCell(currCol, currRow);
            this.tiledLayer.setCell(currCol, currRow, this.tiledLayer.getCell(prevCol, prevRow));
            this.tiledLayer.setCell(prevCol, prevRow, temp);

            // that takes the correct cellValues values
            temp = cellValues[currRow][currCol];
            cellValues[currRow][currCol] = cellValues[prevRow][prevCol];
            cellValues[prevRow][prevCol] = temp;

            temp    = this.activeSq;
            this.activeSq = this.cursorSq;
            this.cursorSq = temp;
            checkWin();
        }
        catch (Exception e) {
        }
    }

    // ── win detection ─────────────────────────────────────────────

    private void checkWin() {

    	// Walks the cells in row-major order expecting 1, 2, 3 and so on. A mismatch ends only
    	// that row's loop, but the skipped cells are never counted, so count stays below
    	// shuffleCount. isCompleted therefore turns true only when all n cells match, at the last
    	// one.
    	int count = 1;

        try {
            for (int i = 0; i < gridRows; i ++) {
                for (int j = 0; j < gridCols; j++) {
                       if (cellValues[i][j] != count)
                    {
                        isCompleted   = false;
                        break;
                    }

                    count++;
                     if(count>=shuffleCount)
                    {
                    	isCompleted=true;
                    }
                }
            }
        if (this.isCompleted)
        {
        	// The clock stops at once so the score uses the finishing time.
        	stopTimer();
        	 try
             {
                 // Adds 46000 divided by elapsed seconds, 100 per level index, 800 per puzzleType
                 // and 600 per sizeLevel; for example, 230 s on index 1, type 1, size 2 adds
                 // 200+100+800+1200 = 2300. A zero time throws in the division, and the catch
                 // leaves score and clock unchanged.
                 int time   = ((hours*60*60) + (minutes*60) + seconds);
                 score = score + 46000/time + (level * 100) + ((puzzleType+puzzleType) * 400) + (sizeLevel* 600);
            	seconds=minutes=hours=0;
             }
             catch (Exception err)
             {
             }
        }
        }
        catch (Exception e) { }
    }

    public final void loadBoardImage(int levelNo) {
    	try
        {
            // Clearing first means a failed load leaves null rather than the previous level's
            // picture, so the next setupBoard fails quietly.
            boardImage  = null;
            boardImage    = Image.createImage("/images/" + levelNo + ".png");
        }
        catch (Exception exc)
        {
        	System.out.println("In Image Load Run time= "+exc);
        }
    }

    // ── run loop ─────────────────────────────────────────────────

    public final void startTimer() {
        if (timer == null)
        {
            timer = new Timer();
            // The first tick comes after half a second, then one every second. Calling this while
            // a timer exists does nothing.
            timer.schedule(new RefreshTask(this), 500, 1000);
        }
    }

    private void stopTimer() {
        if (timer != null)
        {
            // A cancelled java.util.Timer cannot schedule again, so the field is cleared for
            // startTimer to build a new one.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Returns to the main menu with a fresh run: clock, score, level and flags are cleared, and
     * fillPattern is advanced so the next game starts from another layout. It ends by handing the
     * display to MenuCanvas and starting that canvas's timer.
     */
    public final void resetGame()
    {
        game.mainMenu = true;
        game.modeSelecting=false;
        game.levelSelecting=false;
        activeSq=0;
        cursorSq=0;
        gameRunning =false;
        fillPattern++;
        shufflemode=true;
        level=0;
        stopTimer();
		hours=0;
		 minutes=0;
		 seconds=0;
		 score=0;
		 gameOver=false;
		 isCompleted=false;
		 menuOpen=false;
		 submitMode=false;
		 game.menu.setupMenu(Labels.titles[0], Labels.menuItems, null,screenWidth,screenHeight,"","");
		 game.menu.selectedIndex = 0;
		 game.showMenu();
		 game.splash.midlet.display.setCurrent(this.game);
		 game.startTimer();
    }
    /**
     * The action is the selected popup index: 0 resumes, 1 restarts the level from its shuffled
     * start, 2 saves progress and returns to the main menu, and 3 opens the Labels.pieceOptions
     * menu.
     */
    private void handleMenuAction(int action)
    {
	     	try
	    	{
		    	if(action==0)//back
		    	{
			       	menuOpen=false;
		    		startTimer();
		    	}
		    	else if(action==1)//restart
		    	{
		    		// Restart zeroes the clock and puts both highlights back on cell 0.
		    		hours=0;
		    		seconds=0;
		    		minutes=0;
		    		menuOpen=false;
		       		activeSq=0;
		        	cursorSq=0;
		        	try
		        	{
		    			// Puts the board and the layer back to the layout recorded by the last
		    			// shuffle, which a shuffle that keeps the board then redraws.
		    			for (int i = 0; i < gridRows; i++)
		    	        {
		    	        	for (int j = 0; j < gridCols; j++)
		    	        	{
		    	        		 cellValues[i][j] = verifyValues[i][j];
		    	        		 tiledLayer.setCell(j, i, verifyValues[i][j]);
		    	        	}
		    	        }
		        	}
		        	catch(Exception e)
		        	{
		        	}
		        	startTimer();
		    		gameRunning = true;
		        	gameStopped=false;
		        	shuffle();
		        	startTimer();
		    	}
                else if(action==2)//restartALL
                {
                		hours=0;
        	    		seconds=0;
        	    		minutes=0;
        	    		menuOpen=false;
        	    		// Progress is saved before resetGame, which clears the level and flags
        	    		// that submitScore reads.
        	    		submitScore();
        	    		 game.levelSelecting=true;
        	    		resetGame();
        	    		showStartMsg=false;
                }
				else if(action==3)//Modes
                {
                    menuOpen=false;
                     game.levelSelecting=true;
                     game.mainMenu=false;
                    // Switches to the MenuCanvas with the second title; game.playing is cleared so
                    // that canvas no longer treats a game as running.
                    game.menu.setupMenu(Labels.titles[1], Labels.pieceOptions,null,screenWidth,screenHeight,"Select","Back");
                    game.splash.midlet.display.setCurrent(this.game);
                    showStartMsg=false;
                    game.playing=false;
                }
	    	}
	    	catch(Exception e)
	    	{
	    	}
    }
    /**
     * Saves the board through game.storage.saveSettings. Submit mode, or an untouched first level,
     * saves zeros for type, size and level. A changed board, or an untouched later level, saves
     * the current level. A won level saves level+1 with the second flag set.
     */
    private void submitScore()
    {try
    {
    	boolean boardChanged=false;
    	if(submitMode)
    	{
    		game.storage.saveSettings(false, false, 0, 0, 0, cellValues);
    		return;
    	}
	 	if(!isCompleted)//required level data
		{
			for (int i = 0; i < gridRows; i++)
	        	{
	        	for (int j = 0; j < gridCols; j++)
	        	{
	        		// Any cell that differs from the shuffled start counts as a move.
	        		if(cellValues[i][j]!=verifyValues[i][j])
	        		{
	        			game.storage.saveSettings(true, false, puzzleType, sizeLevel, level, cellValues);
	        			boardChanged=true;
	        			break;
	        		}
	        	}
	        }
	 		// Untouched first level: nothing worth resuming, so zeros are saved.
	 		if(!boardChanged && level==0)
	 		{
	 				game.storage.saveSettings(false, false, 0, 0, 0, cellValues);
	 				return;
	 		}
	 		else if(boardChanged==false && level>0)
	 		{
	        	game.storage.saveSettings(true, false, puzzleType, sizeLevel, level, cellValues);
	 				return;
	 		}
		}

	 	else if(isCompleted)
	 	{
        	for (int i = 0; i < gridRows; i++)
        	{
        	for (int j = 0; j < gridCols; j++)
        	{
        		verifyValues[i][j]=0;
        	}
        	}

 			// A won level is stored as the next one to play.
 			game.storage.saveSettings(true, true, puzzleType, sizeLevel, level+1, cellValues);
		}
    }
		catch(Exception e)
		{
		}
    }
    /**
     * Handles the key codes used here (-1 up, -2 down, -3 left, -4 right, -5 OK, -6 and -7 the
     * left and right softkeys) and keypad 2, 4, 5, 6 and 8. It then forwards keys to an open popup
     * and repaints. Any exception is printed and the key is ignored.
     */
    public final void keyPressed(int keycode)
    {
    	System.out.println("----------KeyPressed IS CALLED----keyVALUE--//"+keycode);
    // Any key but OK takes focus away from the ad.
    if(keycode!=-5)
    {
		AdManager.setFocused(false);
	}

    	try
    	{
        switch (keycode)
        {
        			case -7://right softkey
						    	// In submit mode: save zeroed progress, check the high-score
						    	// table, leave submit mode and go to the menu.
						    	if(submitMode)
						    	{
						    		submitScore();
						    		saveScore();
					          		 submitMode=false;
						    		if(!gameOver)
						    		{
						    			resetGame();
						    		}
						    		break;
						    	}

						          if(!menuOpen)
						          {
						        	  // On a won screen the right softkey (No or Submit) ends the
						        	  // run after the high-score check.
						        	  if(isCompleted)
						        	   {
						        		   saveScore();
						        		   if(!gameOver)
								    		{
								    			resetGame();
								    		}
						        	   }
						        	   else if(gameRunning&&!gameStopped)
						        	   {
						        		   // Opens the preview. It stops the clock and clears
						        		   // shufflemode so the return redraws the same board
						        		   // instead of shuffling anew.
						        		   this.shufflemode=false;
									       gameRunning  = !gameRunning;
									       gameStopped=true;
									       stopTimer();
									       if(AdManager.isEnabled())
									       {
									       	if(AdManager.hasAd())
									       	{AdManager.setFocused(true);}
									       }
						        	   }
						        	   else if(!gameRunning&&gameStopped)
						        	   {
						        		   	    // Back from the preview: shuffle with shufflemode
						        		   	    // off only redraws cellValues, then the clock
						        		   	    // resumes.
						        		   	    gameRunning =true;
						        		   	    gameStopped=false;
						        				shuffle();
						        				startTimer();
						        				if(AdManager.isEnabled())
									       {
									       	if(AdManager.hasAd())
									       	{AdManager.setFocused(true);}
									       }
								             }
						        	   else if(!gameRunning&&!gameStopped)
						        	   {
						        		   // Before the game has started, this softkey returns to
						        		   // the main menu.
						        		   resetGame();
						        	   }
						          }

						       break;

			case -6://left softkey
				if(!submitMode)
				{
							if(!menuOpen)
							{
							     if (!isCompleted)
							     {
							    	 if(gameRunning&&!gameStopped)
							    	 {
							    		 // Opens the options popup just above the bottom bar and
							    		 // pauses the clock.
							    		 menuOpen=true;
							    		 stopTimer();
							    		 game.menu.showPopup("Options", Labels.pauseOptions, 0, screenHeight-menuHeight);
							    		 break;
							    	 }
							    	 if(!gameRunning&&!gameStopped)
							    	 {
							    		 // Starts play on an unstarted board, which is also the
							    		 // path paint triggers.
							    		 gameRunning = true;
							    		 gameStopped=false;
							    		 shuffle();
							    		 startTimer();
							    	 }
							    	 break;
							     }
							     if (isCompleted)
							     {
							    	   // The pre-increment moves to the next level before the
							    	   // check: from index 3 it becomes 4 and is played, and from
							    	   // 4 it becomes 5, which only sets submit mode.
							    	   if(++level<5 )//5 levels only
							    	    {
						    	    	isCompleted = false;
						    	    	shufflemode=true;
						    	    	fillPattern++;
						    	    	loadBoardImage(level);
							    	    setupBoard(sizeLevel, puzzleType);
							    	    hours=0;
							    	    seconds=0;
							    	    minutes=0;
							    	 	gameRunning =true;
							    	 	gameStopped=false;
									    activeSq =0;
									    cursorSq=0;
									    shuffle();
									    startTimer();
									    if(AdManager.isEnabled())
							       		{
			            	 			AdManager.setFocused(true);
			            	 			// -1 highlights no cell while the ad has focus. The first
			            	 			// right press then makes it 0, and the first left press
			            	 			// makes it the last cell.
			            	 			activeSq= -1;
			            	 			}
							    	    }
							    	    else if(level>=5)
							    	    {
											submitMode=true;
							    	    }
							    	    if(AdManager.isEnabled())
						        		{
		            	 				AdManager.setFocused(true);
		            	 				activeSq= -1;
						        		}
							     }
							     break;
							}
					        if(menuOpen)
						        handleMenuAction(game.menu.selectedIndex);
				}
						        break;

			case -5: // ok button
				System.out.println("-------------OK KEY IS CALLED ----1111111---isTopAddSelected"+topAdSelected);
				// OK swaps only outside submit mode and only while the ad is not selected.
				if(!submitMode&&!topAdSelected)
	        	{
				if(!menuOpen)
				{
        		if (this.gameRunning&&!gameStopped&&!isCompleted)
				{
                  // Type 0 swaps any two cells; types 1 and 2 swap only touching ones.
                  if (puzzleType == 0)
                  {
                      // swap cells
                      swapTiles(activeSq, cursorSq);
                  }
				  else if ((puzzleType==1||puzzleType==2))
                  {
                          swapAdjacent(activeSq,cursorSq);
                  }
				}
				}
				else if(menuOpen)
		        handleMenuAction(game.menu.selectedIndex);
	        	}

	    		// While showStartMsg holds, OK also opens the selected ad, after the high-score
	    		// check.
	    		if(showStartMsg&&AdManager.isEnabled())
	    		{
			    		if(AdManager.isTopAdSelected())
			    		{
			    			saveScore();
			    			AdManager.openTopAd();
			    			break;
			    		}
			    		if(AdManager.isBottomAdSelected())
			    		{
			    			saveScore();
			    			AdManager.openBottomAd();
			    		}
	    		}
		            break;

			case -4: // right navigation button
				topAdSelected=false;
				if(!submitMode&&!menuOpen&&this.gameRunning)
	    	    			{
					            // Moves in row-major order, so the end of one row leads to the
					            // start of the next; on 3x3, right from 8 wraps to 0.
					            if (activeSq>=(gridRows*gridCols)-1)
			                         {
					            		 activeSq=0;
					            		 break;
					            	}
					            activeSq++;
	    	    			}
				 break;

            case -3: // left navigation button
				topAdSelected=false;
				if(!submitMode&&!menuOpen&&this.gameRunning)
	    	    			{
					            // Left from cell 0 wraps to the last cell, for example 8 on 3x3.
					            if (activeSq<=0)
			                         {
					            		 activeSq=(gridRows*gridCols)-1;
					            		 break;
					            	}
					            activeSq--;
	    	    			}
				 break;

			case -2: // down navigation button
				if(AdManager.isEnabled())
	    		{
					if(!submitMode)
					{
					if (!menuOpen&&this.gameRunning)
						 {
					  // On the bottom row, down wraps to the same column of the top row (on 4x4,
					  // index 13 becomes 13-12 = 1) and selects the ad if one is shown. The next
					  // down only clears that selection, because the highlight has already moved.
					  int row=activeSq/gridRows;
					  if(row==gridRows-1)// wraps to the top row
					  {
						  if(AdManager.hasAd())
						  {
						  	topAdSelected=true;
						  	AdManager.setFocused(true);
						  }
						  else
						  {
							  topAdSelected=false;
						  }
						  activeSq-=((gridRows)*(gridRows-1));
						  break;
					  }
					  if(!topAdSelected)
						  activeSq+=gridRows;
					  topAdSelected=false;
					  break;
						 }
					if (!submitMode&&!menuOpen&&this.gameRunning)
	    	                 {
						 int row=activeSq/gridRows;
						if(row>0)
						 {
							 activeSq-=gridRows;
							 break;
						}
						 if(row==0)
			                   {
			                	 activeSq+=((gridRows-1)*(gridRows));
			                   }
					}
					}
	    	            break;
				}
	    	    	  // Without ads, down is a plain move with a wrap from the bottom row to the
	    	    	  // top row.
	    	    	  if (!submitMode&&!menuOpen&&this.gameRunning)
	    	                 {
	    	    		  int row=activeSq/gridRows;
	    	    		 if(row==gridRows-1)
							 {
						 activeSq-=((gridRows)*(gridRows-1));
						 break;
							 }
								  activeSq+=gridRows;
	    	                 }
	    	      break;

			case -1: // up navigation button
				if(AdManager.isEnabled())
	    		{
					if (!submitMode&&!menuOpen&&this.gameRunning)
	    	                 {
						 // Up moves one row unless the ad is selected, in which case it only
						 // clears the selection. On the top row it wraps to the bottom (on 4x4,
						 // index 2 becomes 14) and selects the ad when there is one.
						 int row=activeSq/gridRows;
						if(row>0)
						 {
							 if(!topAdSelected)
							 activeSq-=gridRows;
							 topAdSelected=false;
							 AdManager.setFocused(false);
						}
						 else if(row==0)// at the top it wraps to the bottom
			                   {
			                	 activeSq+=((gridRows-1)*(gridRows));
			                	 if(AdManager.hasAd())
			                	 {
			                		 topAdSelected=true;
			                		 AdManager.setFocused(true);
			                	 }
			                	 else
			                		 topAdSelected=false;
			                   }
					}
				}
			else if (!submitMode&&!menuOpen&&this.gameRunning)
	    	                 {
						int row=activeSq/gridRows;
						 if(row>0)
						 {
							 activeSq-=gridRows;
						 }
						 else if(row==0)// at the top it wraps to the bottom
			                   {
			                	 activeSq+=((gridRows-1)*(gridRows));
			                   }
				              }

	    	            // Outside play, up gives the focus to the ad whenever one is shown.
	    	            if(AdManager.hasAd()&&!gameRunning)
						{
							topAdSelected=true;
							AdManager.setFocused(true);
						}
	    	            		break;

		          // Keypad 2 moves up with the same wrap, but without any ad handling.
		          case '2':  // up
						if (!submitMode&&!menuOpen&&this.gameRunning)
					                 {
						int row=activeSq/gridRows;
						if(row>0)
						 {
							 activeSq-=gridRows;
							 break;
						}
						 if(row==0)// at the top it wraps to the bottom
			                   {
			                	 activeSq+=((gridRows-1)*(gridRows));
			                   }
				              	}
		            		break;
		            case '4':  // left
					            topAdSelected=false;
					            if(!submitMode&&!menuOpen&&this.gameRunning)
				                 {
					            	 if (activeSq<=0)
						                   { activeSq=(gridRows*gridCols)-1;
						                   break;
						               }
					               	 activeSq--;
				            	}
				            		break;

				   // Keypad 5 acts as OK. It also swaps while the ad is selected, and it opens an
				   // ad without the high-score check.
				   case '5':
					    	if(!submitMode)
		                {
					    		if(!menuOpen)
					    		{
					    		if (this.gameRunning&&!gameStopped&&!isCompleted)
									{
							                  if (puzzleType == 0)
							                  {
							                      // swap cells
							                      swapTiles(activeSq, cursorSq);
							                  }
											  else if ((puzzleType==1||puzzleType==2))
							                  {
							                          swapAdjacent(activeSq,cursorSq);
							                  }
	                 		}
					    		}
					    		else if(menuOpen)
					    			handleMenuAction(game.menu.selectedIndex);
		                }
					    	if(showStartMsg&&AdManager.isEnabled())
					    	{
					    		if(AdManager.isTopAdSelected())
					    		{
					    			AdManager.openTopAd();
					    			break;
					    		}
					    		if(AdManager.isBottomAdSelected())
					    		{
					    			AdManager.openBottomAd();
					    		}
					    	}
								break;

				   case '6': // right
					if(!submitMode&&!menuOpen&&this.gameRunning)
	 						{
									if (activeSq>=(gridRows*gridCols)-1)
					                    {
					            		 activeSq=0;
					            		 break;
					                    }
					                    activeSq++;
							}
								break;

				  // Keypad 8 clears any ad selection and moves down with the same wrap.
				  case '8':  // down
					topAdSelected=false;
					if(!submitMode&&!menuOpen&&this.gameRunning)
						{
							int row=activeSq/gridRows;
							 if(row==(gridRows-1))
							 {
								 activeSq-=((gridRows)*(gridRows-1));
								 break;
							 }
								 activeSq+=gridRows;
					}
					       		break;

				  default:
					  break;
        }

       	// While the popup is open, every key, including the left softkey that opened it, also goes
       	// to the menu for its own navigation.
       	if(menuOpen)
	       game.menu.handleKey(keycode);

        repaint();
    	}

    	catch (Exception e)
    	{
    	           			System.out.println("---------EXCEPTION IN KEY PRESSED --"+e);
    	}
    }

    public final void refresh()
	{
		// Called from the timer thread; repaint only queues a paint.
		repaint();
	}
}
