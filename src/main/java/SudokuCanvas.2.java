import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

/**
 * Full-screen canvas holding the 6 by 6 puzzle state, the menu screens chosen by screenState, the
 * sound players and the high-score record store. Each key handler returns true unless it caught an
 * exception.
 */
public class SudokuCanvas extends FullCanvas implements Runnable, CommandListener {

    private Game game = null;
    private static Image fontImage = null;
    private static Image menuButtonsImage = null;
    private static Image scrollCursor = null;
    private static Image buttonImage3 = null;
    private static Image cursorImage2 = null;
    private static Image aboutImage = null;
    private static Image aboutBackground = null;
    private static Image cursorImage0 = null;
    private static Image cursorImage1 = null;
    private static Image cursorImage22 = null;
    private static Image cursorImage3 = null;
    private static Image cursorImageDefault = null;
    private static String[] aboutLines = null;
    private String cellValue;
    private int tick = 0;
    private int baseSpeed = 50;
    private int cursorY2 = 0;
    private int cursorTargetY = 0;
    private int currentSpeed = 50;
    private int menuX = 50;
    private byte animFrameD = 1;
    private int loadingX = 2;
    private int loadingY = 2;
    private Player introPlayer;
    private Player clickSoundPlayer;
    private Player musicPlayer;
    private Player loseSoundPlayer;
    private Player audioPlayerB;
    private Player hitSoundPlayer;
    private Player audioPlayerC;
    private static boolean sfxEnabled = false;
    private static boolean musicEnabled = true;
    private boolean gameOver = false;
    private boolean hasSelection = false;
    private boolean assetsLoaded = false;
    private boolean boardChanged = false;
    private static int maxSize = 128;
    protected static int screenWidth = 0;
    protected static int screenHeight = 0;
    private long startTime = 0;
    private long pauseTime = 0;
    private boolean continueMode = false;
    /**
     * Always 1 or 2; set on the difficulty screen.
     */
    private static int gameMode = 1;
    private static int screenFlag = 0;
    private static int menuIndex = 2;
    private static boolean autoPlayEnabled = false;
    private static boolean debugMode = false;
    private static int screenState = 0;
    private static int counter = 0;
    private static RecordStore recordStore = null;
    /**
     * The player's 6 by 6 grid. "" marks an empty cell, and entries are "1" to "6".
     */
    private String[][] board = {
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""}
    };
    /**
     * Givens for the current puzzle, in the same layout as board. Restart copies them into board.
     */
    private String[][] cellMarks = {
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""},
        {"", "", "", "", "", ""}
    };
    // Currently selected cell position
    private int cursorCol = 0;
    private int cursorRow = 0;
    private boolean gameOverPending2 = false;
    // The cursor may only move while the board is valid
    private boolean canMove = true;
    private int bgIndex = randomInRange(0, 49);
    private int randomB = randomInRange(1, 4);
    private String encodedBoard = "";
    private boolean hasSaveData = false;
    private boolean active = false;
    private boolean finished = false;
    private boolean highScoreEmpty = false;
    /**
     * Chosen on the mode screen. When true, cursor moves are blocked on an invalid board or in
     * pick mode, and an invalid board plays sound 2.
     */
    private boolean hasSavedGame = true;
    boolean audioStarted = false;
    private long lastTick;
    private long elapsedTime;
    private long pauseStartTime;
    private long delayStart = 0;
    private long elapsedMinutes = 0;
    private long elapsedTicks = 0;
    private long lastPaint = 0;
    private int cursor = 0;
    private byte offsetY;
    private byte offsetX;
    static int errorCount = 0;

    // Handle keys while the main menu is displayed
    public boolean handleMainMenuKey(int key) {
        boolean booleans = false;
        try {

            switch (key) {
                case Canvas.KEY_NUM8:
                case -2:
                    try {
                        menuIndex++;
                        // The branches are checked in order, so continueMode wins over
                        // highScoreEmpty. Past the last item the index wraps to 0 with a game to
                        // continue, to 2 when highScoreEmpty is set, and otherwise to 1.
                        if (continueMode && menuIndex >= MessageStrings.menuItems.length) {
                            menuIndex = 0;
                        } else if (highScoreEmpty && menuIndex >= MessageStrings.menuItems.length) {
                            menuIndex = 2;
                        } else if (!continueMode && menuIndex >= MessageStrings.menuItems.length) {
                            menuIndex = 1;
                        }
                        repaint();
                    } catch (Exception rt) {
                        logMessage("Exception in DOWN" + rt.toString(), false);
                        rt.printStackTrace();
                    }
                    break;
                case Canvas.KEY_NUM5:
                case -5:
                case -6:
                    if (!activateMenuOption()) {
                        booleans = false;
                    }
                    break;
                case -1:
                case Canvas.KEY_NUM2:
                    try {
                        menuIndex--;
                        // This mirrors the down wrap. The lowest reachable item is 0 with a game
                        // to continue, 2 when highScoreEmpty is set, and otherwise 1. Going below
                        // it jumps to the last item.
                        if (continueMode && menuIndex < 0) {
                            menuIndex = (byte) (MessageStrings.menuItems.length - 1);
                        } else if (highScoreEmpty && menuIndex < 2) {
                            menuIndex = (byte) (MessageStrings.menuItems.length - 1);
                        } else if (!continueMode && menuIndex < 1) {
                            menuIndex = (byte) (MessageStrings.menuItems.length - 1);
                        }
                        repaint();
                    } catch (Exception rt) {
                        logMessage("Exception in UP" + rt.toString(), false);
                        rt.printStackTrace();
                    }
                    break;

                default:
                    logMessage("Improper key pressed", false);
                    break;
            }
            // Any key on the main menu resets the scroll speed to baseSpeed.
            currentSpeed = baseSpeed;


            booleans = true;
        } catch (Exception rt) {
            logMessage("Exception in mainMenuSelect" + rt.toString(), false);
            rt.printStackTrace();

        }


        return booleans;
    }

    // Handle keys while the mode screen is displayed
    public boolean handleModeKey(int key
    ) {
        boolean booleans = false;
        try {

            switch (key) {
                case -6:
                case Canvas.KEY_NUM5:
                case -5:
                    // Selection confirmed — start a new game
                    cursorRow = 0;
                    cursorCol = 0;
                    screenState = 4;
                    // In autoplay no game is started here; the screen moves to 9 instead.
                    if (autoPlayEnabled) {
                        screenState = 9;
                        break;

                    } else {

                        startNewGame();
                        stopSound(1);
                        if (aboutLines != null) {
                            aboutLines = null;
                        }
                        hasSaveData = true;
                        // Game images are loaded only on the first start, and audioStarted records
                        // that it happened.
                        if (!audioStarted) {
                            loadGameImages();
                            audioStarted = true;
                        }
                    }

                    break;
                case -2:
                case Canvas.KEY_NUM8:
                    // There are only two options, so up and down both flip hasSavedGame.
                    hasSavedGame = !hasSavedGame;
                    break;
                case -1:
                case Canvas.KEY_NUM2:
                    hasSavedGame = !hasSavedGame;
                    break;

                // Back restores the main-menu selection. It is item 4 when autoplay was chosen,
                // otherwise item 2, which also clears continueMode.
                case -7:
                    screenState = 2;
                    if (autoPlayEnabled) {
                        menuIndex = 4;
                        autoPlayEnabled = false;
                    } else {
                        continueMode = false;
                        menuIndex = 2;
                    }
                    break;
                // Any key not handled above moves on to screen 15.
                default:
                    screenState = 15;
                    break;

            }

            repaint();
            booleans = true;
        } catch (Exception rt) {
            errorCount = errorCount + 100000;
            logMessage("Exception in modeSelect" + rt.toString(), true);
            rt.printStackTrace();

        }


        return booleans;
    }

    // Handle keys while the difficulty screen is displayed
    public boolean handleDifficultyKey(int key
    ) {
        boolean booleans = false;
        try {

            switch (key) {
                case Canvas.KEY_NUM5:
                case -5:
                case -6:
                    // Confirm the selected mode
                    screenState = 15;

                    break;
                case -2:
                case Canvas.KEY_NUM8:
                    // gameMode only takes 1 or 2 and wraps in both directions. Later, 1 loads the
                    // puzzle with loadTable and 2 with loadPermutations.
                    gameMode++;
                    if (gameMode > 2) {
                        gameMode = 1;
                    }


                    break;
                case -1:
                case Canvas.KEY_NUM2:
                    gameMode--;
                    if (gameMode < 1) {
                        gameMode = 2;
                    }
                    break;

                case -7:
                    screenState = 2;
                    if (autoPlayEnabled) {
                        menuIndex = 4;
                        autoPlayEnabled = false;
                    } else {
                        continueMode = false;
                        menuIndex = 2;
                    }
                    break;
                // Any unhandled key returns to screen 3.
                default:
                    screenState = 3;
                    break;

            }
            currentSpeed = baseSpeed;
            repaint();
            booleans = true;
        } catch (Exception rt) {

            logMessage("Exception in modeSelect" + rt.toString(), true);
            rt.printStackTrace();

        }


        return booleans;
    }

    // Handle keys while the settings screen is displayed
    public boolean handleSettingsKey(int key
    ) {
        boolean booleans = false;
        try {

            switch (key) {
                case -2:
                case -1:
                case Canvas.KEY_NUM2:
                case Canvas.KEY_NUM8:
                    // There are only two rows, so every up or down key flips the music setting.
                    musicEnabled = !musicEnabled;
                    break;

                case -7:
                    screenState = 2;
                    break;

                default:
                    logMessage("Improper key pressed", false);
                    break;
            }
            booleans = true;
        } catch (Exception rt) {
            logMessage("Exception in settingsSelect" + rt.toString(), false);
            rt.printStackTrace();

        }


        return booleans;
    }

    // Handle keys while the continue screen is displayed
    public boolean handleContinueKey(int key
    ) {
        boolean booleans = false;
        try {

            switch (key) {
                case Canvas.KEY_NUM5:
                case -5:
                case -6:
                    booleans = activateMenuOption();
                    if (!booleans) {
                        logMessage("Error in menu options", false);
                    }
                    break;
                case -2:
                case Canvas.KEY_NUM8:
                    // Unlike the main menu, this list wraps over every item in both directions,
                    // from the last index to 0 and back.
                    if (menuIndex >= MessageStrings.menuItems.length - 1) {
                        menuIndex = 0;
                    } else {
                        menuIndex++;
                    }
                    break;
                case -1:
                case Canvas.KEY_NUM2:
                    if (menuIndex <= 0) {
                        menuIndex = (byte) (MessageStrings.menuItems.length - 1);
                    } else {
                        menuIndex--;
                    }
                    break;
                default:
                    logMessage("Improper key pressed", false);
                    break;
            }
            booleans = true;
            currentSpeed = baseSpeed;


        } catch (Exception rt) {
            logMessage("Exception in continueSelect" + rt.toString(), false);
            rt.printStackTrace();

        }


        return booleans;
    }

    // Handle keys while the game screen is displayed
    public boolean handleGameKey(int key
    ) {
        boolean booleans = false;
        boolean test = true;
        try {
            switch (key) {

                // Back softkey — leave the game screen
                case -7:
                    switch (screenState) {
                        case 4:
                            if (!debugMode) {
                                finished = true;
                            }
                            finished = true;

                            debugMode = false;
                            // Read on resume in activateMenuOption, where the gap since this tick
                            // is added to lastPaint.
                            pauseStartTime = lastTick;
                            if (finished) {
                                screenState = 8;
                                if (hasSaveData) {
                                    continueMode = true;
                                    menuIndex = 0;
                                } else {
                                    menuIndex = 1;
                                }
                            }
                            // Player solved the full grid
                            if (isSolved()) {
                                hasSaveData = false;
                                continueMode = false;
                                highScoreEmpty = true;

                                menuIndex = 2;
                                screenState = 2;
                            }

                            break;

                        case 12:
                            screenFlag = 76;
                            break;
                        default:
                            break;
                    }
                    test = false;
                    break;
                // Save game state to record store
                case -6:
                    // Saving is skipped after the game ended with *, during pick mode, or while
                    // hasSelection is set.
                    if (!gameOver && !assetsLoaded && !hasSelection) {
                        encodedBoard = encodeBoard();
                        saveGame(encodedBoard);

                    }
                    break;

                // ---- Navigation: move cursor right ----
                case -4:
                    // The grid is 6 by 6, and movement wraps from 5 to 0 and back. With
                    // hasSavedGame set, moving is refused while the board is invalid or pick mode
                    // is on. Otherwise it is always allowed.
                    if (hasSavedGame) {
                        if (cursorCol < 5 && canMove && !assetsLoaded) {
                            cursorCol++;
                        } else if (cursorCol == 5 && canMove && !assetsLoaded) {
                            cursorCol = 0;
                        }
                    } else {
                        if (cursorCol < 5) {
                            cursorCol++;
                        } else {
                            cursorCol = 0;
                        }
                    }
                    break;
                case -3:
                    // Move cursor left
                    if (hasSavedGame) {
                        if (cursorCol > 0 && canMove && !assetsLoaded) {
                            cursorCol--;
                        } else if (cursorCol == 0 && canMove && !assetsLoaded) {
                            cursorCol = 5;
                        }
                    } else {
                        if (cursorCol > 0) {
                            cursorCol--;
                        } else {
                            cursorCol = 5;
                        }
                    }
                    break;
                case -2:
                    // Move cursor down
                    if (hasSavedGame) {
                        if (cursorRow < 5 && canMove && !assetsLoaded) {
                            cursorRow++;
                        } else if (cursorRow == 5 && canMove && !assetsLoaded) {
                            cursorRow = 0;
                        }
                    } else {
                        if (cursorRow < 5) {
                            cursorRow++;
                        } else {
                            cursorRow = 0;
                        }
                    }

                    break;
                case -1:
                    // Move cursor up
                    if (hasSavedGame) {
                        if (cursorRow > 0 && canMove && !assetsLoaded) {
                            cursorRow--;
                        } else if (cursorRow == 0 && canMove && !assetsLoaded) {
                            cursorRow = 5;
                        }
                    } else {
                        if (cursorRow > 0) {
                            cursorRow--;
                        } else {
                            cursorRow = 5;
                        }
                    }

                    break;


                // ---- Cell selection / deselection ----
                // Select or deselect a cell
                case Canvas.KEY_POUND:
                    // # toggles a pick mode. On an empty cell the first press computes candidates
                    // into cellValue and sets assetsLoaded. That blocks digits, clearing, saving
                    // and reset, and also cursor moves when hasSavedGame is set, until # is
                    // pressed again. On a filled cell only the candidates are computed.
                    if (hasSavedGame) {
                        if (assetsLoaded) {
                            animFrameD = 1;
                            assetsLoaded = false;
                        } else if (!hasSelection) {
                            cellValue = getCandidates();

                            if (board[cursorRow][cursorCol] == "") {
                                assetsLoaded = true;
                            }
                        }
                    }
                    break;
                // Clear the current cell unless it is a given one
                case Canvas.KEY_NUM0:
                    // cellMarks holds the givens, and restart copies it into board. Only cells
                    // whose given is empty can be cleared. A game ended with * blocks clearing
                    // too.
                    if (cellMarks[cursorRow][cursorCol] == "" && !gameOver && !assetsLoaded) {

                        board[cursorRow][cursorCol] = "";
                    }
                    hasSelection = false;
                    if (!assetsLoaded) {
                        animFrameD = 1;
                    }
                    break;


                // ---- Number input 1-6 for the selected cell ----

                case Canvas.KEY_NUM1:
                    // A digit only goes into an empty cell, so changing an entry means clearing it
                    // with 0 first. No digit is accepted while assetsLoaded is set by the # key.
                    if (board[cursorRow][cursorCol] == "" && !assetsLoaded) {
                        boardChanged = true;

                        board[cursorRow][cursorCol] = "1";
                    }
                    break;
                case Canvas.KEY_NUM2:
                    if (board[cursorRow][cursorCol] == "" && !assetsLoaded) {
                        boardChanged = true;

                        board[cursorRow][cursorCol] = "2";
                    }
                    break;
                case Canvas.KEY_NUM3:
                    if (board[cursorRow][cursorCol] == "" && !assetsLoaded) {
                        boardChanged = true;

                        board[cursorRow][cursorCol] = "3";
                    }
                    break;
                case Canvas.KEY_NUM4:
                    if (board[cursorRow][cursorCol] == "" && !assetsLoaded) {
                        boardChanged = true;
                        board[cursorRow][cursorCol] = "4";
                    }
                    break;
                case Canvas.KEY_NUM5:
                    if (board[cursorRow][cursorCol] == "" && !assetsLoaded) {
                        boardChanged = true;
                        board[cursorRow][cursorCol] = "5";
                    }
                    break;
                case Canvas.KEY_NUM6:
                    if (board[cursorRow][cursorCol] == "" && !assetsLoaded) {
                        boardChanged = true;
                        board[cursorRow][cursorCol] = "6";
                    }
                    break;
                // Reset the board and end the current game
                case Canvas.KEY_STAR:
                    if (!hasSelection && !assetsLoaded) {
                        resetBoard();
                        // gameOver then blocks later saves and clears.
                        gameOver = true;
                        continueMode = false;
                        highScoreEmpty = true;
                    }
                    break;
                default:
                    break;

            }

            // Validity is recomputed after every key, including keys that changed nothing. When
            // hasSavedGame is set, canMove then decides whether the next cursor key may move.
            canMove = isBoardValid();
            // test is false only for the back key, so leaving the screen with an invalid board
            // plays no error sound.
            if (hasSavedGame && !canMove && test) {

                playSound(2);
            }
            booleans = true;


        } catch (Exception rt) {
            logMessage("Exception in gameKey" + rt.toString(), false);
            rt.printStackTrace();

        }


        return booleans;
    }

    public void keyRepeated(int key) {
    }

    public void keyReleased(int key) {

        repaint();
    }

    public boolean activateMenuOption() {
        boolean booleans = false;
        try {

            // With no game to continue and highScoreEmpty false, index 1 is treated as 0, so that
            // item starts or resumes play.
            if (!highScoreEmpty && menuIndex == 1 && !continueMode) {

                menuIndex = 0;
            }

            switch (menuIndex) {
                case 0:


                    // Start a new game or resume the current one


                    screenState = 4;
                    gameOverPending2 = false;
                    if (!highScoreEmpty && !audioStarted) {
                        loadGameImages();
                        audioStarted = true;
                    }

                    booleans = true;
                    screenFlag = 0;
                    debugMode = true;
                    finished = false;
                    // Only the first start with no save data in memory reads the stored board and
                    // loads a puzzle. Otherwise the paused game resumes.
                    if (!active && !hasSaveData) {
                        openDatabase();
                        String encodedBoard1 = readDatabase();
                        closeDatabase();
                        decodeBoard(encodedBoard1);
                        if (gameMode == 1) {
                            loadTable(loadingY, loadingX);
                        } else {
                            loadPermutations(loadingY, loadingX);
                        }
                        stopSound(1);

                        menuIndex = 2;
                        continueMode = true;
                        startTime = System.currentTimeMillis();
                        // elapsedTicks is divided by 60 twice: 7200 ticks give delayStart 120 and
                        // elapsedMinutes 2. Integer division drops remainders, so 7199 ticks give
                        // 119 and 1.
                        delayStart = elapsedTicks / 60;
                        elapsedMinutes = delayStart / 60;

                    } else {

                        elapsedTime = getElapsedSeconds();
                        // Resuming shifts lastPaint by the time between the back key, when
                        // pauseStartTime was taken from lastTick, and now. A negative result is
                        // clamped to 0.
                        lastPaint += (elapsedTime - pauseStartTime);
                        if (lastPaint < 0) {
                            lastPaint = 0;

                        }

                    }

                    active = true;
                    if (!booleans) {
                        logMessage("Error in unloadSplash", false);
                    }

                    repaint();

                    break;
                case 1:

                    // Restart resets board to the givens in cellMarks and zeroes every timer
                    // field.
                    canMove = true;
                    for (int i = 0; i < 6; i++) {

                        for (int j = 0; j < 6; j++) {

                            board[i][j] = cellMarks[i][j];
                        }
                    }

                    startTime = System.currentTimeMillis();
                    elapsedTicks = 0;
                    delayStart = 0;
                    elapsedMinutes = 0;
                    pauseTime = 0;
                    lastPaint = 0;
                    screenState = 4;
                    debugMode = true;
                    finished = false;
                    assetsLoaded = false;


                    break;
                case 2:
                    autoPlayEnabled = false;

                    gameOverPending2 = false;
                    gameMode = 1;
                    // bgIndex counts up by one per new game and returns to 0 after 50. randomB
                    // cycles from 1 to 4.
                    if (bgIndex < 50) {
                        bgIndex++;
                    } else {
                        bgIndex = 0;
                    }
                    if (randomB < 4) {
                        randomB++;
                    } else {
                        randomB = 1;
                    }
                    screenState = 3;
                    repaint();
                    break;
                case 3:
                    screenState = 5;
                    repaint();
                    break;
                case 4:
                    screenState = 3;
                    gameMode = 1;
                    autoPlayEnabled = true;
                    repaint();
                    break;
                case 5:
                    screenState = 6;
                    repaint();
                    break;
                case 6:
                    // Any earlier wrapped text is dropped before the about text is wrapped again.
                    if (aboutLines != null) {
                        aboutLines = null;
                    }
                    // Load the about image
                    if (aboutBackground == null) {
                        aboutImage = Image.createImage("/aboutus.png");
                    }

                    aboutLines = wrapText("Pixel Harbor is a company dedicated to making fun games and puzzles. For more details Log on to *  WWW.pixelharbor.example  ", 0, 0);
                    screenState = 7;
                    repaint();
                    break;
                default:
                    // Any index above 6 quits.
                    game.quit();
            }
            booleans = true;
        } catch (Exception rt) {
            logMessage("Exception in menuOptions real" + rt.toString(), true);

        }


        return booleans;
    }

    public boolean drawSettingsScreen(Graphics g) {
        boolean booleans = false;
        try {
            int borderAdjust = 0;
            if (musicEnabled) {

                // Rows are 16 px apart, starting 16 px below two fifths of the height. At height
                // 208 the cursor sits at 83 + 16 = 99 with music on and at 115 with it off.
                cursorY2 = screenHeight * 2 / 5 + 16;
                cursorTargetY = screenHeight * 2 / 5 + 16;
                drawCursor(g, 29, 95);
            } else {

                cursorY2 = screenHeight * 2 / 5 + 16 + 16;
                cursorTargetY = screenHeight * 2 / 5 + 16 + 16;
                drawCursor(g, 27, 98);

            }
            // The menu graphic is drawn 14 px above two fifths of the height, which is 69 on a 208
            // px screen.
            drawClippedImage(g, (menuX + borderAdjust), (screenHeight * 2 / 5 - 14), menuButtonsImage, 0, 160, 76, 48);






            booleans = true;
        } catch (Exception rt) {
            logMessage("marek", false);

            logMessage("Exception in setting screen  mar" + rt.toString(), false);

        }


        return booleans;
    }

    public boolean drawMenuCursor(Graphics g) {

        boolean booleans = false;
        try {
            final int MD = 13;

            int x2 = 0;
            try {
                if (cursorImage2 == null) {
                    cursorImage2 = Image.createImage("/scrollcursor.png");
                }
                if (scrollCursor == null) {
                    scrollCursor = Image.createImage("/scrollcursor.png");
                }
            } catch (Exception ee) {
            }


            int x1 = x2;

            g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
            if (cursor == 0) {
                // MD * 3 is 39, so the scroll cursor sits 39 + offsetY px above the bottom. That
                // is 169 on a 208 px screen with offsetY 0. Positions 0 and 5 draw only a 10 by 10
                // piece of the image, and 1 to 4 draw it whole.
                drawClippedImage(g, (screenWidth / 2 - 5), (screenHeight - (MD * 3 + offsetY + x1)), scrollCursor, 10, 0, 10, 10);
            } else if (cursor == 1) {
                g.drawImage(scrollCursor, (screenWidth / 2 - 15), (screenHeight - (MD * 3 + offsetY + x1)), 0);

            } else if (cursor == 2) {
                g.drawImage(scrollCursor, (screenWidth / 2 - 15), (screenHeight - (MD * 3 + offsetY + x1)), 0);

            } else if (cursor == 3) {
                g.drawImage(scrollCursor, (screenWidth / 2 - 15), (screenHeight - (MD * 3 + offsetY + x1)), 0);

            } else if (cursor == 4) {
                g.drawImage(scrollCursor, (screenWidth / 2 - 15), (screenHeight - (MD * 3 + offsetY + x1)), 0);
            } else if (cursor == 5) {
                drawClippedImage(g, (screenWidth / 2 - 5), (screenHeight - (MD * 3 + offsetY + x1)), scrollCursor, 0, 0, 10, 10);
            } else {
                // An out-of-range value snaps back to 0, and this chain draws nothing on that
                // frame.
                cursor = 0;
            }

            // Positions 3 and 4 share cursorImage3. Position 5 and any other value use
            // cursorImageDefault at y 60.
            if (cursor == 0) {
                g.drawImage(cursorImage0, (28 + offsetX), 25, 0);

            } else if (cursor == 1) {

                g.drawImage(cursorImage1, (25 + offsetX), 30, 0);
            } else if (cursor == 2) {
                g.drawImage(cursorImage22, (23 + offsetX), 25, 0);
            } else if (cursor == 3) {
                g.drawImage(cursorImage3, (25 + offsetX), 25, 0);
            } else if (cursor == 4) {
                g.drawImage(cursorImage3, (25 + offsetX), 25, 0);

            } else {
                g.drawImage(cursorImageDefault, (25 + offsetX), 60, 0);

            }

            booleans = true;

        } catch (Exception rt) {

            logMessage("Exception in menuOptions" + rt.toString(), false);

        }

        return booleans;

    }

    public boolean drawAboutScreen(Graphics g) {
        boolean booleans = false;
        try {

            g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
            if (screenState == 7) {
                // Drawn only on screen 7, at (26, 30).
                g.drawImage(aboutImage, (10 + 16), (10 + 20), 0);

            }

            booleans = true;

        } catch (Exception rt) {
            logMessage("Exception in aboutScreen  11" + rt.toString(), false);
        }
        return booleans;

    }

    public boolean initSound() {

        boolean booleans = false;
        // Set before the players are built, and cleared together with musicEnabled if any creation
        // fails. playSound and stopSound do nothing while musicEnabled is false.
        sfxEnabled = true;
        try {
            String audioType = "audio/midi";
            // Only these four players are created here. Intro and click both use start.mid.
            introPlayer = Manager.createPlayer(getClass().getResourceAsStream("/sound/start.mid"), audioType);
            clickSoundPlayer = Manager.createPlayer(getClass().getResourceAsStream("/sound/start.mid"), audioType);
            musicPlayer = Manager.createPlayer(getClass().getResourceAsStream("/sound/dupes.mid"), audioType);
            loseSoundPlayer = Manager.createPlayer(getClass().getResourceAsStream("/sound/win.mid"), audioType);
            booleans = true;

        } catch (Exception rt) {

            logMessage("Exception in initSound", true);

            sfxEnabled = false;
            musicEnabled = false;
        }
        return booleans;
    }

    public boolean playSound(int type) {
        boolean booleans = true;
        System.out.println("playSOund");
        if (musicEnabled) {
            try {

                // Any exception while playing closes and nulls every player through releaseSound,
                // and makes this call return false.
                switch (type) {
                    case 0:
                        introPlayer.stop();
                        if (introPlayer.getState() != Player.STARTED) {
                            introPlayer.start();
                        }
                        break;
                    case 1:
                        clickSoundPlayer.stop();
                        if (clickSoundPlayer.getState() != Player.STARTED) {
                            clickSoundPlayer.start();
                        }
                        break;
                    case 2:
                        musicPlayer.stop();
                        if (musicPlayer.getState() != Player.STARTED) {
                            musicPlayer.start();
                        }
                        break;
                    case 3:
                        loseSoundPlayer.stop();
                        if (loseSoundPlayer.getState() != Player.STARTED) {
                            loseSoundPlayer.start();
                        }
                        break;
                    case 4:
                        audioPlayerB.stop();
                        if (audioPlayerB.getState() != Player.STARTED) {
                            audioPlayerB.start();
                        }
                        break;

                    case 5:

                        hitSoundPlayer.stop();
                        if (hitSoundPlayer.getState() != Player.STARTED) {
                            hitSoundPlayer.start();
                        }
                        break;

                    case 6:
                        audioPlayerC.stop();
                        if (audioPlayerC.getState() != Player.STARTED) {
                            audioPlayerC.start();
                        }
                        break;
                    default:
                        audioPlayerC.stop();
                        if (audioPlayerC.getState() != Player.STARTED) {
                            audioPlayerC.start();
                        }
                        break;
                }

            } catch (Exception rt) {
                System.out.println("Error in PlaySound");
                System.out.println("Error in PlaySound : " + rt.toString());
                releaseSound();
                booleans = false;
            }

        }
        return booleans;
    }

    public void stopSound(int type) {
        // This is guarded by musicEnabled like playSound, so with music off no player is stopped.
        if (musicEnabled) {
            try {
                switch (type) {
                    case 0:
                        if (introPlayer.getState() == Player.STARTED) {
                            introPlayer.stop();
                        }
                        break;
                    case 1:
                        if (clickSoundPlayer.getState() == Player.STARTED) {
                            clickSoundPlayer.stop();
                        }
                        break;
                    case 2:
                        if (musicPlayer.getState() == Player.STARTED) {
                            musicPlayer.stop();
                        }
                        break;
                    case 3:
                        if (loseSoundPlayer.getState() == Player.STARTED) {
                            loseSoundPlayer.stop();
                        }
                        break;
                    case 4:
                        if (audioPlayerB.getState() == Player.STARTED) {
                            audioPlayerB.stop();
                        }
                        break;
                    case 5:
                        if (hitSoundPlayer.getState() == Player.STARTED) {
                            hitSoundPlayer.start();
                        }
                        break;
                    case 6:
                        if (audioPlayerC.getState() == Player.STARTED) {
                            audioPlayerC.start();
                        }
                        break;
                    default:
                        if (audioPlayerC.getState() == Player.STARTED) {
                            audioPlayerC.start();
                        }
                        break;
                }
            } catch (Exception rt) {

                logMessage("Error in stop sound : " + rt.toString(), false);

            }
        }

    }

    public void releaseSound() {
        try {
            // Each close has its own try, so one failure or null player does not keep the rest
            // from closing. A field is nulled only after its close succeeds.
            try {
                introPlayer.close();
                introPlayer = null;
            } catch (Exception ex) {
            }
            try {
                clickSoundPlayer.close();
                clickSoundPlayer = null;
            } catch (Exception ex) {
            }
            try {
                musicPlayer.close();
                musicPlayer = null;
            } catch (Exception ex) {
            }
            try {
                loseSoundPlayer.close();
                loseSoundPlayer = null;
            } catch (Exception ex) {
            }
            try {
                audioPlayerB.close();
                audioPlayerB = null;
            } catch (Exception ex) {
            }
            try {
                hitSoundPlayer.close();
                hitSoundPlayer = null;
            } catch (Exception ex) {
            }
            try {
                audioPlayerC.close();
                audioPlayerC = null;
            } catch (Exception ex) {
            }
        } catch (Exception rt) {

            introPlayer = null;
            clickSoundPlayer = null;
            musicPlayer = null;
            loseSoundPlayer = null;
            audioPlayerB = null;
            hitSoundPlayer = null;
            audioPlayerC = null;
            musicEnabled = false;
            sfxEnabled = false;
        }
    }

    public boolean openRecordStore() {
        String defaultRecord = "Player*0:120000";
        boolean booleans;
        try {
            recordStore = RecordStore.openRecordStore(MessageStrings.highScoreStoreName, true);
            // Seeding happens only for an empty store, so existing records are kept. A new store
            // gets 12 copies of defaultRecord.
            if (recordStore.getNumRecords() == 0) {
                for (int i = 1; i <= 12; i++) {
                    // The length passed is the char count. It equals the byte count only because
                    // defaultRecord is plain ASCII.
                    recordStore.addRecord(defaultRecord.getBytes(), 0, defaultRecord.length());
                }
            }
            booleans = true;
        } catch (Exception rt) {

            // Failure is reported only through the return value and the log.
            booleans = false;
            logMessage("Error in opening the Record Store", false);
        }
        return booleans;
    }
}
