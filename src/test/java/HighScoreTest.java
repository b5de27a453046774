/*
 * Drives the game on a Phone to check the high-score path: solving a checked EASY puzzle, typing a
 * name on the form and reading the record store hs3 back, and the table screen reached from the
 * main menu. hs3 holds twelve records of the form name*number:time, three to a table. seed must
 * run before the game opens the store. solve enters the solution held in cellTexts through the
 * keypad and can pause before the last digit so the clock passes a second.
 */
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class HighScoreTest {

    // Job 10: a solved puzzle, the game-over screen, the name form, the score stored in hs3.
    @Test
    public void solvedPuzzleLeadsToTheNameFormAndAStoredScore() throws Exception {
        Phone phone = Phone.fresh();
        phone.newGame(false, true);
        solve(phone, false);
        // The game-over screen comes on a later frame of the game, not within the last key press,
        // so the test polls for state 12 instead of asserting it at once.
        phone.waitFor("the game-over screen", () -> phone.state() == 12);
        phone.keys(Phone.SOFT2);
        phone.waitFor("the name form", () -> phone.display().getCurrent() instanceof Form);
        // The form's first item is the name field, and it starts out holding "Player".
        TextField name = (TextField) ((Form) phone.display().getCurrent()).get(0);
        assertEquals("Player", name.getString());
        name.setString("A*n:n");
        phone.command("Save");
        // lastTick is read after Save because it is the time the game writes into the record.
        long time = (Long) phone.get("lastTick");
        // The '*' and ':' of the typed name would break the name*number:time layout, so they come
        // back as blanks. The checked EASY table takes records 1 to 3, and a fresh store's
        // placeholders all lose to the new time.
        assertEquals("separators stored as blanks", "A n n*1:" + time, phone.record("hs3", 1));
        assertEquals("Player*0:120000", phone.record("hs3", 2));
        assertEquals("Player*0:120000", phone.record("hs3", 3));
        phone.command("Menu");
        assertSame(phone.canvas, phone.display().getCurrent());
        phone.waitFor("the main menu", () -> phone.state() == 2);
    }

    // A time slower than the three of its table goes back to the main menu and stores nothing.
    @Test
    public void slowTimeReturnsToTheMenuAndKeepsTheRecords() throws Exception {
        Phone phone = Phone.fresh();
        // All three times of the checked EASY table are 0 seconds, and the slow solve takes at
        // least one second, so no row can be beaten.
        seed("Fast1*1:0", "Fast2*1:0", "Fast3*1:0");
        phone.newGame(false, true);
        solve(phone, true);
        phone.waitFor("the game-over screen", () -> phone.state() == 12);
        phone.keys(Phone.SOFT2);
        phone.waitFor("the main menu", () -> phone.state() == 2);
        assertSame(phone.canvas, phone.display().getCurrent());
        for (int i = 1; i <= 3; i++) {
            assertEquals("Fast" + i + "*1:0", phone.record("hs3", i));
        }
    }

    // Job 11: HIGH SCORE, a difficulty and a mode show that table; the left soft key resets it.
    @Test
    public void highScoreTableShowsItsRowsAndResets() throws Exception {
        Phone phone = Phone.fresh();
        // Records 1 to 3 and 4 to 6 are filled so the screen can be checked to show only one
        // table. The other records keep the placeholder.
        seed("Ann*1:3725", "Bob*1:4000", "Player*0:120000", "Cy*2:10", "Dee*2:20", "Eve*2:30");
        // Two DOWNs from NEW GAME reach HIGH SCORE. The next DOWN, SELECT takes the second
        // difficulty.
        phone.keys(Phone.DOWN, Phone.DOWN, Phone.SELECT, Phone.DOWN, Phone.SELECT);
        assertEquals("mode screen", 15, phone.state());
        // DOWN flips the mode choice, so it is pressed only when checkedMode is false, and the
        // checked mode is always the one taken.
        if (phone.get("checkedMode").equals(false)) {
            phone.keys(Phone.DOWN);
        }
        phone.keys(Phone.SELECT);
        assertEquals(9, phone.state());
        List<Object> drawn = phone.drawn();
        // Times are stored in seconds and drawn as hh:mm:ss. 3725 seconds is 1 h 2 min 5 s, which
        // would show as "Ann01:02:05", and 10 shows as "00:00:10". "NameTime" is the heading row
        // read from the bitmap font.
        assertTrue(drawn.toString(), drawn.containsAll(Arrays.asList("NameTime", "Cy00:00:10", "Dee00:00:20", "Eve00:00:30")));
        assertFalse(drawn.contains("Ann01:02:05"));
        // The left soft key writes the placeholder back over only the shown table's three records.
        phone.keys(Phone.SOFT1);
        for (int i = 4; i <= 6; i++) {
            assertEquals("Player*0:120000", phone.record("hs3", i));
        }
        assertEquals("other tables kept", "Ann*1:3725", phone.record("hs3", 1));
        phone.keys(Phone.SOFT2);
        assertEquals(2, phone.state());
        // Returning leaves the menu cursor on the item the table was opened from.
        assertEquals("HIGH SCORE", 4, phone.get("menuIndex"));
    }

    /** Fills hs3 as the game does, its first records as given. */
    static void seed(String... first) throws Exception {
        // The store is created here, so the game finds it already filled when it first opens it.
        // On a fresh Phone it starts empty, and the records get ids 1 to 12 in order.
        RecordStore hs = RecordStore.openRecordStore("hs3", true);
        for (int i = 0; i < 12; i++) {
            // Records past the given ones get the placeholder "Player*0:120000", which any
            // finished game beats.
            byte[] record = (i < first.length ? first[i] : "Player*0:120000").getBytes();
            hs.addRecord(record, 0, record.length);
        }
        hs.closeRecordStore();
    }

    /** Enters the solution into every empty cell; slowly: a second before the last one. */
    static void solve(Phone phone, boolean slowly) throws Exception {
        String[][] solution = phone.grid("cellTexts");
        // Counts the empty cells first, so the loop below knows which entry is the last one.
        int left = 0;
        for (String[] row : phone.grid("board")) {
            for (String cell : row) {
                left += cell.isEmpty() ? 1 : 0;
            }
        }
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 6; col++) {
                if (phone.grid("board")[row][col].isEmpty()) {
                    phone.moveTo(row, col);
                    // The sleep comes before the final digit because that digit ends the game and
                    // fixes its time.
                    if (--left == 0 && slowly) {
                        Thread.sleep(1100);
                    }
                    // Canvas numbers the keys 0 to 9 with consecutive codes, so adding the digit
                    // to KEY_NUM0 gives its key.
                    phone.keys(Canvas.KEY_NUM0 + Integer.parseInt(solution[row][col]));
                }
            }
        }
    }
}
