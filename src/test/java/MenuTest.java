/*
 * Checks the main menu and the screens it leads to by pressing keys on a fresh Phone and reading
 * the canvas's fields. It covers the cursor's wrapping, settings, help, about and exit. menuIndex
 * and screenState are read after each key, since Phone.keys lets the game handle every key before
 * returning.
 */
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.microemu.MIDletBridge;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MenuTest {

    // Job 2: with no game to continue the cursor wraps over NEW GAME to EXIT; 5 chooses.
    @Test
    public void mainMenuWrapsOverTheItemsWithoutAGame() throws Exception {
        Phone phone = Phone.fresh();
        // Without a saved game the cursor runs from 2 to 7 and wraps back to 2, so indexes below 2
        // are never reached here.
        for (int index : new int[] {3, 4, 5, 6, 7, 2}) {
            phone.keys(Phone.DOWN);
            assertEquals(index, phone.get("menuIndex"));
        }
        // UP from the first item wraps to the last, 7.
        phone.keys(Phone.UP);
        assertEquals(7, phone.get("menuIndex"));
        // The keypad's 2 and 8 act as up and down, so 7 goes to 6 and two 8s go to 7 and then wrap
        // to 2.
        phone.keys(Canvas.KEY_NUM2);
        assertEquals(6, phone.get("menuIndex"));
        phone.keys(Canvas.KEY_NUM8, Canvas.KEY_NUM8);
        assertEquals("NEW GAME", 2, phone.get("menuIndex"));
        phone.keys(Canvas.KEY_NUM5);
        assertEquals("difficulty", 3, phone.state());
    }

    // Job 12: SETTINGS turns music off, and the game's sounds keep quiet.
    @Test
    public void musicOffSilencesTheGamesSounds() throws Exception {
        Phone phone = Phone.fresh();
        // One DOWN from NEW GAME reaches SETTINGS, state 5.
        phone.keys(Phone.DOWN, Phone.SELECT);
        assertEquals(5, phone.state());
        // On the settings screen a DOWN alone turns music off, and the two UPs after it leave it
        // off.
        phone.keys(Phone.DOWN);
        assertEquals(false, phone.get("musicEnabled"));
        phone.keys(Phone.UP, Phone.UP, Phone.SOFT2);
        assertEquals(false, phone.get("musicEnabled"));
        assertEquals(2, phone.state());
        phone.newGame(false, true);
        // A clash in checked mode is the case that would start the error sound, so it is used to
        // show that the sound stays off.
        phone.typeClash();
        assertEquals(false, phone.get("canMove"));
        assertNotEquals("no error sound", Player.STARTED, ((Player) phone.get("errorSoundPlayer")).getState());
    }

    // Job 13: HELP shows six pages, h1.png to h6.png, turned by down and up.
    @Test
    public void helpPagesTurnWithDownAndUpAndStopAtBothEnds() throws Exception {
        Phone phone = Phone.fresh();
        phone.keys(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SELECT);
        assertEquals(6, phone.state());
        String[] pages = {"helpImage1", "helpImage2", "helpImage3", "helpImage4", "helpImage5", "helpImage6"};
        // Seven DOWNs over six pages: after the sixth, min keeps expecting page 6, which proves
        // the last page holds. The UP loop checks the first page the same way.
        for (int page = 0; page < 7; page++) {
            assertPage(phone, pages, Math.min(page, 5));
            phone.keys(Phone.DOWN);
        }
        for (int page = 5; page >= -1; page--) {
            assertPage(phone, pages, Math.max(page, 0));
            phone.keys(Phone.UP);
        }
    }

    /**
     * Exactly one of the six page images is drawn: the one at index shown, and none of the others.
     */
    private static void assertPage(Phone phone, String[] pages, int shown) throws Exception {
        List<Object> drawn = phone.drawn();
        for (int page = 0; page < pages.length; page++) {
            assertEquals("page " + (page + 1) + " drawn", page == shown, drawn.contains(phone.get(pages[page])));
        }
    }

    // Job 14: ABOUT US shows the about screen; the right soft key returns.
    @Test
    public void aboutScreenShowsAndReturns() throws Exception {
        Phone phone = Phone.fresh();
        // Four DOWNs from NEW GAME reach ABOUT US, state 7.
        phone.keys(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SELECT);
        assertEquals(7, phone.state());
        assertTrue(phone.drawn().contains(phone.get("aboutImage")));
        phone.keys(Phone.SOFT2);
        assertEquals(2, phone.state());
    }

    // Job 15: EXIT ends the MIDlet.
    @Test
    public void exitEndsTheMidlet() throws Exception {
        Phone phone = Phone.fresh();
        phone.keys(Phone.UP);
        assertEquals("EXIT", 7, phone.get("menuIndex"));
        // Only a press is sent, with no release or settle. The MIDlet ends on it, so the test
        // polls until the host no longer has a context for it.
        phone.display().keyPressed(Phone.SELECT);
        phone.waitFor("the MIDlet's end", () -> MIDletBridge.getMIDletContext(phone.midlet) == null);
        // The game clears its gameCanvas field when it exits.
        assertNull(phone.midlet.getClass().getField("gameCanvas").get(phone.midlet));
    }
}
