import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Player;

/**
 * 数独
 */
public class SudokuCanvas extends FullCanvas implements Runnable, CommandListener {

    private static String[] labels = null;
    private int tick = 0;
    private Player musicPlayer;
    private Player audioPlayerC;
    private boolean boardChanged = false;
    /**
     * The board holds 6x6 cells of "1" to "6", with "" marking an empty cell. Rows are the first
     * index and columns the second.
     */
    private String board[][] = { {"", "", "", "", "", ""},
                                 {"", "", "", "", "", ""},
                                 {"", "", "", "", "", ""},
                                 {"", "", "", "", "", ""},
                                 {"", "", "", "", "", ""},
                                 {"", "", "", "", "", ""} };//数独盘面棋子
    private boolean gameOverPending2 = false;
    private int cursor = 0;
    private static Random random = new Random();

    /**
     * A 6x6 board is valid when no digit repeats in any row, any column or any 2x3 box. Empty
     * cells never count as repeats. The first repeat found ends the whole check through the
     * outerloop label, so later groups are not examined.
     */
    private boolean isBoardValid() {
        boolean valid = true;
        outerloop: {
            // 检查横行
            for (int i = 0; i < 6; i++) {
                for (int j = 0; j < 6; j++) {
                    for (int k = j + 1; k < 6; k++) {
                        // Empty is detected by reference against the literal "", so an empty cell
                        // must hold that literal and not a string built at run time. Each pair j<k
                        // is compared once, so a row with 15 pairs needs at most 15 tests.
                        if (board[i][j] != "" && board[i][j].equals(board[i][k])) {
                            valid = false;
                            break outerloop;
                        }
                    }
                }
            }
            // 检查竖行
            for (int i = 0; i < 6; i++) {
                for (int j = 0; j < 6; j++) {
                    for (int k = j + 1; k < 6; k++) {
                        // The indices are swapped here, so j and k walk down column i instead of
                        // along a row.
                        if (board[j][i] != "" && board[j][i].equals(board[k][i])) {
                            valid = false;
                            break outerloop;
                        }
                    }
                }
            }
            // 检查小2x3格子
            int count = 0;
            // This buffer is reused for all six boxes. It is safe to reuse because every box has
            // exactly six cells, and all six slots are overwritten before each test.
            String numbers[] = {"", "", "", "", "", ""};
            innerloop:
            for (int i = 0; i < 5; i += 2) {
                for (int j = 0; j < 5; j += 3) {
                    for (int k = i; k < i + 2; k++) {
                        for (int l = j; l < j + 3; l++) {
                            numbers[count] = board[k][l];
                            count++;
                            // count reaches 6 on the last cell of a box, so each box is tested
                            // once it is full. The count is then reset for the next box.
                            if (count > 5) {
                                valid = hasNoDuplicates(numbers);
                                count = 0;
                                if (!valid) {
                                    break innerloop;
                                }
                            }
                        }
                    }
                }
            }
        }
        return valid;
    }

    /**
     * The array must have at least six entries, and only the first six are compared. Unlike the
     * row and column checks, the loop does not stop at the first repeat. A repeat anywhere still
     * leaves the result false.
     */
    private boolean hasNoDuplicates(String[] numbers) {
        boolean valid = true;
        for (int i = 0; i < 6; i++) {
            for (int j = i + 1; j < 6; j++) {
                // Only a non-empty numbers[i] is compared. equals against an empty numbers[j] is
                // false, so blanks never make a group invalid.
                if (numbers[i] != "" && numbers[i].equals(numbers[j])) {
                    valid = false;
                }
            }
        }
        return valid;
    }

    private void drawThreeLines(Graphics g, String str1, String str2, String str3) {
        // 计算每个字符串的位置并绘制
        int x = 28;
        int lineSpacing = 15;
        int y = 22;

        g.setColor(0xFF, 0xC6, 0x00);
        // The drawn text takes its colour from this call, because it replaces the colour set just
        // before it.
        g.setColor(0x000000);

        // In MIDP an anchor of 0 means TOP|LEFT, so each (x, y) is the top-left corner of its
        // string.
        g.drawString(str1, x + 6, y, 0);
        g.drawString(str2, x + 32, y + lineSpacing, 0);
        g.drawString(str3, x + 7, y + 2 * lineSpacing, 0);
    }

    /**
     * The board counts as solved only when every cell is filled and isBoardValid passes. As a side
     * effect the result is stored in gameOverPending2, so calling this method also updates that
     * flag.
     */
    private boolean isSolved() {
        int counter = 0;
        // The scan stops at the first empty cell, so counter is only ever 0 or 1 and means "some
        // cell is still empty".
        outerloop: {
            for (int i = 0; i < 6; i++) {
                for (int j = 0; j < 6; j++) {
                    if (board[i][j] == "") {
                        counter++;
                        break outerloop;
                    }
                }
            }
        }
        // Completeness is tested first, so isBoardValid only runs once no cell is empty.
        if (counter == 0 && isBoardValid()) {
            gameOverPending2 = true;
        } else {
            gameOverPending2 = false;
        }
        return gameOverPending2;
    }


// 生成确定范围[起始值, 结束值]的随机数
    private static int randomInRange(int startInclusive, int endInclusive) {
        int range = endInclusive - startInclusive + 1;
        // The unsigned shift clears the sign bit, so the value is never negative before the
        // modulo. The result therefore stays inside the range.
        return startInclusive + Math.abs(random.nextInt() >>> 1) % range;
    }

    /**
     * The board is replaced with one of 50 fixed starting grids. Each grid is a new array built on
     * every call, so edits made during play never change a later load of the same puzzle.
     */
    private void loadPuzzle2(int puzzleIndex, int rotationIndex) {

        String[][] puzzle0 = new String[][]{ {"", "5", "", "", "2", "6"}, {"", "2", "", "", "", "4"}, {"", "4", "", "1", "6", ""}, {"", "", "1", "", "3", "5"}, {"", "", "2", "6", "", "1"}, {"", "", "6", "", "5", "3"} };
        String[][] puzzle1 = new String[][]{ {"", "", "", "", "2", "6"}, {"", "", "2", "", "5", "1"}, {"", "3", "5", "1", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", "4"}, {"", "1", "", "6", "", ""} };
        String[][] puzzle2 = new String[][]{ {"5", "", "", "", "", "1"}, {"2", "", "", "", "4", ""}, {"", "2", "4", "", "", ""}, {"1", "3", "", "", "", ""}, {"", "", "", "", "", "3"}, {"", "", "", "", "6", ""} };
        String[][] puzzle3 = new String[][]{ {"2", "", "", "", "", ""}, {"", "4", "6", "", "", ""}, {"", "", "", "5", "", ""}, {"6", "", "", "", "", "2"}, {"1", "", "", "6", "", "3"}, {"", "", "", "4", "", ""} };
        String[][] puzzle4 = new String[][]{ {"", "", "", "", "", "4"}, {"", "", "1", "", "2", ""}, {"", "", "", "4", "", ""}, {"", "2", "5", "", "", "6"}, {"", "", "", "", "", ""}, {"3", "6", "", "", "", ""} };
        String[][] puzzle5 = new String[][]{ {"", "", "", "", "4", ""}, {"", "", "2", "", "", "1"}, {"2", "", "", "6", "", "4"}, {"6", "", "1", "", "", "3"}, {"3", "", "", "", "", "6"}, {"", "", "", "4", "", ""} };
        String[][] puzzle6 = new String[][]{ {"", "", "", "", "6", "4"}, {"5", "", "6", "", "1", "2"}, {"", "", "4", "", "", "5"}, {"", "", "", "", "4", "1"}, {"4", "", "", "", "5", ""}, {"3", "", "1", "", "", ""} };
        String[][] puzzle7 = new String[][]{ {"", "", "", "", "6", ""}, {"1", "3", "", "5", "", ""}, {"", "", "3", "", "", "2"}, {"6", "", "2", "", "", ""}, {"5", "2", "1", "4", "3", ""}, {"", "", "4", "", "5", "1"} };
        String[][] puzzle8 = new String[][]{ {"", "3", "", "", "", ""}, {"4", "", "5", "", "", "1"}, {"", "1", "", "", "5", "3"}, {"3", "", "6", "", "4", ""}, {"", "", "", "2", "1", ""}, {"1", "", "", "", "", "5"} };
        String[][] puzzle9 = new String[][]{ {"", "", "", "", "4", ""}, {"6", "", "", "2", "", ""}, {"", "", "", "", "", ""}, {"1", "", "", "", "2", "5"}, {"", "5", "", "3", "", ""}, {"", "", "", "", "", ""} };
        String[][] puzzle10 = new String[][]{ {"4", "", "6", "", "", ""}, {"", "", "", "6", "3", ""}, {"", "", "", "", "", ""}, {"", "", "", "2", "5", ""}, {"", "5", "", "1", "6", "3"}, {"6", "1", "", "", "2", "5"} };
        String[][] puzzle11 = new String[][]{ {"", "3", "6", "", "", "4"}, {"1", "", "5", "", "3", "2"}, {"", "", "", "4", "", "5"}, {"", "", "2", "1", "", ""}, {"", "", "", "", "", "6"}, {"", "2", "", "", "5", "1"} };
        String[][] puzzle12 = new String[][]{ {"", "", "", "", "", ""}, {"", "", "", "2", "1", "3"}, {"", "6", "3", "5", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}, {"", "4", "", "3", "", "6"} };
        String[][] puzzle13 = new String[][]{ {"", "", "", "", "", ""}, {"", "5", "", "", "", "1"}, {"2", "4", "", "", "", ""}, {"", "", "5", "2", "", "4"}, {"", "", "", "", "1", ""}, {"6", "", "", "4", "", ""} };
        String[][] puzzle14 = new String[][]{ {"", "3", "", "", "4", ""}, {"", "", "5", "", "", ""}, {"", "5", "3", "", "1", ""}, {"", "1", "", "", "", "2"}, {"", "6", "", "1", "", "4"}, {"", "", "", "", "", ""} };
        String[][] puzzle15 = new String[][]{ {"", "5", "", "", "", ""}, {"", "", "3", "", "", "6"}, {"2", "", "", "", "", "1"}, {"", "", "", "", "", "4"}, {"", "", "", "", "", ""}, {"4", "6", "", "", "2", ""} };
        String[][] puzzle16 = new String[][]{ {"", "", "", "", "", ""}, {"", "", "3", "", "4", "6"}, {"", "5", "", "", "2", ""}, {"", "", "4", "", "", ""}, {"", "", "6", "3", "", ""}, {"", "", "", "", "", ""} };
        String[][] puzzle17 = new String[][]{ {"", "5", "6", "", "2", ""}, {"", "", "", "", "", ""}, {"1", "", "", "3", "", ""}, {"", "2", "", "", "", ""}, {"", "", "", "4", "", "1"}, {"", "1", "", "", "", "5"} };
        String[][] puzzle18 = new String[][]{ {"", "", "6", "", "3", ""}, {"2", "", "", "", "", ""}, {"", "3", "", "", "", "1"}, {"", "", "", "", "", "5"}, {"3", "", "", "4", "", ""}, {"", "1", "4", "", "", ""} };
        String[][] puzzle19 = new String[][]{ {"", "", "", "", "3", ""}, {"2", "", "1", "", "", ""}, {"", "4", "6", "", "5", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "4", ""}, {"", "6", "", "5", "", ""} };
        String[][] puzzle20 = new String[][]{ {"1", "", "", "", "", ""}, {"", "6", "2", "", "", "5"}, {"5", "", "", "6", "", "1"}, {"2", "", "", "", "", "4"}, {"", "5", "", "2", "1", ""}, {"6", "2", "", "4", "", ""} };
        String[][] puzzle21 = new String[][]{ {"", "", "", "", "", "2"}, {"", "2", "", "4", "6", ""}, {"", "", "2", "", "", ""}, {"1", "3", "", "", "", ""}, {"6", "", "", "", "1", "3"}, {"", "", "3", "5", "", ""} };
        String[][] puzzle22 = new String[][]{ {"3", "", "1", "6", "", "2"}, {"", "", "", "", "", ""}, {"", "3", "", "", "4", ""}, {"", "", "", "", "", ""}, {"6", "", "", "", "", "3"}, {"5", "1", "", "", "", ""} };
        String[][] puzzle23 = new String[][]{ {"", "4", "", "", "1", "2"}, {"", "", "5", "", "", ""}, {"5", "", "", "6", "", "4"}, {"", "", "", "1", "2", ""}, {"", "", "", "", "4", "6"}, {"4", "", "2", "3", "", ""} };
        String[][] puzzle24 = new String[][]{ {"6", "5", "", "", "", ""}, {"3", "", "", "6", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "6", "4"}, {"", "", "1", "", "2", ""}, {"", "2", "", "", "5", ""} };
        String[][] puzzle25 = new String[][]{ {"", "2", "", "3", "1", ""}, {"", "", "", "", "", ""}, {"", "5", "", "1", "", ""}, {"", "", "", "", "", "6"}, {"", "", "", "", "", ""}, {"2", "3", "", "", "", "4"} };
        String[][] puzzle26 = new String[][]{ {"", "1", "", "2", "", ""}, {"3", "2", "", "", "", "6"}, {"", "", "6", "", "", "2"}, {"1", "3", "2", "4", "", "5"}, {"4", "", "3", "", "2", ""}, {"", "", "", "3", "5", "4"} };
        String[][] puzzle27 = new String[][]{ {"1", "", "", "2", "", "3"}, {"3", "", "", "", "", ""}, {"", "", "", "6", "", ""}, {"", "", "2", "", "5", ""}, {"", "", "", "", "", "6"}, {"", "4", "", "", "", "1"} };
        String[][] puzzle28 = new String[][]{ {"", "1", "", "3", "", ""}, {"2", "", "", "", "", "4"}, {"3", "", "", "4", "", "6"}, {"", "6", "4", "", "5", "3"}, {"5", "", "", "6", "4", "2"}, {"", "4", "", "", "", "1"} };
        String[][] puzzle29 = new String[][]{ {"", "", "2", "", "", ""}, {"", "", "", "3", "", "5"}, {"", "", "", "", "", ""}, {"", "1", "5", "", "", "6"}, {"", "", "1", "", "", "4"}, {"", "4", "", "", "1", ""} };
        String[][] puzzle30 = new String[][]{ {"", "", "4", "", "", ""}, {"6", "5", "", "", "", ""}, {"", "", "2", "5", "", "3"}, {"", "", "", "", "2", ""}, {"3", "", "", "", "", "1"}, {"4", "", "", "6", "", ""} };
        String[][] puzzle31 = new String[][]{ {"", "4", "", "6", "3", ""}, {"", "", "", "2", "5", ""}, {"4", "", "1", "5", "", "2"}, {"", "", "6", "1", "4", ""}, {"", "", "", "", "2", "6"}, {"", "2", "", "", "1", "5"} };
        String[][] puzzle32 = new String[][]{ {"", "4", "", "5", "", "1"}, {"5", "", "", "3", "4", "6"}, {"3", "", "", "", "", "2"}, {"4", "", "1", "", "3", ""}, {"2", "", "4", "", "5", ""}, {"", "", "", "", "6", "4"} };
        String[][] puzzle33 = new String[][]{ {"", "", "5", "", "2", ""}, {"6", "", "", "1", "", ""}, {"", "", "", "", "", ""}, {"", "", "", "6", "3", "5"}, {"2", "", "", "", "4", ""}, {"", "", "3", "", "", ""} };
        String[][] puzzle34 = new String[][]{ {"", "", "", "5", "2", "4"}, {"", "", "2", "", "1", ""}, {"", "", "", "", "", ""}, {"6", "", "", "2", "", ""}, {"2", "", "1", "", "6", ""}, {"3", "", "", "", "", ""} };
        String[][] puzzle35 = new String[][]{ {"", "1", "", "", "", ""}, {"", "5", "4", "", "", ""}, {"", "", "", "", "5", ""}, {"", "", "", "6", "", "1"}, {"", "", "1", "", "", "6"}, {"", "2", "", "", "3", ""} };
        String[][] puzzle36 = new String[][]{ {"1", "", "", "", "", "5"}, {"", "", "6", "", "", ""}, {"", "", "", "", "4", "1"}, {"", "", "", "2", "", "6"}, {"4", "", "5", "3", "", ""}, {"", "2", "", "", "", ""} };
        String[][] puzzle37 = new String[][]{ {"", "", "", "4", "", ""}, {"3", "1", "", "6", "", ""}, {"", "", "", "1", "2", "6"}, {"", "", "", "", "3", ""}, {"6", "2", "5", "", "", ""}, {"", "", "", "", "", ""} };
        String[][] puzzle38 = new String[][]{ {"5", "3", "", "", "", ""}, {"", "", "1", "", "6", ""}, {"", "", "", "4", "", ""}, {"", "", "", "5", "", "2"}, {"", "", "4", "", "", ""}, {"1", "", "", "", "", ""} };
        String[][] puzzle39 = new String[][]{ {"6", "1", "5", "", "3", "2"}, {"4", "", "", "", "", ""}, {"5", "2", "4", "6", "", "3"}, {"", "", "", "", "", "4"}, {"", "", "", "3", "4", "6"}, {"", "", "", "", "2", "5"} };
        String[][] puzzle40 = new String[][]{ {"1", "", "", "", "", ""}, {"", "6", "", "", "3", ""}, {"", "", "", "", "5", "6"}, {"", "", "", "2", "", ""}, {"3", "4", "", "1", "", ""}, {"", "", "", "3", "", ""} };
        String[][] puzzle41 = new String[][]{ {"", "1", "3", "", "", "6"}, {"", "", "6", "3", "5", ""}, {"1", "", "2", "", "", "3"}, {"", "4", "", "1", "", ""}, {"", "3", "4", "6", "", ""}, {"", "5", "", "2", "3", ""} };
        String[][] puzzle42 = new String[][]{ {"", "", "4", "", "", ""}, {"", "6", "1", "", "", "3"}, {"", "", "", "", "", "6"}, {"", "", "", "2", "5", ""}, {"", "", "2", "5", "", ""}, {"", "", "", "", "6", ""} };
        String[][] puzzle43 = new String[][]{ {"6", "1", "", "", "", ""}, {"2", "", "", "4", "", ""}, {"", "5", "2", "", "", ""}, {"", "", "", "", "", "3"}, {"", "6", "", "1", "", ""}, {"", "", "", "", "", "5"} };
        String[][] puzzle44 = new String[][]{ {"5", "", "", "", "", "2"}, {"", "", "", "", "6", ""}, {"", "", "1", "", "", ""}, {"4", "", "", "5", "", ""}, {"", "", "", "", "", ""}, {"3", "", "", "2", "", "4"} };
        String[][] puzzle45 = new String[][]{ {"", "", "", "2", "1", ""}, {"", "", "", "", "", "6"}, {"3", "", "", "", "", "1"}, {"", "4", "", "6", "", ""}, {"", "5", "2", "", "3", ""}, {"", "", "", "", "", ""} };
        String[][] puzzle46 = new String[][]{ {"", "", "3", "1", "5", "2"}, {"", "2", "", "4", "", ""}, {"1", "", "", "", "2", ""}, {"2", "3", "", "", "1", "4"}, {"", "", "", "", "4", "5"}, {"", "6", "5", "", "3", ""} };
        String[][] puzzle47 = new String[][]{ {"", "", "4", "", "", ""}, {"", "3", "", "", "1", ""}, {"", "", "", "", "6", ""}, {"", "", "", "5", "", "1"}, {"", "", "2", "", "", ""}, {"", "6", "1", "4", "", ""} };
        String[][] puzzle48 = new String[][]{ {"", "4", "", "", "3", ""}, {"", "", "", "", "", "1"}, {"", "", "1", "4", "", ""}, {"4", "5", "", "", "", ""}, {"3", "", "6", "", "", ""}, {"", "", "", "", "2", ""} };
        String[][] puzzle49 = new String[][]{ {"", "", "6", "", "4", ""}, {"1", "", "", "", "2", "3"}, {"", "4", "", "2", "6", ""}, {"", "", "", "", "", ""}, {"", "", "", "", "", ""}, {"", "", "2", "", "1", ""} };

        switch (puzzleIndex) {
            case 0: board = puzzle0; break;
            case 1: board = puzzle1; break;
            case 2: board = puzzle2; break;
            case 3: board = puzzle3; break;
            case 4: board = puzzle4; break;
            case 5: board = puzzle5; break;
            case 6: board = puzzle6; break;
            case 7: board = puzzle7; break;
            case 8: board = puzzle8; break;
            case 9: board = puzzle9; break;
            case 10: board = puzzle10; break;
            case 11: board = puzzle11; break;
            case 12: board = puzzle12; break;
            case 13: board = puzzle13; break;
            case 14: board = puzzle14; break;
            case 15: board = puzzle15; break;
            case 16: board = puzzle16; break;
            case 17: board = puzzle17; break;
            case 18: board = puzzle18; break;
            case 19: board = puzzle19; break;
            case 20: board = puzzle20; break;
            case 21: board = puzzle21; break;
            case 22: board = puzzle22; break;
            case 23: board = puzzle23; break;
            case 24: board = puzzle24; break;
            case 25: board = puzzle25; break;
            case 26: board = puzzle26; break;
            case 27: board = puzzle27; break;
            case 28: board = puzzle28; break;
            case 29: board = puzzle29; break;
            case 30: board = puzzle30; break;
            case 31: board = puzzle31; break;
            case 32: board = puzzle32; break;
            case 33: board = puzzle33; break;
            case 34: board = puzzle34; break;
            case 35: board = puzzle35; break;
            case 36: board = puzzle36; break;
            case 37: board = puzzle37; break;
            case 38: board = puzzle38; break;
            case 39: board = puzzle39; break;
            case 40: board = puzzle40; break;
            case 41: board = puzzle41; break;
            case 42: board = puzzle42; break;
            case 43: board = puzzle43; break;
            case 44: board = puzzle44; break;
            case 45: board = puzzle45; break;
            case 46: board = puzzle46; break;
            case 47: board = puzzle47; break;
            case 48: board = puzzle48; break;
            case 49: board = puzzle49; break;
            // Any puzzleIndex outside 0 to 49, including negative values, loads puzzle0 instead of
            // failing.
            default: board = puzzle0; break;
        }
        rotateBoard(rotationIndex);
    }


}
