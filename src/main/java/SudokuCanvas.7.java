import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

public class SudokuCanvas extends FullCanvas implements Runnable, CommandListener {
	 private static Image fontImage = null;
	 private static Image buttonImage3 = null;
	 private static Image bottomBarImage = null;
	 private static Image cursorImage = null;
	 private static Image boxImage = null;
	 private static Image handsImage = null;
	 private static Image backgroundImage = null;
	 private static String[] labels = null;
	 private int tick = 0;
	 private int baseY = 0;
	 private int cursorX = 0;
	 private int cursorY = 0;
	 private int animStep = 0;
	 private int baseSpeed = 50;
	 private int cursorY2 = 0;
	 private int cursorTargetY = 0;
	 private int currentSpeed = 50;
	 private byte animFrameA = 1;
	 private byte animTickA = 0;
	 private byte animFrameB = 1;
	 private byte animTickB = 0;
	 private byte animFrameC = 1;
	 private byte animTickC = 0;
	 private byte animFrameD = 1;
	 private byte animTickD = 0;
	 private byte animFrameE = 1;
	 private byte animTickE = 0;
	 private int savedRandomB = 2;
	 private int savedBgIndex = 2;
	 private Player musicPlayer;
	 private Player audioPlayerC;
	 private boolean assetsLoaded = false;
	 private boolean boardChanged = false;
	 private boolean animating2 = false;
	 private static int maxSize = 128;
	 protected static int screenHeight = 0;
	 private long startTime = 0L;
	 private long pauseTime = 0L;
	 private static int gameMode = 1;
	 private static boolean debugMode = false;
	 private static int screenState = 0;
	 private static int counter = 0;
	 private static RecordStore recordStore = null;
	 /**
	  * 6 by 6. An empty cell is "" and a filled one holds a single character, which keeps
	  * encodeBoard and decodeBoard at 72 characters.
	  */
	 private String[][] board = {{"", "", "", "", "", ""}, {"", "", "", "", "", ""}, 
			{"", "", "", "", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}};
	 private String[][] cellMarks = {{"", "", "", "", "", ""}, {"", "", "", "",
			"", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}};
	 private String[][] cellTexts = {{"", "", "", "", "", ""}, {"", "", "", "",
			"", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}};
	 private int cursorCol = 0;
	 private int cursorRow = 0;
	 private boolean canMove = true;
	 private int bgIndex = randomInRange(0, 49);
	 private int randomB = randomInRange(1, 4);
	 private String recordData = "";
	 private boolean fadingOut = false;
	 private boolean active = false;
	 private boolean finished = false;
	 private boolean highScoreEmpty = false;
	 private boolean hasSavedGame = true;
	 private long lastTick;
	 private long delayStart = 0L;
	 private long elapsedMinutes = 0L;
	 private long elapsedTicks = 0L;
	 private long lastPaint = 0L;
	 private int cursor = 0;
	 private byte offsetY;
     private byte offsetX;
     private byte shiftX;
     private byte bottomMargin;

     // mode 1 copies, 2 flips both axes, 3 mirrors columns, 4 mirrors rows; the marks follow the board
     private void rotateBoard(int mode) {
     	String[][] newBoard = {{"", "", "", "", "", ""}, {"", "", "", "", "", ""}, 
     			{"", "", "", "", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}};
     	String[][] unused = {{"", "", "", "", "", ""}, {"", "", "", "", "", ""}, 
     			{"", "", "", "", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}};
     	switch (mode) {
     	case 1:
             for (int row = 0; row < 6; row++) {
                 for (int col = 0; col < 6; col++) {
                     newBoard[row][col] = board[row][col];
                 }
             }
             break;
     	case 2:
             for (int row = 0; row < 6; row++) {
                 for (int col = 0; col < 6; col++) {
                     newBoard[row][col] = board[5 - row][5 - col];
                 }
             }
             break;
     	case 3:
             for (int row = 0; row < 6; row++) {
                 for (int col = 0; col < 6; col++) {
                     newBoard[row][col] = board[row][5 - col];
                 }
             }
             break;
     	case 4:
             for (int row = 0; row < 6; row++) {
                 for (int col = 0; col < 6; col++) {
                     newBoard[row][col] = board[5 - row][col];
                 }
             }		}
     	// An unknown mode leaves every cell empty, which clears both the board and the marks.
     	board = newBoard;
     	for (int row = 0; row < 6; row++) {
             for (int col = 0; col < 6; col++) {
                 cellMarks[row][col] = board[row][col];
             }
         }
     	
     } 
     /**
      * Same four mappings as rotateBoard, applied to cellTexts only. Modes 2, 3 and 4 undo
      * themselves when applied twice, and an unknown mode empties every cell.
      */
     private void rotateSolution(int mode) {
     	String[][] newBoard = {{"", "", "", "", "", ""}, {"", "", "", "", "", ""}, 
     			{"", "", "", "", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}};
     	switch (mode) {
     	case 1:
             for (int row = 0; row < 6; row++) {
                 for (int col = 0; col < 6; col++) {
                     newBoard[row][col] = cellTexts[row][col];
                 }
             }
             break;
     	case 2:
             for (int row = 0; row < 6; row++) {
                 for (int col = 0; col < 6; col++) {
                     newBoard[row][col] = cellTexts[5 - row][5 - col];
                 }
             }
             break;
     	case 3:
             for (int row = 0; row < 6; row++) {
                 for (int col = 0; col < 6; col++) {
                     newBoard[row][col] = cellTexts[row][5 - col];
                 }
             }
             break;
     	case 4:
             for (int row = 0; row < 6; row++) {
                 for (int col = 0; col < 6; col++) {
                     newBoard[row][col] = cellTexts[5 - row][col];
                 }
             }		}
     	cellTexts = newBoard;
  }

     public boolean openDatabase() {

         try {
             recordStore = RecordStore.openRecordStore("sudoku13", true);

             // Only a fresh store gets records here. Six are added so that ids 1 to 6, which
             // writeRecords and readDatabase address directly, exist before the first setRecord.
             if (recordStore.getNumRecords() == 0) {

              recordData = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
              int tick = 1 ;
              while (tick <= 6) {
                  // Only the first byte of recordData is stored. Every record is overwritten by
                  // writeRecords just below.
                  recordStore.addRecord(recordData.getBytes(), 0, 1);
                  tick++;
                  }
          // Seeds record 1 with '0' characters, which decodeBoard reads back as empty cells, and
          // record 4 with 0, so no saved game is reported.
          writeRecords(recordData, lastTick, gameMode, 0);
             }

         } catch (Exception e) {

         // Any failure, including a store that cannot be opened, returns false.
         logMessage("openDB " + e.toString(), false);

         return false;

         }

         return true;
         }
	    /**
	     * recordStore is set to null on success and on failure, so openDatabase must run again
	     * before any other record access.
	     */
	    public boolean closeDatabase() {
	        try {
	            recordStore.closeRecordStore();	          
	        }
	          catch ( Exception e ) {
	              logMessage("Error in closeDB - " + e.toString(), false);
	              recordStore = null;
	              return false;
	          }
	          recordStore = null;

	          System.gc();
	         
	          return true;
	    }
	
	    public String readDatabase() {
	    	String gameData = "";
	        String highScore = "";
	        String playerStats = "";
	        String recordCount = "";
	        int hasSaved = 0;

	        try {
	            // Returns null for an empty store but an empty string when record 1 cannot be
	            // read. A null recordStore ends up in the outer catch.
	            if (recordStore.getNumRecords() <= 0)
	                return null;    
	            try {
	                gameData = new String(recordStore.getRecord(1));
	                highScore = new String(recordStore.getRecord(2));
	                playerStats = new String(recordStore.getRecord(3));
	                recordCount = new String(recordStore.getRecord(4));
	                // Parsing stops at the first failure. Fields after it keep their old values
	                // and hasSaved stays 0, which reports no saved game.
	                savedBgIndex = Integer.parseInt(new String(recordStore.getRecord(5)));
	                savedRandomB = Integer.parseInt(new String(recordStore.getRecord(6)));
	                elapsedTicks = Integer.parseInt(highScore);
	                gameMode = Integer.parseInt(playerStats);
	                hasSaved  = Integer.parseInt(recordCount);
	            } catch (Exception e) {
	                logMessage("readDB 1 - " + e.toString(), true);
	            }
	        } catch (Exception ecc) {
	            logMessage("readDB 2 -" + ecc.toString(), true);
	        }
	        if (hasSaved==1)
	        	 hasSavedGame= true;
	         else
	        	 hasSavedGame= false;
	        return gameData;
	    }
	
	    /**
	     * Record layout: 1 board text, 2 the time value, 3 game mode, 4 saved-game flag, 5
	     * bgIndex, 6 randomB. Records are set one by one, so a failure part way leaves the earlier
	     * ones updated. The result is 1 either way.
	     */
	    public  int writeRecords( String data, long highScore, int playerStats, int recordCount) {
	        try {
	            recordStore.setRecord(1, data.getBytes(), 0, data.length());
	            recordStore.setRecord(2, ("" + highScore).getBytes(), 0, ("" + highScore).length());
	            recordStore.setRecord(3, ("" + playerStats).getBytes(), 0, ("" + playerStats).length());
	            recordStore.setRecord(4, ("" + recordCount).getBytes(), 0, ("" + recordCount).length());
	            recordStore.setRecord(5, ("" + bgIndex).getBytes(), 0, ("" + bgIndex).length());
	            recordStore.setRecord(6, ("" + randomB).getBytes(), 0, ("" + randomB).length());           
	        }
	                        
	        catch ( Exception e ) {
	            logMessage("addRecords - " + e.toString(), false);
	        }
	        return 1;

	    }
	  
    public int saveGame(String data) {
        int hasSaved = 0;
        try {
            openDatabase();
            // The flag written is the current hasSavedGame. The result of openDatabase is not
            // checked, so after a failed open the write and close only log.
            if (hasSavedGame)
                hasSaved = 1;

            writeRecords(data, lastTick , gameMode, hasSaved);
            closeDatabase();
        } catch (Exception exception) {
            logMessage("Error in storeData  : " + exception.toString(),false);
           
        }
        // Set whether or not the write succeeded.
        fadingOut = true;
        return 1;
    }

    // marks first, then the board; one character per cell, '0' for an empty cell
     public String encodeBoard() {
    	    String text = "";
    	    String marks = "";
    	    for (int rows = 0; rows < 6; rows++) {
    	         for (int cols = 0; cols < 6; cols++) {
    	             String boardPad = "";
    	             String marksPad = "";
    	             if (board[rows][cols] == "")
    	                 boardPad = "0";
    	             if (cellMarks[rows][cols] == "")
    	                 marksPad = "0";
    	             marks = marks + cellMarks[rows][cols] + marksPad;
    	             text = text + board[rows][cols] + boardPad;
    	         }    	     

    	     }
    	     // The result is 72 characters when every cell holds at most one character. Example:
    	     // with no marks and only the top-left board cell set to "3", the result is 36 '0's,
    	     // then "3", then 35 '0's. decodeBoard reads in the same order, marks first.
    	     return marks + text;
    	    }
    
    /**
     * Needs at least 72 characters or charAt throws, and characters past 72 are ignored. Each
     * non-'0' character becomes a one-character cell, so '0' can never be stored as a cell value.
     */
    public void decodeBoard(String search) {
    	 int index = 0;
    	 for (int rows = 0; rows < 6; rows++) {
    	              for (int cols = 0; cols < 6; cols++) {
    	             String text;
    	             if (search.charAt(index) == '0') {
    	                  text = "";
    	             } else {
    	                 text = "" + search.charAt(index);
    	             }
    	             cellMarks[rows][cols] = text;
    	             index++;
    	         }    	     }
     	 for (int rows = 0; rows < 6; rows++) {
    	              for (int cols = 0; cols < 6; cols++) {
    	             String text;
    	             if (search.charAt(index) == '0') {
    	                  text = "";
    	             } else {
    	                 text = "" + search.charAt(index);
    	             }
    	             board[rows][cols] = text;
    	             index++;
    	         }    	     }

    	 
    }
	     
	public long getElapsedSeconds() {
	    	long seconds = 0;
	    	  // Whole seconds since startTime, minus lastPaint, plus elapsedTicks. Example: 125400
	    	  // ms since start, lastPaint 5 and elapsedTicks 30 give 125 - 5 + 30 = 150.
	    	  seconds = (((long)(System.currentTimeMillis()))-(startTime))/1000 - lastPaint + elapsedTicks ;
	        return seconds;
	    }

	    public void logMessage(String message, boolean exit) {
	       
	    }
	 public void resetBoard() {
	        for (int row = 0; row < 6; row++) {
	            for (int col = 0; col < 6; col++) {
	                // board takes the cellTexts values cell by cell, and cellMarks is left as it
	                // is.
	                board[row][col] = cellTexts[row][col];
	            }
	        }
	    }

	    /**
	     * Returns the digits 1 to 6 that pass isValidDigit, each followed by a space, e.g. "2 5 ".
	     * The result is empty when the cursor cell is filled or nothing fits.
	     */
	    public String getCandidates() {
	    	    String result = "";
	    	if (board[cursorRow][cursorCol]=="")
	    	    
	         {  for (int tick = 1; tick < 7; tick++ )
	            {

	        	         if (isValidDigit(tick)) {
	                    result = result + tick +" ";
	        	        }   }
	                
	             }
	       


	          return result;
	    }
    public boolean isValidDigit(int ch) {
        boolean result = false;
        String text = "";
        text = text + ch;
        // The cell is always set back to "" afterwards, so this must only be used on an empty
        // cell.
        board[cursorRow][cursorCol] = text;
     
        result = isBoardValid();
        board[cursorRow][cursorCol] = "";
       
        return result;
    }

    public void updateCursor() {
        // Case 0 runs only on the very first call. After step 6 the counter is reset to 0 and
        // incremented at once, so the cycle repeats 1 to 6. Steps 2 to 5 move relative to the last
        // position and depend on this order.
        switch (animStep) {
        case 0:
     		    cursorX = this.tick + 2;
     		    this.cursorY = baseY;
            break;
        case 1:
     		    cursorX = this.tick + 4;
     		    this.cursorY = baseY;
            break;
        case 2:
      		    cursorX = cursorX - 2;
      		    this.cursorY = baseY + 2;
            break;
        case 3:
      		    cursorX = cursorX - 2;
      		    this.cursorY = cursorY + 2;
            break;
        case 4:
      		    cursorX = cursorX + 2;
      		    this.cursorY = cursorY;
            break;
        case 5:
      		    cursorX = cursorX + 2;
      		    this.cursorY = cursorY;
            break;
        default:
      		    cursorX = this.tick;
      		    this.cursorY = baseY;
            break;
        }
    	// boardChanged is cleared once per full cycle.
    	if (animStep == 6) {
        	boardChanged = false;
    		animStep = 0;
    	}
		animStep++;		
    }
    public void drawCursor(Graphics g, int x1, int x2) {
        // Grows by 6 each call until currentSpeed + x1 reaches x2, so it can pass x2 by up to 5
        // pixels.
        if (this.currentSpeed + x1 < x2 + 0) {
        	currentSpeed += 6;
        }
        g.setColor(252, 231, 107);
        g.drawLine(this.baseSpeed + x1 + offsetX, cursorY2, this.currentSpeed
        		+ x1	+ offsetX, cursorTargetY);
        drawClippedImage(g, this.currentSpeed + x1 + offsetX, cursorTargetY,cursorImage, 0,0,9,10);    
     
                }
 
    public void startNewGame() {

        highScoreEmpty = false;
        canMove= true;
        assetsLoaded= false; 
        maxSize =screenHeight-48;
        screenState = 4;
        if (gameMode == 1) {
            loadPuzzle(bgIndex, randomB);
            loadTable(bgIndex, randomB);
       } else {
           loadPuzzle2(bgIndex, randomB);
            loadPermutations(bgIndex, randomB);
      }
        // The timers are reset after the puzzle is loaded, so loading time is not counted.
        startTime = (System.currentTimeMillis());
        lastPaint = 0;
        pauseTime = 0;
        debugMode = true;
        finished = false;
        elapsedTicks = 0;
    	delayStart = 0;
        elapsedMinutes = 0;
        // Restarts the D animation from its first frame for the new game.
        animFrameD =1;
   
    }
    
    public boolean drawFrameA(Graphics g, byte frames, byte delay, Image img) {
    	boolean result=false;
     try {    
        switch (animFrameA) {
        case 1:
        	         	 drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 0,0,32,17);
            break;
        case 2:
        	  drawClippedImage(g, 5+offsetX, 161+offsetY,img, 32,0,39,24);
              break;
        case 3:
        	 drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 71,0,31,17);
        	 break;
        case 4:
          	  drawClippedImage(g, 5+offsetX, 161+offsetY,img, 102,0,39,23);
      		  break;
        case 5:
          	drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 71,0,31,17);  
        	break;
        case 6:
          	  drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 0,0,32,17);  
    	  drawClippedImage(g, -6+offsetX, 174+offsetY, img, 87,24,51,35);  
          break;
        case 7:
                 drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 0,0,32,17);
          	 drawClippedImage(g, -6+offsetX, 174+offsetY, img, 87,24,51,35);
         	 drawClippedImage(g, 9+offsetX+shiftX, 136+offsetY,img, 48,24,39,22);
         	drawClippedImage(g, 1+offsetX, 136+offsetY,img, 0,24,48,22);
	
             break;
        case 8:
            drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 0,0,32,17);  
              break;
        case 9:
            drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 0,0,32,17);  
            break;
        }
     }
        catch (Exception e) {
       	 e.printStackTrace();
        }
        // Frame timing shared by all drawFrame methods. The first frame is drawn for delay + 1
        // calls and every later frame for delay calls; with delay 3 that is 4, then 3, 3 and so
        // on. With delay 0 the frame moves once and then only after the byte counter wraps.
        if (animTickA == delay) {
            animTickA = 0;
            animFrameA++;
       }

        // Frame numbers with no case draw nothing. Reaching frames + 1 restarts at 1 and ends the
        // animating2 state.
        if (animFrameA == frames + 1) {
            animFrameA = 1;
                  animating2=false;
        }
        animTickA++;
        return result;
    }
    
    public void drawFrameB(Graphics g, byte frames, byte delay, Image img) {
        try {    
           switch (animFrameB) {
           case 1:
        	  
            	drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, boxImage, 0,0,32,17);  
                break;
           case 2:
            	drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, boxImage, 0,0,32,17);  
            	break;
           case 3:
     	  drawClippedImage(g, 9+offsetX+shiftX, 137+offsetY,boxImage, 48,24,39,22);
             break;
        
 	   }
        }
        catch (Exception e) {
             e.printStackTrace();
        }
        if (animTickB == delay) {
            animTickB = 0;
            animFrameB++;
       }
        if (animFrameB == frames + 1) {
            animFrameB = 1;
        }
        animTickB++;
    }

    public boolean drawFrameC(Graphics g, byte frames, byte delay, Image img) {
    	boolean result=false;
        try {    
           switch (animFrameC) {
           case 1:
        	         	 drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 0,0,32,17);
               break;
           case 2:
         	  drawClippedImage(g, 5+offsetX, 161+offsetY,img, 32,0,39,24);
                 break;
           case 3:
        	 drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 71,0,31,17);
        	 break;
           case 4:
             	  drawClippedImage(g, 5+offsetX, 161+offsetY,img, 102,0,39,23);
         	   drawClippedImage(g, 42+offsetX, 173+offsetY,handsImage,0,0,18,29);
         	 break;
           case 5:
              	drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 0,0,32,17);    
              	 drawClippedImage(g, 39+offsetX, 166+offsetY,handsImage,18, 0,58,29);
            	break;
           case 6:
               	drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 0,0,32,17);    
               	 drawClippedImage(g, 39+offsetX, 166+offsetY,handsImage,18, 0,58,29);
            	 drawClippedImage(g, 10+offsetX, 137+offsetY,img, 48,24,39,22);
            	break;
           case 7:
               	// Anchor 20 is Graphics.TOP | Graphics.LEFT (16 + 4).
               	g.drawImage( this.bottomBarImage, 0, screenHeight-bottomMargin, 20);
             	drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 0,0,32,17);    
               break;
           case 8:
              	drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 0,0,32,17);    
               	 drawClippedImage(g, 39+offsetX, 166+offsetY,handsImage,18, 0,58,29);
             	break;
           case 9:
              	drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 0,0,32,17);    
            	  drawClippedImage(g, 42+offsetX, 173+offsetY,handsImage,0,0,18,29);
            	break;
            case 10:
            	drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 71,0,31,17);
            	  drawClippedImage(g, 42+offsetX, 173+offsetY,handsImage,0,0,18,29);
            	break;   case 11:
            	drawClippedImage(g, 14+offsetX-shiftX, 161+offsetY, img, 71,0,31,17);
            	break;
  	   }
           }
           catch (Exception e) {
           	 e.printStackTrace();
           }       
           if (animTickC == delay) {
            animTickC = 0;
            animFrameC++;
       }

        if (animFrameC == frames + 1) {
            animFrameC = 1;
        }
        animTickC++;
    	return result;
    }
   public boolean drawFrameD(Graphics g, byte frames, byte delay, Image img) {
    	boolean result=false;
        try {    
           switch (animFrameD) {
           case 1:
        	drawClippedImage(g, 57, 83 , img, 0,0,38,27);  
            drawClippedImage(g, 46, 76 , img, 38,0,43,36);  
            drawClippedImage(g, 41, 77 , img, 81,0,53,42);  
               break;
           case 2:
        	   drawClippedImage(g, 36, 53, img, 0,49,74,63);
           break;
          
           case 3:
        	 drawClippedImage(g, 13,7 ,img,74,49,157,102);
            break;
           default:
        	 drawClippedImage(g, 13,7 ,backgroundImage, 74,49,157,102);
             break;
 	   }
        }
        catch (Exception e) {
           	 e.printStackTrace();
        }
        if (animTickD == delay) {
            animTickD = 0;
            animFrameD++;
       }

        // after the last frame the animation stays on the final picture
        if (animFrameD == frames + 1) {
            // Any frame outside 1 to 3 takes the default branch and draws backgroundImage, so the
            // counter may keep rising past 4 without changing the picture.
            animFrameD = 4;
        
        }
        animTickD++;
	
			
    	return result;
    }  public boolean drawFrameE(Graphics g, byte frames, byte delay, Image img) {
    	boolean result=false;
        try {    
           switch (animFrameE) {
           case 1:
        	drawClippedImage(g, 47, 98+offsetY, img, 75,0,81,110);  
         	 drawClippedImage(g, 81, 161+offsetY, buttonImage3, 0,0,32,17);
     	         
               break;
           case 2:
        	   drawClippedImage(g, 43, 98+offsetY, img, 156,0,90,110);  
             	 drawClippedImage(g, 81, 161+offsetY, buttonImage3, 0,0,32,17);
         	     
           break;
           case 3:
        	drawClippedImage(g, 48, 98+offsetY, img, 246,0,84,110);  
         	 drawClippedImage(g, 73, 161+offsetY, buttonImage3, 32,0,39,23);
                 break;
         
 	   }
        }
        catch (Exception e) {
           	 e.printStackTrace();
        }
        if (animTickE == delay) {
            animTickE = 0;
            animFrameE++;
       }

        // loops over frames 2..last, frame 1 is shown only once
        if (animFrameE == frames + 1) {
            // Frames above 3 draw nothing.
            animFrameE = 2;
        
        }
        animTickE++;
	
			
    	return result;
    }
    
	
}
