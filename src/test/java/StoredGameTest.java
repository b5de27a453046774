import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StoredGameTest {

    // Job 9: a stored game continued in a later run keeps its own puzzle's solution behind *.
    @Test
    public void continuedGameKeepsItsOwnSolutionThroughAnotherSave() throws Exception {
        Phone phone = Phone.fresh();
        phone.newGame(true, true);
        String[][] solution = phone.grid("cellTexts");
        int[] empty = phone.cell(true);
        phone.moveTo(empty[0], empty[1]);
        phone.keys(Canvas.KEY_NUM0 + Integer.parseInt(solution[empty[0]][empty[1]]), Phone.SOFT1);
        String stored = phone.record("sudoku13", 1);
        RecordStore store = RecordStore.openRecordStore("sudoku13", false);
        store.setRecord(2, "3725".getBytes(), 0, 4);
        store.closeRecordStore();

        phone = continueStored();
        assertEquals(stored, phone.call("encodeBoard"));
        Phone continued = phone;
        phone.waitFor("the stored time on the clock", () -> continued.drawn().stream().anyMatch(o -> ("" + o).startsWith("01:02:0")));
        phone.keys(Phone.SOFT1);
        giveUp(phone, solution);

        phone = continueStored();
        assertEquals(stored, phone.call("encodeBoard"));
        giveUp(phone, solution);
    }

    /** Starts the program again and continues the stored game from the main menu. */
    private static Phone continueStored() throws Exception {
        Phone phone = Phone.start();
        phone.waitFor("the main menu", () -> phone.state() == 2);
        assertEquals("a stored game", false, phone.get("highScoreEmpty"));
        phone.keys(Phone.UP, Phone.SELECT);
        assertEquals(4, phone.state());
        return phone;
    }

    private static void giveUp(Phone phone, String[][] solution) throws Exception {
        phone.keys(Canvas.KEY_STAR);
        String[][] board = phone.grid("board");
        assertEquals(Arrays.deepToString(solution), Arrays.deepToString(board));
        String[][] givens = phone.grid("cellMarks");
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 6; col++) {
                if (!givens[row][col].isEmpty()) {
                    assertEquals(givens[row][col], board[row][col]);
                }
            }
        }
    }
}
