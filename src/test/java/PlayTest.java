/*
 * Plays games on a fresh Phone and checks the board, cursor, clock, messages and saved records
 * against the canvas's fields. board is the shown grid, cellMarks holds the givens, and cellTexts
 * holds the solution. Checks on the rules use RulesTest's own helpers rather than the game's
 * methods.
 */
import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PlayTest {

    // Job 3: NEW GAME, a difficulty, a mode: a puzzle with its givens, its solution, a clock at 0.
    @Test
    public void newGameLoadsTheNextPuzzleWithItsGivensAndAClockAtZero() throws Exception {
        Phone phone = Phone.fresh();
        phone.newGame(true, true);
        // A HARD game sets gameMode to 2, and an EASY game sets it to 1.
        assertEquals(2, phone.get("gameMode"));
        // At the start the board is exactly the givens.
        assertEquals(Arrays.deepToString(phone.grid("cellMarks")), Arrays.deepToString(phone.grid("board")));
        RulesTest.assertSolves(phone.grid("cellTexts"), phone.grid("cellMarks"));
        // The clock is drawn in the bitmap font, and drawn() turns it into text.
        assertTrue(phone.drawn().contains("00:00:00"));

        int puzzle = (Integer) phone.get("puzzleNumber");
        int mirroring = (Integer) phone.get("mirroring");
        phone.keys(Phone.SOFT2);
        phone.newGame(false, false);
        assertEquals(1, phone.get("gameMode"));
        // Each new game takes the next puzzle and the next mirroring. Puzzle 50 wraps to 0, and
        // mirroring 4 wraps to 1, so the values cycle through 0 to 50 and 1 to 4.
        assertEquals(puzzle < 50 ? puzzle + 1 : 0, phone.get("puzzleNumber"));
        assertEquals(mirroring < 4 ? mirroring + 1 : 1, phone.get("mirroring"));
        RulesTest.assertSolves(phone.grid("cellTexts"), phone.grid("board"));
    }

    // Job 4: digits go into empty cells only, 0 clears an entered digit, givens never change.
    @Test
    public void digitsFillEmptyCellsAndZeroClearsThemButNotGivens() throws Exception {
        Phone phone = Phone.fresh();
        phone.newGame(false, false);
        int[] given = phone.cell(false);
        int[] empty = phone.cell(true);
        String givenDigit = phone.grid("board")[given[0]][given[1]];

        phone.moveTo(given[0], given[1]);
        // 1, 6 and then 0 on a given: the given's digit stays through all three.
        phone.keys(Canvas.KEY_NUM1, Canvas.KEY_NUM6, Canvas.KEY_NUM0);
        assertEquals(givenDigit, phone.grid("board")[given[0]][given[1]]);

        phone.moveTo(empty[0], empty[1]);
        // The second digit does not replace the first: the cell keeps 3 after 5 is pressed.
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
        int[] empty = phone.cell(true);
        phone.moveTo(empty[0], empty[1]);
        phone.keys(Canvas.KEY_NUM2);
        // boardChanged stays true while the cursor's move after a digit is still running, and each
        // frame is one step of it.
        assertEquals(true, phone.get("boardChanged"));
        phone.frame();
        int frames = 0;
        while (phone.get("boardChanged").equals(true)) {
            // On every frame of the move the cursor stays within 0 to 4 pixels right of pointerX
            // and below baseY, the point for the cell that got the digit.
            int dx = (Integer) phone.get("cursorX") - (Integer) phone.get("pointerX");
            int dy = (Integer) phone.get("cursorY") - (Integer) phone.get("baseY");
            assertTrue("x off by " + dx, dx >= 0 && dx <= 4);
            assertTrue("y off by " + dy, dy >= 0 && dy <= 4);
            phone.frame();
            frames++;
        }
        // At least one frame has to run with the move still going, or the loop checked nothing.
        assertTrue(frames > 0);
    }

    // Job 5: checked mode flags a repeat and holds the cursor until 0; # lists the digits that fit.
    @Test
    public void checkedModeFlagsARepeatAndListsTheDigitsThatFit() throws Exception {
        Phone phone = Phone.fresh();
        phone.newGame(false, true);
        int[] clash = phone.typeClash();
        assertEquals(false, phone.get("canMove"));
        // A clash in checked mode starts the error sound.
        assertEquals("error sound", Player.STARTED, ((Player) phone.get("errorSoundPlayer")).getState());
        // The message shows on a later frame, so the test polls the drawn text for it.
        phone.waitFor("the message", () -> phone.drawn().contains("Invalid placement \u2013 "));
        // While canMove is false the arrows do nothing, and only 0 on the clash cell frees the
        // cursor.
        phone.keys(Phone.RIGHT, Phone.DOWN);
        assertEquals(clash[1], phone.get("cursorCol"));
        assertEquals(clash[0], phone.get("cursorRow"));
        phone.keys(Canvas.KEY_NUM0);
        assertEquals("", phone.grid("board")[clash[0]][clash[1]]);
        assertEquals(true, phone.get("canMove"));

        // The expected list is worked out from the board after the clash is cleared, in ascending
        // order with a blank after each digit.
        StringBuilder fit = new StringBuilder();
        for (int digit = 1; digit <= 6; digit++) {
            if (RulesTest.fits(phone.grid("board"), clash[0], clash[1], "" + digit)) {
                fit.append(digit).append(' ');
            }
        }
        phone.keys(Canvas.KEY_POUND);
        phone.waitFor("the digits that fit", () -> phone.drawn().contains("are:" + fit));
        phone.keys(Canvas.KEY_POUND);
        // A second # hides the list again.
        assertTrue(phone.drawn().stream().noneMatch(o -> ("" + o).startsWith("are:")));
        phone.keys(Phone.RIGHT);
        // The cursor moves again and wraps at column 5 back to 0.
        assertEquals((clash[1] + 1) % 6, phone.get("cursorCol"));
    }

    // Job 6: * shows the solution; the game can then neither be saved nor scored.
    @Test
    public void giveUpShowsTheSolutionAndEndsSavingAndScoring() throws Exception {
        Phone phone = Phone.fresh();
        phone.newGame(false, false);
        int[] empty = phone.cell(true);
        phone.keys(Canvas.KEY_STAR);
        assertEquals(Arrays.deepToString(phone.grid("cellTexts")), Arrays.deepToString(phone.grid("board")));
        String digit = phone.grid("board")[empty[0]][empty[1]];
        phone.moveTo(empty[0], empty[1]);
        // 0 cannot clear a cell the solution filled, and SOFT1 tries to save the given-up game.
        phone.keys(Canvas.KEY_NUM0, Phone.SOFT1);
        assertEquals(digit, phone.grid("board")[empty[0]][empty[1]]);
        // The store holds its first record as zeros, and the save after giving up leaves it that
        // way.
        assertTrue("nothing saved", phone.record("sudoku13", 1).matches("0+"));
        phone.frame();
        // Two frames go by with a full, solved board, yet the game stays on the play screen, state
        // 4.
        phone.frame();
        assertEquals("no game-over screen", 4, phone.state());
    }

    // Job 7: the left soft key writes the game to sudoku13.
    @Test
    public void saveWritesTheGameToItsRecordStore() throws Exception {
        Phone phone = Phone.fresh();
        phone.newGame(false, true);
        int[] empty = phone.cell(true);
        phone.moveTo(empty[0], empty[1]);
        // The correct digit for the cell, taken from cellTexts, so no clash can hold the cursor.
        phone.keys(Canvas.KEY_NUM0 + Integer.parseInt(phone.grid("cellTexts")[empty[0]][empty[1]]));
        phone.frame();
        phone.keys(Phone.SOFT1);
        StringBuilder marks = new StringBuilder();
        StringBuilder board = new StringBuilder();
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 6; col++) {
                String mark = phone.grid("cellMarks")[row][col];
                String cell = phone.grid("board")[row][col];
                marks.append(mark.isEmpty() ? "0" : mark);
                board.append(cell.isEmpty() ? "0" : cell);
            }
        }
        // Record 1 is the 36 marks and then the 36 board cells, in row order, with 0 for an empty
        // cell. Records 2 to 6 hold the time, the difficulty, the mode, the puzzle and the
        // mirroring.
        assertEquals(marks.toString() + board, phone.record("sudoku13", 1));
        assertEquals("" + phone.get("lastTick"), phone.record("sudoku13", 2));
        assertEquals("EASY", "1", phone.record("sudoku13", 3));
        assertEquals("checked", "1", phone.record("sudoku13", 4));
        assertEquals("" + phone.get("puzzleNumber"), phone.record("sudoku13", 5));
        assertEquals("" + phone.get("mirroring"), phone.record("sudoku13", 6));
    }

    // Job 8: the right soft key pauses; CONTINUE leaves the pause out, RESTART starts over.
    @Test
    public void pauseMenuResumesWithoutThePauseAndRestartsFromTheGivens() throws Exception {
        Phone phone = Phone.fresh();
        phone.newGame(false, false);
        int[] empty = phone.cell(true);
        phone.moveTo(empty[0], empty[1]);
        phone.keys(Canvas.KEY_NUM1, Phone.SOFT2);
        assertEquals(8, phone.state());
        assertEquals("CONTINUE", 0, phone.get("menuIndex"));
        // UP from the pause menu's first item wraps to 7, and DOWN wraps back to CONTINUE.
        phone.keys(Phone.UP);
        assertEquals(7, phone.get("menuIndex"));
        phone.keys(Phone.DOWN);
        // The 2.1-second sleep while paused must not reach the clock: after CONTINUE and a frame,
        // lastTick has grown by at most 1 second.
        long paused = (Long) phone.get("lastTick");
        Thread.sleep(2100);
        phone.keys(Phone.SELECT);
        assertEquals(4, phone.state());
        phone.frame();
        assertTrue((Long) phone.get("lastTick") - paused <= 1);
        assertEquals("1", phone.grid("board")[empty[0]][empty[1]]);

        phone.keys(Phone.SOFT2, Phone.DOWN);
        assertEquals("RESTART", 1, phone.get("menuIndex"));
        phone.keys(Phone.SELECT);
        assertEquals(4, phone.state());
        phone.frame();
        // RESTART puts the clock back to 0 and the board back to the givens.
        assertEquals(0L, phone.get("lastTick"));
        assertEquals(Arrays.deepToString(phone.grid("cellMarks")), Arrays.deepToString(phone.grid("board")));

        // Putting another screen on the display, as an incoming call would, sends the game to its
        // pause menu.
        phone.display().setCurrent(new Form("Call"));
        phone.waitFor("the pause menu", () -> phone.state() == 8);
    }
}
