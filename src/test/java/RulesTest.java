/*
 * Checks the game's rule methods directly by reflection on one Phone left on its main menu. The
 * grids a test needs are set into the canvas's fields, and then isBoardValid, isSolved,
 * getCandidates, the encoders, the puzzle loaders and the high-score methods are called. The rules
 * are a 6x6 grid of digits 1 to 6 with 2-row, 3-column boxes, and the static helpers are shared
 * with PlayTest.
 */
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on, run by the game on its main menu. */
public class RulesTest {
    private static Phone phone;

    /**
     * One game is started for the whole class, and every test sets the fields it reads, so they
     * share no grid between them.
     */
    @BeforeClass
    public static void start() throws Exception {
        phone = Phone.fresh();
    }

    @Test
    public void repeatsInRowsColumnsAndBoxesAreInvalidAndBlanksAreNot() throws Exception {
        assertEquals(true, valid(grid()));
        assertEquals("row", false, valid(grid(0, 0, "3", 0, 5, "3")));
        assertEquals("column", false, valid(grid(0, 2, "4", 5, 2, "4")));
        // (0,0) and (1,2) share the first box, rows 0 to 1 and columns 0 to 2, though not a row or
        // column.
        assertEquals("first box", false, valid(grid(0, 0, "2", 1, 2, "2")));
        assertEquals("last box", false, valid(grid(4, 3, "6", 5, 5, "6")));
        // Four 1s in different rows, columns and boxes (boxes 0, 1, 2 and 5), so the board stays
        // valid.
        assertEquals(true, valid(grid(0, 0, "1", 1, 3, "1", 2, 1, "1", 5, 5, "1")));
    }

    @Test
    public void onlyAFullBoardWithoutRepeatsIsSolved() throws Exception {
        // Loads puzzle 0's solution, unmirrored, into cellTexts.
        phone.call("loadEasySolution", 0, 1);
        String[][] solved = copy(phone.grid("cellTexts"));
        assertEquals(true, solved(solved));
        String[][] swapped = copy(solved);
        // Swapping two cells of a row keeps the row whole but repeats a digit in both columns.
        swapped[0][0] = solved[0][1];
        swapped[0][1] = solved[0][0];
        assertEquals(false, solved(swapped));
        String[][] gap = copy(solved);
        gap[5][5] = "";
        assertEquals(false, solved(gap));
    }

    @Test
    public void candidatesAreTheDigitsNoRowColumnOrBoxHolds() throws Exception {
        // The cursor cell (2,3): its row holds 1 and 2, its column holds 3, and its box, rows 2 to
        // 3 and columns 3 to 5, holds 2 and 4. That leaves "5 6 ".
        phone.set("board", grid(2, 0, "1", 2, 5, "2", 0, 3, "3", 3, 4, "4"));
        phone.set("cursorRow", 2);
        phone.set("cursorCol", 3);
        assertEquals("5 6 ", phone.call("getCandidates"));
        // Listing the candidates does not write into the cell.
        assertEquals("", phone.grid("board")[2][3]);
        phone.set("cursorCol", 0);
        assertEquals("filled cell", "", phone.call("getCandidates"));
    }

    @Test
    public void boardEncodingHoldsMarksThenBoardAndDecodesBack() throws Exception {
        String[][] marks = grid(0, 0, "4");
        String[][] board = grid(0, 0, "4", 5, 5, "2");
        phone.set("cellMarks", marks);
        phone.set("board", board);
        String code = (String) phone.call("encodeBoard");
        // Marks come first and then the board, 36 digits each in row order, with 0 for an empty
        // cell: 4 plus 35 zeros, then 4, 34 zeros and the 2 in the last cell.
        assertEquals("4" + zeros(35) + "4" + zeros(34) + "2", code);
        phone.set("cellMarks", grid());
        // Decoding must overwrite cells that are not in the code, such as this 5 at (1,1).
        phone.set("board", grid(1, 1, "5"));
        phone.call("decodeBoard", code);
        assertEquals(Arrays.deepToString(marks), Arrays.deepToString(phone.grid("cellMarks")));
        assertEquals(Arrays.deepToString(board), Arrays.deepToString(phone.grid("board")));
        // Empty cells must be the "" literal itself, since the test compares with == and not
        // equals.
        assertTrue("empty cells are the empty literal", phone.grid("board")[1][1] == "");
    }

    @Test
    public void everyPuzzleAndItsSolutionMirrorTogetherInFourWays() throws Exception {
        for (boolean hard : new boolean[] {false, true}) {
            // Checks all 51 puzzles, 0 to 50, of each difficulty, first unmirrored, then in
            // mirrorings 2 to 4, which must move givens and solution the same way.
            for (int puzzle = 0; puzzle <= 50; puzzle++) {
                String what = (hard ? "HARD " : "EASY ") + puzzle;
                load(hard, puzzle, 1);
                String[][] givens = copy(phone.grid("board"));
                String[][] solution = copy(phone.grid("cellTexts"));
                assertEquals(Arrays.deepToString(givens), Arrays.deepToString(phone.grid("cellMarks")));
                assertSolves(what, solution, givens);
                for (int mirroring = 2; mirroring <= 4; mirroring++) {
                    load(hard, puzzle, mirroring);
                    for (int row = 0; row < 6; row++) {
                        for (int col = 0; col < 6; col++) {
                            // Mirroring 2 flips both rows and columns, 3 flips only the columns,
                            // and 4 flips only the rows. With mirroring 3, cell (0,0) shows the
                            // unmirrored (0,5).
                            int r = mirroring == 3 ? row : 5 - row;
                            int c = mirroring == 4 ? col : 5 - col;
                            assertEquals(what, givens[r][c], phone.grid("board")[row][col]);
                            assertEquals(what, solution[r][c], phone.grid("cellTexts")[row][col]);
                        }
                    }
                }
            }
        }
    }

    @Test
    public void highScoreMergeKeepsTheThreeFastestOfItsTableInOrder() throws Exception {
        String none = "Player*0:120000";
        // A time of 70 seconds for HARD free, gameMode 2 and not checked, goes in records 10 to
        // 12, which hold 50, 90 and the placeholder.
        HighScoreTest.seed("Cy*1:5", none, none, none, none, none, none, none, none, "Al*2:50", "Bo*2:90");
        phone.set("gameMode", 2);
        phone.set("checkedMode", false);
        phone.set("lastTick", 70L);
        assertEquals(true, phone.call("openRecordStore"));
        assertEquals(true, phone.call("isHighScore"));
        // A blank name is stored as "Player". 70 lands between 50 and 90 and pushes out the
        // placeholder.
        phone.call("saveHighScore", " ");
        assertEquals("Al*2:50", phone.record("hs3", 10));
        assertEquals("Player*2:70", phone.record("hs3", 11));
        assertEquals("Bo*2:90", phone.record("hs3", 12));
        assertEquals("other tables untouched", "Cy*1:5", phone.record("hs3", 1));
        assertEquals("Player*0:120000", phone.record("hs3", 4));
        phone.set("lastTick", 120001L);
        // 120001 is slower than all three rows now kept in the table.
        assertEquals(false, phone.call("isHighScore"));
    }

    /** Asserts a complete grid without repeats that agrees with every given. */
    static void assertSolves(String what, String[][] solution, String[][] givens) {
        for (int i = 0; i < 6; i++) {
            // For each i, builds row i, column i and box i and checks each against the given
            // cells.
            String[] groups = {"", "", ""};
            for (int j = 0; j < 6; j++) {
                groups[0] += solution[i][j];
                groups[1] += solution[j][i];
                // Box i covers rows i/2*2 to +1 and columns i%2*3 to +2. For example, i = 3 covers
                // rows 2 to 3 and columns 3 to 5.
                groups[2] += solution[i / 2 * 2 + j / 3][i % 2 * 3 + j % 3];
                assertTrue(what + " given", givens[i][j].isEmpty() || givens[i][j].equals(solution[i][j]));
            }
            for (String group : groups) {
                char[] digits = group.toCharArray();
                Arrays.sort(digits);
                // Sorting the digits and comparing with "123456" rejects both a repeat and a
                // blank.
                assertEquals(what + " row, column and box " + i, "123456", new String(digits));
            }
        }
    }

    static void assertSolves(String[][] solution, String[][] givens) {
        assertSolves("", solution, givens);
    }

    /** Whether the digit is in none of the cell's row, column and 2x3 box. */
    static boolean fits(String[][] board, int row, int col, String digit) {
        for (int i = 0; i < 6; i++) {
            // The box is found the same way: for row 2 and column 3 it covers rows 2 to 3 and
            // columns 3 to 5.
            if (board[row][i].equals(digit) || board[i][col].equals(digit)
                    || board[row / 2 * 2 + i / 3][col / 3 * 3 + i % 3].equals(digit)) {
                return false;
            }
        }
        return true;
    }

    private static void load(boolean hard, int puzzle, int mirroring) throws Exception {
        // Puzzle and solution must be loaded with the same number and mirroring, so board and
        // cellTexts match.
        phone.call(hard ? "loadHardPuzzle" : "loadEasyPuzzle", puzzle, mirroring);
        phone.call(hard ? "loadHardSolution" : "loadEasySolution", puzzle, mirroring);
    }

    private static Object valid(String[][] board) throws Exception {
        phone.set("board", board);
        return phone.call("isBoardValid");
    }

    private static Object solved(String[][] board) throws Exception {
        phone.set("board", board);
        return phone.call("isSolved");
    }

    /** An empty grid with the given (row, column, digit) triples filled in. */
    private static String[][] grid(Object... cells) {
        String[][] grid = new String[6][6];
        for (String[] row : grid) {
            Arrays.fill(row, "");
        }
        for (int i = 0; i < cells.length; i += 3) {
            // A filled cell takes three arguments, row, column and digit, so the argument count
            // must be a multiple of three.
            grid[(Integer) cells[i]][(Integer) cells[i + 1]] = (String) cells[i + 2];
        }
        return grid;
    }

    private static String[][] copy(String[][] grid) {
        String[][] copy = new String[6][];
        for (int row = 0; row < 6; row++) {
            // Each row is cloned, so the saved grid does not change if the canvas's own arrays are
            // written later.
            copy[row] = grid[row].clone();
        }
        return copy;
    }

    private static String zeros(int n) {
        // A new char array holds n '\0's, and each is turned into '0'.
        return new String(new char[n]).replace('\0', '0');
    }
}
