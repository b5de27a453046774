import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PlayTest {

    // Job 4: digits go into empty cells only, 0 clears an entered digit, givens never change.
    @Test
    public void digitsFillEmptyCellsAndZeroClearsThemButNotGivens() throws Exception {
        Phone phone = Phone.fresh();
        phone.newGame(false, false);
        int[] given = find(phone, false);
        int[] empty = find(phone, true);
        String givenDigit = phone.grid("board")[given[0]][given[1]];

        phone.moveTo(given[0], given[1]);
        phone.keys(Canvas.KEY_NUM1, Canvas.KEY_NUM6, Canvas.KEY_NUM0);
        assertEquals(givenDigit, phone.grid("board")[given[0]][given[1]]);

        phone.moveTo(empty[0], empty[1]);
        phone.keys(Canvas.KEY_NUM3, Canvas.KEY_NUM5);
        assertEquals("3", phone.grid("board")[empty[0]][empty[1]]);
        phone.keys(Canvas.KEY_NUM0);
        assertEquals("", phone.grid("board")[empty[0]][empty[1]]);
    }

    // After a digit the cell cursor bounces at that cell, not at the screen's left edge.
    @Test
    public void cursorBouncesAtTheCellGivenADigit() throws Exception {
        Phone phone = Phone.fresh();
        phone.newGame(false, false);
        int[] empty = find(phone, true);
        phone.moveTo(empty[0], empty[1]);
        phone.keys(Canvas.KEY_NUM2);
        assertEquals(true, phone.get("boardChanged"));
        phone.frame();
        int frames = 0;
        while (phone.get("boardChanged").equals(true)) {
            int dx = (Integer) phone.get("cursorX") - (Integer) phone.get("pointerX");
            int dy = (Integer) phone.get("cursorY") - (Integer) phone.get("baseY");
            assertTrue("x off by " + dx, dx >= 0 && dx <= 4);
            assertTrue("y off by " + dy, dy >= 0 && dy <= 4);
            phone.frame();
            frames++;
        }
        assertTrue(frames > 0);
    }

    /** The first empty, or given, cell of the board. */
    static int[] find(Phone phone, boolean empty) throws Exception {
        String[][] board = phone.grid("board");
        for (int row = 0; row < 6; row++) {
            for (int col = 1; col < 6; col++) {
                if (board[row][col].isEmpty() == empty) {
                    return new int[] {row, col};
                }
            }
        }
        throw new AssertionError("no such cell");
    }
}
