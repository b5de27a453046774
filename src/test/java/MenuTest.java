import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MenuTest {

    // Job 13: HELP shows six pages, h1.png to h6.png, turned by down and up.
    @Test
    public void helpPagesTurnWithDownAndUpAndStopAtBothEnds() throws Exception {
        Phone phone = Phone.fresh();
        phone.keys(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SELECT);
        assertEquals(6, phone.state());
        String[] pages = {"cursorImage0", "cursorImage1", "cursorImage22", "helpImage4", "cursorImage3", "helpImage6"};
        for (int page = 0; page < 7; page++) {
            assertPage(phone, pages, Math.min(page, 5));
            phone.keys(Phone.DOWN);
        }
        for (int page = 5; page >= -1; page--) {
            assertPage(phone, pages, Math.max(page, 0));
            phone.keys(Phone.UP);
        }
    }

    private static void assertPage(Phone phone, String[] pages, int shown) throws Exception {
        List<Object> drawn = phone.drawn();
        for (int page = 0; page < pages.length; page++) {
            assertEquals("page " + (page + 1) + " drawn", page == shown, drawn.contains(phone.get(pages[page])));
        }
    }
}
