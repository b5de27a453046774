/*
 * Checks that a stored game survives restarts. One run plays a correct digit and stores the game,
 * and the stored clock value is overwritten. Two later Phone.start runs then continue it through
 * continueStored. Each continued run must encode the same board, and giveUp's * must reveal the
 * solution captured before the first move. The runs share state only through the sudoku13 record
 * store, so each continue depends on what the previous run wrote.
 */
import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StoredGameTest {

    // Job 9: a stored game continued in a later run keeps its own puzzle's solution behind *.
    @Test
    public void continuedGameKeepsItsOwnSolutionThroughAnotherSave() throws Exception {
        Phone phone = Phone.fresh();
        phone.newGame(true, true);
        String[][] solution = phone.grid("cellTexts");
        int[] empty = phone.cell(true);
        phone.moveTo(empty[0], empty[1]);
        // Adding the digit to KEY_NUM0 gives that digit's key code; digit 7 gives KEY_NUM7.
        phone.keys(Canvas.KEY_NUM0 + Integer.parseInt(solution[empty[0]][empty[1]]), Phone.SOFT1);
        String stored = phone.record("sudoku13", 1);
        RecordStore store = RecordStore.openRecordStore("sudoku13", false);
        store.setRecord(2, "3725".getBytes(), 0, 4); // as if saved after 1:02:05 of play
        store.closeRecordStore();

        Phone second = continueStored();
        assertEquals(stored, second.call("encodeBoard"));
        // Only the prefix is matched, so the clock may have ticked past 01:02:05 before drawing.
        second.waitFor("the stored time on the clock",
                () -> second.drawn().stream().anyMatch(o -> ("" + o).startsWith("01:02:0")));
        second.keys(Phone.SOFT1);
        giveUp(second, solution);

        // The second run stored the game again with SOFT1, so this run checks that save kept the
        // same board and solution.
        Phone third = continueStored();
        assertEquals(stored, third.call("encodeBoard"));
        giveUp(third, solution);
    }

    // A stored game with no given in its first nine cells (HARD puzzle 12, mirroring 1) is offered too.
    @Test
    public void storedGameWithoutGivensInItsFirstCellsIsContinued() throws Exception {
        Phone phone = Phone.fresh();
        phone.set("puzzleNumber", 11); // NEW GAME takes the next puzzle and mirroring
        phone.set("mirroring", 4);
        phone.newGame(true, true);
        phone.keys(Phone.SOFT1);
        String stored = phone.record("sudoku13", 1);
        // The first nine cells are encoded as zeros, the case this test covers.
        assertTrue(stored.startsWith("000000000"));
        assertEquals(stored, continueStored().call("encodeBoard"));
    }

    /** Starts the program again and continues the stored game from the main menu. */
    private static Phone continueStored() throws Exception {
        Phone phone = Phone.start();
        phone.waitFor("the main menu", () -> phone.state() == 2);
        assertEquals("a stored game", false, phone.get("noGameToContinue"));
        // From the selected menu item, UP then SELECT is expected to continue the game, giving
        // state 4.
        phone.keys(Phone.UP, Phone.SELECT);
        assertEquals(4, phone.state());
        return phone;
    }

    /**
     * Presses * and requires the board to equal the given solution grid and to pass RulesTest's
     * solve check with the cell marks.
     */
    private static void giveUp(Phone phone, String[][] solution) throws Exception {
        phone.keys(Canvas.KEY_STAR);
        assertEquals(Arrays.deepToString(solution), Arrays.deepToString(phone.grid("board")));
        RulesTest.assertSolves(phone.grid("board"), phone.grid("cellMarks"));
    }
}
