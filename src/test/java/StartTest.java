/*
 * Runs the program from a cleaned store and records each distinct state it passes through until it
 * reaches the main menu (state 2) or twenty seconds pass. It then checks the menu selection, the
 * no-stored-game flag and the first record of sudoku13.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest {

    // Job 1: logo splash, then the game's splash, which reads the stored game, then the main menu.
    @Test
    public void startShowsBothSplashesThenTheMainMenuOnNewGame() throws Exception {
        Phone.clean();
        Phone phone = Phone.start();
        List<Integer> states = new ArrayList<Integer>();
        long end = System.currentTimeMillis() + 20000;
        while (phone.state() != 2 && System.currentTimeMillis() < end) {
            // Only changes are appended, so polling 0,0,1,1 yields [0,1].
            if (states.isEmpty() || states.get(states.size() - 1) != phone.state()) {
                states.add(phone.state());
            }
            Thread.sleep(20);
        }
        // The loop exits before recording state 2, so the final state is added here; after a
        // timeout this is the stalled state, which fails the assertion.
        states.add(phone.state());
        assertEquals(Arrays.asList(0, 1, 2), states);
        assertEquals("NEW GAME", MessageStrings.menuItems[(Integer) phone.get("menuIndex")]);
        assertEquals("no stored game", true, phone.get("noGameToContinue"));
        // The whole record must be zeros, at least 72 of them.
        assertTrue(phone.record("sudoku13", 1).matches("0{72,}"));
    }
}
