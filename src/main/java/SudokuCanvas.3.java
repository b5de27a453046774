import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

/**
 * Full-screen canvas that draws a 6x6 Sudoku board with its cursor and clock, and keeps per-mode
 * high score tables in a RecordStore. Each record is text of the form name*mode:seconds.
 */
public class SudokuCanvas extends FullCanvas implements Runnable, CommandListener {

    private Game game = null;
    private static Image fontImage = null;
    private static Image backgroundImage2 = null;
    private static Image gameOverImage = null;
    private static Image buttonImage3 = null;
    private static Image bottomBarImage = null;
    private static Image buttonImage2 = null;
    private static Image digitsImage = null;
    private static Image cursorImage = null;
    private static Image boxImage = null;
    private static Image handsImage = null;
    private static Image backgroundImage = null;
    private static String[] labels = null;
    private static String pendingText;
    private static String infoText;
    private String cellValue;
    private int pointerX = 0;
    private int baseY = 0;
    private int cursorX = 0;
    private int cursorY = 0;
    private int cursorY2 = 0;
    private byte animFrameD = 1;
    private static final Font smallFont = Font.getFont(Font.FACE_MONOSPACE,
            Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private static final Font boldFont = Font.getFont(Font.FACE_MONOSPACE,
            Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private Player musicPlayer;
    private Player audioPlayerB;
    private Player audioPlayerC;
    private boolean gameOver = false;
    private boolean hasSelection = false;
    private boolean assetsLoaded = false;
    private boolean boardChanged = false;
    private boolean animating2 = false;
    protected static int screenWidth = 0;
    protected static int screenHeight = 0;
    private long startTime = 0;
    private long pauseTime = 0;
    private static int gameMode = 1;
    private static int animTimer = 0;
    private static boolean fadeDone = false;
    private static int screenState = 0;
    private static Command menuCommand;
    private static Command exitCommand;
    private static int firstRecord = 0;
    private static int counter = 0;
    private static RecordStore recordStore = null;
    /**
     * Cell text, where "" means empty. Any other value must parse to an int of 1 or more, because
     * drawBoard uses it to pick a 20 px tile from digitsImage.
     */
    private String[][] board = {
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""}};
    /**
     * A non-empty mark makes drawBoard use the second row (y=20) of the digit strip for that cell.
     */
    private String[][] cellMarks = {
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""}};
    private int cursorCol = 0;
    private int cursorRow = 0;
    private boolean gameOverPending2 = false;
    private boolean canMove = true;
    private boolean fadingOut = false;
    private boolean active = false;
    private boolean finished = false;
    private boolean hasSavedGame = true;
    private boolean inputLocked = false;
    private long lastTick;
    private long elapsedMinutes = 0;
    private int cursor = 0;
    private byte offsetY;
    private byte offsetX;
    private byte shiftX;
    static int menuLoadCount = 1;
    Form highScoreForm;
    private TextField nameField;

    /**
     * Overwrites every slot in the current mode's range with the blank record, which resets that
     * table. 120000 seconds is the placeholder time, and drawHighScores shows it as 00:00:00.
     */
    public boolean initRecordStore() {
        int b = 0;
        boolean initialized = false;
        String blank = "Player*0:120000";
        // The range has to be set before the loop below reads firstRecord and counter.
        setModeRecordRange();
        try {
            recordStore = RecordStore.openRecordStore(MessageStrings.highScoreStoreName, true);
            for (int i = firstRecord; i <= counter; i++) {
                recordStore.setRecord(i, blank.getBytes(), 0, blank.length());
            }
            initialized = true;
        } catch (Exception e) {
            initialized = false;
            logMessage("Exception   AppScreen.openRS()" + e.toString(), false);
        }
        return initialized;
    }

    /**
     * For modes other than 1 or 2, or when getRecord throws, the result is built from the 20 zero
     * bytes below. That string has no '*' or ':', so the callers' substring calls throw and the
     * callers' own catch blocks handle it.
     */
    public String readRecord(int idx) {
        byte[] buf = new byte[20];
        try {
            switch (gameMode) {
                case 1:
                    buf = recordStore.getRecord(idx);
                    break;
                case 2:
                    buf = recordStore.getRecord(idx);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            logMessage("Exception in getHSRecord", false);
        }
        return new String(buf);
    }

    /**
     * True if lastTick is less than or equal to any of the three stored times for this mode, blank
     * 120000 slots included. Any parse failure gives false.
     */
    public boolean isHighScore() {
        boolean isHigh = false;
        int recLen = 0;
        int r = 0;
        boolean numberRecordsIsValid = false;
        numberRecordsIsValid = setModeRecordRange();
        try {
            if (numberRecordsIsValid) {
                for (int i = firstRecord; i <= counter; i++) {
                    String strRec = readRecord(i);
                    int mode = strRec.indexOf('*');
                    int tm = strRec.indexOf(':');
                    String strMode = strRec.substring(mode + 1, tm);
                    String strTime = strRec.substring(tm + 1);
                    int highScore = Integer.parseInt(strTime);
                    if (lastTick <= highScore) {
                        isHigh = true;
                    }
                }
            }
        } catch (Exception ex) {
            isHigh = false;
            logMessage("Exception in checkHighScore", false);
        }
        return isHigh;
    }

    /**
     * Maps gameMode and hasSavedGame to a three-record slice: mode 1 uses 1-3 or 7-9, and mode 2
     * uses 4-6 or 10-12. The fields are left unchanged for any other mode.
     */
    public boolean setModeRecordRange() {
        boolean validNumOfRecords = false;
        try {
            switch (gameMode) {
                case 1:
                    if (hasSavedGame) {
                        firstRecord = 1;
                        counter = 3;
                    } else {
                        firstRecord = 7;
                        counter = 9;
                    }
                    break;
                case 2:
                    if (hasSavedGame) {
                        firstRecord = 4;
                        counter = 6;
                    } else {
                        firstRecord = 10;
                        counter = 12;
                    }
                    break;
                default:
                    break;
            }
            validNumOfRecords = true;
        } catch (Exception ex) {
            logMessage("Exception in modeSetNumRecords", false);
            ex.printStackTrace();
        }
        return validNumOfRecords;
    }

    /**
     * Merges the new result into this mode's three slots. The three stored records plus the new
     * one are sorted by time, smallest first, and the first three are written back, so the slowest
     * of the four is dropped. Example: stored 50, 90, 120000 with a new 70 gives 50, 70, 90, and
     * 120000 is dropped.
     */
    public boolean saveHighScore(String name) {
        int c = 0;
        int b = 0;
        int pos = 0;
        int i = 0;
        byte b1[] = new byte[20];
        long timeArray[] = new long[10];
        long modeArray[] = new long[10];
        String strArray[] = new String[10];
        boolean inserted = false;
        // A blank name is replaced so the stored record always has text before '*'.
        if ((name.trim()).length() == 0) {
            name = "Player";
        }
        // Every parser in this class splits on the first '*' and the first ':', so the name must
        // contain neither character.
        String strRec = new String(name + "*" + gameMode + ":" + lastTick);
        byte b2[] = strRec.getBytes();
        try {
            // Record IDs start at 1, so k runs from firstRecord-1 and k+1 is the actual record ID.
            // This leaves i at 3 after the three reads.
            for (int k = firstRecord - 1; k < counter; k++) {
                String s = readRecord(k + 1);
                int e = s.indexOf(':');//Get Position of Colon
                int m = s.indexOf('*');//get position of "*"
                String t = s.substring(e + 1);
                String md = s.substring(m + 1, e);
                timeArray[i] = Integer.parseInt(t);
                modeArray[i] = Integer.parseInt(md);
                strArray[i] = s;
                i++;
            }
            // Slot 3 holds the candidate, which is why the sorts work on four entries.
            timeArray[i] = lastTick;
            modeArray[i] = gameMode;
            strArray[i] = strRec;
            for (int j = 0; j < 4; j++) {
                for (int k = j + 1; k < 4; k++) {
                    long td = modeArray[j];
                    modeArray[j] = modeArray[k];
                    modeArray[k] = td;
                    td = timeArray[j];
                    timeArray[j] = timeArray[k];
                    timeArray[k] = td;
                    String idText = strArray[j];
                    strArray[j] = strArray[k];
                    strArray[k] = idText;
                }
            }
            // Exchange sort in ascending order of time. The mode and string arrays are swapped
            // together with timeArray so the entries stay aligned.
            for (int a = 0; a < 4; a++) // Start the sort
            {
                for (int m = a + 1; m < 4; m++) {
                    if (timeArray[a] >= timeArray[m]) {
                        long md = modeArray[a];
                        modeArray[a] = modeArray[m];
                        modeArray[m] = md;

                        md = timeArray[a];
                        timeArray[a] = timeArray[m];
                        timeArray[m] = md;
                        String id = strArray[a];
                        strArray[a] = strArray[m];
                        strArray[m] = id;
                    }
                }
            }
            for (int x = 0; x < 8; x++) {
                c = 0;
            }
            // Only three entries are written back, starting from index 0, so the slowest entry in
            // slot 3 is discarded.
            for (int k = firstRecord - 1; k < counter; k++) {
                b2 = strArray[c++].getBytes();
                recordStore.setRecord((k + 1), b2, 0, b2.length);
            }
            inserted = true;
        } catch (Exception e) {
            inserted = false;
            logMessage("Exception in setHSRecord", false);
        }
        return inserted;
    }

    /**
     * Draws the current mode's table as Name and hh:mm:ss rows, moving down screenHeight/8 per
     * row. The x positions are fixed pixel offsets and do not scale with the screen width.
     */
    public boolean drawHighScores(Graphics g) {
        int b = screenWidth / 6;
        int c = screenHeight / 9;
        int d = 0;
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));

        drawText(g, "Name".toCharArray(), (b + 1 + (d)), (c + screenHeight / 8) + 1);
        drawText(g, "Time".toCharArray(), ((b * 9) / 3 + 11) + (d), (c + screenHeight / 8) + 1);
        boolean inserted = false;
        int len = 0;
        String idText = "";
        String idText1 = "";
        String idText2 = "";
        String idText3 = "";
        String idText4 = "";
        String idText5 = "";
        int valueY = 0;
        byte[] buf = new byte[20];
        boolean n = false;
        n = setModeRecordRange();
        int k = 0;
        if (n) {
            try {
                k = firstRecord;
                while (k <= counter) {
                    byte[] buffer = recordStore.getRecord(k);
                    String strRecord = new String(buffer);
                    int starIdx = strRecord.indexOf('*');
                    int colonIdx = strRecord.indexOf(':');
                    String strName = strRecord.substring(0, starIdx);
                    pendingText = strRecord.substring(starIdx + 1, colonIdx);
                    infoText = strRecord.substring(colonIdx + 1);//Time
                    int t = Integer.parseInt(infoText);
                    // Seconds are split into h:m:s. Example: 3725 gives 1, 2 and 5, which is drawn
                    // as 01:02:05.
                    int thours = (t / 60) / 60;
                    int tminutes = (t / 60) % 60;
                    int tseconds = (t % 60) % 60;
                    String tHourFmt = "";
                    String tMinFmt = "";
                    String tSecFmt = "";
                    String tHours = "";
                    String tMin = "";
                    String tSec = "";
                    // A value below 10 gets a leading "0" drawn 8 px (one glyph) to the left of
                    // the digit.
                    if (thours < 10) {
                        tHourFmt = "0";
                    }
                    tHours = String.valueOf(thours);
                    if (tminutes < 10) {
                        tMinFmt = "0";
                    }
                    tMin = String.valueOf(tminutes);
                    if (tseconds < 10) {
                        tSecFmt = "0";
                    }
                    tSec = String.valueOf(tseconds);
                    // The blank placeholder time is shown as all zeros instead of its real length.
                    if (t == 120000) {
                        t = 0;
                        tHours = "0";
                        tMin = "0";
                        tSec = "0";
                        tHourFmt = "0";
                        tMinFmt = "0";
                        tSecFmt = "0";
                        tminutes = 0;
                        tseconds = 0;
                        thours = 0;
                    }
                    drawText(g, new String("" + strName).toCharArray(), (25 + d) - valueY, (c + screenHeight / 4) + 6);
                    if (thours > 9) {
                        drawText(g, new String("" + tHours).toCharArray(), 80 + d + valueY, (c + screenHeight / 4) + 6);
                    } else {
                        drawText(g, new String("" + tHourFmt).toCharArray(), 80 + d + valueY, (c + screenHeight / 4) + 6);
                        drawText(g, new String("" + tHours).toCharArray(), 88 + d + valueY, (c + screenHeight / 4) + 6);
                    }
                    drawText(g, ":".toCharArray(), 99 + d + valueY, (c + screenHeight / 4) + 4);
                    if (tminutes > 9) {
                        drawText(g, new String("" + tMin).toCharArray(), 110 + d + valueY, (c + screenHeight / 4) + 6);
                    } else {
                        drawText(g, new String("" + tMinFmt).toCharArray(), 110 + d + valueY, (c + screenHeight / 4) + 6);
                        drawText(g, new String("" + tMin).toCharArray(), 118 + d + valueY, (c + screenHeight / 4) + 6);
                    }
                    drawText(g, ":".toCharArray(), 127 + d + valueY, (c + screenHeight / 4) + 4);
                    if (tseconds > 9) {
                        drawText(g, new String("" + tSec).toCharArray(), 140 + d + valueY, (c + screenHeight / 4) + 6);
                    } else {
                        drawText(g, new String("" + tSecFmt).toCharArray(), 140 + d + valueY, (c + screenHeight / 4) + 6);
                        drawText(g, new String("" + tSec).toCharArray(), 148 + d + valueY, (c + screenHeight / 4) + 6);
                    }
                    c += screenHeight / 8;
                    k++;
                }//while
                // The store is closed here, so it has to be reopened before recordStore is used
                // again.
                recordStore.closeRecordStore();
                inserted = true;
            } catch (Exception ex) {
            }
        }
        return inserted;
    }

    public boolean showNameForm() {
        boolean formShown = false;
        try {
            menuCommand = new Command("Menu", Command.BACK, 1);
            exitCommand = new Command("Save", Command.OK, 0);
            highScoreForm = new Form("High Score");
            // The name field holds at most 6 characters.
            nameField = new TextField(MessageStrings.newHighScorePrompt, MessageStrings.defaultPlayerName, 6, TextField.ANY);
            highScoreForm.append(nameField);
            highScoreForm.addCommand(exitCommand);
            highScoreForm.setCommandListener(this);
            game.display.setCurrent(highScoreForm);
            formShown = true;
        } catch (Exception ex) {
            logMessage("Exception   AppScreen.getPlayerName()" + ex.toString(), false);
        }
        return formShown;
    }

    /**
     * Save stores the score, then swaps Save for Menu, so each form can save only once. Menu
     * returns to this canvas with screenState 2.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == menuCommand && displayable == highScoreForm) {
            screenState = 2;
            game.display.setCurrent(this);
            repaint();
        }
        if (command == exitCommand && displayable == highScoreForm) {
            saveHighScore(nameField.getString());
            highScoreForm.removeCommand(exitCommand);
            highScoreForm.addCommand(menuCommand);
        }
    }

    /**
     * Draws the sizeX by sizeY region at (x,y) of the image at the destination by clipping.
     * Afterwards the clip is reset to the full screen, so any clip the caller had set is lost.
     */
    public boolean drawClippedImage(Graphics g, int destinationX, int destinationY,
            Image image, int x, int y, int sizeX, int sizeY) {
        boolean drawn = true;
        try {
            g.setClip(destinationX, destinationY, sizeX, sizeY);
            g.drawImage(image, destinationX - x, destinationY - y, 0);
            g.setClip(0, 0, screenWidth, screenHeight);
        } catch (Exception e) {
            drawn = false;
            logMessage("133 in clip Image " + e.toString(), false);
        }
        return drawn;
    }

    /**
     * Bitmap font: 8x8 glyphs laid out 8 per row, starting at ASCII 32. Example: 'A' (65) gives
     * val 33, which is the glyph at x0=8, y0=32. A glyph that throws is skipped, but the next one
     * still advances by 8 px.
     */
    public static boolean drawText(Graphics g, char[] chars, int destinationX, int destinationY) {
        boolean imported = false;
        try {
            int i = 0;//index through the text being drawn
            while (i++ < chars.length) {
                int val = chars[i - 1] - 32;
                int x0 = (val % 8) * 8;
                int y0 = (val / 8) * 8;
                try {
                    g.setClip(destinationX, destinationY, 8, 8);
                    g.drawImage(fontImage, destinationX - x0, destinationY - y0, Graphics.TOP | Graphics.LEFT);//draw newly clipped images
                    g.setClip(0, 0, screenWidth, screenHeight);//and set back to default
                    imported = true;

                } catch (Exception e1) {
                }
                destinationX += 8;
            }
            imported = true;
        } catch (Exception e) {
        }
        return imported;
    }

    /**
     * Splits text into lines that fit screenWidth, measured with smallFont. A '*' forces a line
     * break and is not output, and '$' is output as a literal '*'. A word is added only when a
     * space or '*' follows it.
     */
    private static String[] wrapText(String on, int otherCount, int startEspPos) {
        byte lineCount = 0;
        StringBuffer tempString = new StringBuffer();
        int pos = otherCount;
        int linelength = startEspPos;//length at start
        // Line slots are sized from the boldFont width plus 4. Example: 500 px of text on a 128 px
        // screen gives 3+4 = 7 slots.
        String[] lines = new String[((boldFont.stringWidth(on) / screenWidth) + 4)];
        for (int a = pos; a < on.length(); a++) {
            if (on.charAt(a) != '*') {
                if (on.charAt(a) == '$') {
                    tempString.append("*");
                } else {
                    tempString.append("" + on.charAt(a));
                }
            }

            if ((on.charAt(a) == ' ') || (on.charAt(a) == '*')) {
                if (((linelength + smallFont.stringWidth(tempString.toString())) < screenWidth) && (on.charAt(a) != '*')) {
                    //its short enough to add it
                    linelength = linelength + smallFont.stringWidth(tempString.toString());
                    if (lines[lineCount] != null && tempString != null) {
                        lines[lineCount] += tempString;
                    } else {
                        lines[lineCount] = tempString.toString();
                    }
                } else {
                    //go to next line
                    linelength = smallFont.stringWidth(tempString.toString());
                    lineCount++;
                    if (lines[lineCount] != null && tempString != null) {
                        lines[lineCount] += tempString.toString();
                    } else {
                        lines[lineCount] = tempString.toString();
                    }
                }
                tempString.delete(0, tempString.length());
            }
        }

        return lines;
    }

    /**
     * Per-frame draw. The solved check and the clock update come before the board is drawn, so the
     * game-over switch below sees this frame's state.
     */
    private boolean drawScreen(Graphics g) {
        int i = 0;
        g.drawImage(backgroundImage2, 0, 0, 0);
        gameOverPending2 = isSolved();
        lastTick = getElapsedSeconds();
        // The time is clamped to zero so a negative elapsed value never reaches the clock or the
        // high score record.
        if (lastTick < 0) {
            lastTick = 0;
        }
        drawBoard(g);
        drawCursor(g);
        g.drawImage(bottomBarImage, 0, (screenHeight - 110), 0);
        if (animating2 && !canMove) {
            drawFrameA(g, (byte) 9, (byte) 5, boxImage);
        } else {
            drawClippedImage(g, 14 + offsetX - shiftX, 31 + 130 + offsetY, boxImage, 0, 0, 32, 17);
            drawFrameB(g, (byte) 3, (byte) 7, boxImage);
        }

        if (boardChanged) {
            updateCursor();
            drawClippedImage(g, cursorX + (offsetX), cursorY, cursorImage, 10, 0, 9, 10);
        }
        if (hasSavedGame && !canMove && !assetsLoaded) {
            drawFrameD(g, (byte) 4, (byte) 3, backgroundImage);
            // The hint text is drawn only once drawFrameD's animation has reached frame 4.
            if (animFrameD == 4) {
                drawThreeLines(g, "Invalid placement \u2013 ", " press  0 ", " to remove entry ");
            }
            hasSelection = true;
            animating2 = true;
        }
        if (hasSavedGame && assetsLoaded && !hasSelection && !gameOver) {
            drawFrameD(g, (byte) 4, (byte) 3, backgroundImage);
            if (animFrameD == 4) {
                if (cellValue.equals("")) {
                    drawThreeLines(g, "Not Any Possible  ", "Entries", "Press # to remove");
                } else {
                    drawThreeLines(g, "Possible Entries ", "are:" + cellValue, "Press # to remove");
                }
            }
        }

        if (!inputLocked) {
            if (!gameOver) {
                if (!assetsLoaded) {
                    if (!hasSelection) {
                        drawClippedImage(g, 0, screenHeight - 10, buttonImage2, 0, 22, 37, 10);
                    }
                }
            }
            drawClippedImage(g, screenWidth - 34, screenHeight - 11, buttonImage2, 0, 0, 37, 10);
        }

        // For 16 frames the fade shows a fixed soft-key image and locks input. The frame that
        // reaches 16 unlocks input and resets the timer.
        if (fadingOut) {
            if (animTimer < 16) {
                finished = true;
                inputLocked = true;
                g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
                drawClippedImage(g, 0, screenHeight - 10, buttonImage2, 0, 33, 37, 10);

                animTimer++;
                if (animTimer == 16) {
                    fadingOut = false;
                    fadeDone = true;
                    finished = false;
                    inputLocked = false;
                    animTimer = 0;
                }
            }
        }
        // A solved board found after the game is already over does not trigger the transition
        // again.
        if (gameOverPending2 && canMove && gameOver) {
            gameOverPending2 = false;
        }


        // First frame with a solved board: play sound 3, load the game-over image once, and switch
        // to state 12.
        if (gameOverPending2 && canMove && !gameOver) {
            playSound(3);
            animTimer = 0;
            try {
                if (gameOverImage == null) {
                    gameOverImage = Image.createImage("/gamovr.png");
                }
            } catch (Exception e) {
                logMessage("Exc in game over load" + e.toString(), true);
                e.printStackTrace();
            }

            screenState = 12;
        }
        updateElapsed(g);
        String tm = "";
        String ts = "";
        String th = "";
        // Leading zeros for hh:mm:ss. Hours are derived from elapsedMinutes, and seconds come
        // straight from lastTick.
        if ((elapsedMinutes % 60) < 10) {
            tm = "0";
        }
        if ((lastTick % 60) < 10) {
            ts = "0";
        }
        if ((elapsedMinutes / 60) < 10) {
            th = "0";
        }
        if (!gameOver) {
            g.setColor(255, 255, 255);
            g.setColor(255, 255, 255);
            g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.drawString("" + th + "" + (elapsedMinutes / 60) + ":" + tm + "" + (elapsedMinutes % 60) + ":" + ts + "" + (lastTick % 60) + "", (int) (screenWidth / 2) - 25, screenHeight - 14, 0);
        }
        return true;
    }

    /**
     * Counts one minute each time lastTick lands on a non-zero multiple of 60. pauseTime holds
     * that second so that repaints within the same second do not count it again. Example: at
     * lastTick 3725, elapsedMinutes is 62, which is shown as 01:02:05.
     */
    private void updateElapsed(Graphics g) {
        if ((pauseTime != lastTick && lastTick % 60 == 0 && lastTick != 0)) {
            elapsedMinutes++;
            pauseTime = lastTick;
        }
    }

    private void drawTrialExpired(Graphics g) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(255, 198, 0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(0, 0, 0);
        g.drawString("Your trial period  ", (int) ((screenWidth / 10) + 8), (int) (screenHeight / 2) - 9, 0);

        g.drawString("   has expired.", (int) ((screenWidth / 10) + 8), (int) (screenHeight / 2) + 5, 0);
        g.setColor(81, 38, 0);
        g.fillRect(screenWidth - 35, screenHeight - 16, 40, 16);
        g.setColor(255, 0, 0);
        g.drawString("EXIT", screenWidth - 33, screenHeight - 12, 0);
        g.drawString("EXIT", screenWidth - 33, screenHeight - 11, 0);
    }

    /**
     * Cells are 18 px apart starting at (45,30). Extra gaps after column 3 and after each pair of
     * rows separate the 2x3 boxes. Example: row 2, column 4 is drawn at (45+72+4, 30+36+5) =
     * (121,71).
     */
    private void drawBoard(Graphics g) {
        String n = "";
        int moreXPad = 0;
        int moreYPad = 0;
        int shiftI = 0;
        int offsetX = 45;
        int offsetY = 30;
        int streadPad = 18;
        int offX = offsetX;
        for (int x = 0; x < 6; x++) {
            for (int y = 0; y < 6; y++) {
                n = board[x][y];
                // marked cells use the second row of the digit strip
                int markY;
                if (cellMarks[x][y] != "") {
                    markY = 20;
                } else {
                    markY = 0;
                }
                if (y < 3) {
                    moreXPad = 2;
                } else if (y < 6) {
                    moreXPad = 4;//4 px gaps
                }
                if (x < 2) {
                    moreYPad = 2;
                } else if (x < 4) {
                    moreYPad = 5;//5 px gaps
                } else if (x < 6) {
                    moreYPad = 7;//7 px gaps
                }
                // Digit n is taken from x=(n-1)*20 in the strip.
                if (n != "") {
                    drawClippedImage(g, offsetX + moreXPad,
                            offsetY + moreYPad, digitsImage,
                            ((Integer.parseInt(n) - 1) * 20), markY, 20, 20);
                }
                offsetX += streadPad;
            }
            offsetY += streadPad;
            offsetX = offX;
        }
    }

    /**
     * Works out the cursor position with the same 2x3 box gaps as drawBoard. Example: column 4,
     * row 2 gives pointerX = 72+54+2 = 128 and baseY = 36+46-2 = 80.
     */
    private void drawCursor(Graphics g) {
        int shiftXTop = 0, shiftYTop = 0;
        if (cursorRow < 2) {
            shiftYTop = 40;
        } else if (cursorRow < 4) {
            shiftYTop = 46;
        } else if (cursorRow < 6) {
            shiftYTop = 50;
        }

        if (cursorCol < 3) {
            shiftXTop = 52;
        } else if (cursorCol < 6) {
            shiftXTop = 54;
        }
        this.pointerX = cursorCol * 18 + shiftXTop + 2;
        this.baseY = cursorRow * 18 + shiftYTop - cursorRow;
        // While boardChanged is set, drawScreen draws the cursor at cursorX and cursorY instead.
        if (!boardChanged) {
            drawClippedImage(g, pointerX + offsetX, baseY, cursorImage, 10, 0, 9, 10);
        }
    }
}
