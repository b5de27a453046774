/*
 * Runs the game under MicroEmulator's headless host and gives the tests a phone to play it. fresh
 * empties the record stores and starts the game, or starts it again with its classes reloaded,
 * then waits for the main menu. keys, command and settle push input through the host's display and
 * wait on the display's event queue, so each action is handled before the next. get, set and call
 * reach the canvas's private members by reflection. drawn and record run on the event thread so
 * they do not run at the same time as the game's own painting and store use.
 */
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.util.MemoryRecordStoreManager;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The phone the tests play on: MicroEmulator's headless host runs Game, keys go in through the
 * host's display, and the canvas's fields and the record stores are read back.
 */
class Phone {
    /**
     * The codes sent for the arrows, the select key and the two soft keys. Digits, # and * use
     * Canvas's own key codes.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, SOFT1 = -6, SOFT2 = -7;

    /**
     * The host is started once per test JVM and then reused. last holds the Phone of the current
     * run so the next start can stop its canvas.
     */
    private static boolean hostStarted;
    private static Phone last;

    final MIDlet midlet;
    final Object canvas;

    /**
     * Takes whichever MIDlet the host is running, so it must be built only after start has
     * launched the game.
     */
    private Phone() throws Exception {
        midlet = MIDletBridge.getCurrentMIDlet();
        canvas = midlet.getClass().getField("gameCanvas").get(midlet);
    }

    /** A phone with no stored data, the game started and on its main menu. */
    static Phone fresh() throws Exception {
        clean();
        Phone phone = start();
        phone.waitFor("the main menu", () -> phone.state() == 2);
        return phone;
    }

    /** Empties the phone's record stores. */
    static void clean() {
        // Before the first start there is no record store manager to empty. The host is started
        // with in-memory stores, so the cast holds.
        if (hostStarted) {
            ((MemoryRecordStoreManager) MIDletBridge.getRecordStoreManager()).deleteStores();
        }
    }

    /**
     * Starts the game as the phone does: the first time through the host's own main, later by the
     * host starting the MIDlet with the game's classes loaded anew, as each run of a phone's VM
     * has them. The record stores stay as the last run left them.
     */
    static Phone start() throws Exception {
        if (!hostStarted) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Game"});
            hostStarted = true;
        } else {
            // Sets the previous run's canvas running flag to false before a new canvas takes over.
            field(last.canvas, "running").set(last.canvas, false);
            URL classes = Class.forName("Game").getProtectionDomain().getCodeSource().getLocation();
            // Child-first for names without a dot, the game's default-package classes, so each run
            // gets its own copies and their static state starts anew. Dotted names, such as the
            // MIDP, MicroEmulator and JDK classes, go to the parent, so the host and the new game
            // share them.
            ClassLoader loader = new URLClassLoader(new URL[] {classes}, Phone.class.getClassLoader()) {
                protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                    if (name.indexOf('.') >= 0) {
                        return super.loadClass(name, resolve);
                    }
                    // Takes the same per-name lock the JDK's loaders use, so two threads cannot
                    // define one class twice. A class this loader has already defined is returned
                    // instead of defined again.
                    synchronized (getClassLoadingLock(name)) {
                        Class<?> c = findLoadedClass(name);
                        return c != null ? c : findClass(name);
                    }
                }
            };
            // startMidlet is not public, so it is reached by reflection to launch the newly loaded
            // Game class in the running host.
            Method startMidlet = Common.class.getDeclaredMethod("startMidlet", Class.class, MIDletAccess.class);
            startMidlet.setAccessible(true);
            startMidlet.invoke(MIDletBridge.getMicroEmulator(), loader.loadClass("Game"), MIDletBridge.getMIDletAccess());
        }
        last = new Phone();
        return last;
    }

    /** Presses and releases keys, each handled by the game before the next. */
    void keys(int... codes) throws Exception {
        for (int code : codes) {
            // Each key goes through pressed and released, and settle waits for both before the
            // next key is sent.
            display().keyPressed(code);
            display().keyReleased(code);
            settle();
        }
    }

    /** From the main menu: NEW GAME, EASY or HARD, checked or free mode; returns in the game. */
    void newGame(boolean hard, boolean checked) throws Exception {
        // Steps up until NEW GAME, index 2, is current, since the cursor wraps and may start on
        // any item.
        while (!get("menuIndex").equals(2)) {
            keys(UP);
        }
        keys(SELECT);
        assertTrue("the difficulty screen", state() == 3);
        if (hard) {
            keys(DOWN);
        }
        keys(SELECT);
        assertTrue("the mode screen", state() == 15);
        // DOWN flips the mode choice, so it is pressed only when the preset choice differs from
        // the one wanted.
        if (!get("checkedMode").equals(checked)) {
            keys(DOWN);
        }
        keys(SELECT);
        assertTrue("a game", state() == 4);
    }

    /** Moves the game's cell cursor with the arrow keys. */
    void moveTo(int row, int col) throws Exception {
        // Moves only down and right and relies on the cursor wrapping, so any target is reached
        // from any start.
        while (!get("cursorRow").equals(row)) {
            keys(DOWN);
        }
        while (!get("cursorCol").equals(col)) {
            keys(RIGHT);
        }
    }

    /** Fires the shown screen's command with this label, as the host does for a soft key. */
    void command(String label) throws Exception {
        Displayable shown = display().getCurrent();
        // Displayable keeps its commands private in this MIDP, so they are read by reflection and
        // the matching one is fired as the host would fire it.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object c : (Vector<?>) commands.invoke(shown)) {
            if (((Command) c).getLabel().equals(label)) {
                display().commandAction((Command) c, shown);
                settle();
                return;
            }
        }
        fail("no command " + label);
    }

    DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /** The first empty, or given, cell of the board, outside its first column. */
    int[] cell(boolean empty) throws Exception {
        String[][] board = grid("board");
        for (int row = 0; row < 6; row++) {
            // Starts at column 1, so the cell returned is never in the first column.
            for (int col = 1; col < 6; col++) {
                if (board[row][col].isEmpty() == empty) {
                    return new int[] {row, col};
                }
            }
        }
        throw new AssertionError("no such cell");
    }

    /** Types into an empty cell a digit given elsewhere in its row; returns the cell. */
    int[] typeClash() throws Exception {
        String[][] board = grid("board");
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 6; col++) {
                // The loop stops as soon as the cell is not empty. For an empty cell it takes the
                // first filled cell of its row, so the digit typed always repeats a given in that
                // row.
                for (int other = 0; other < 6 && board[row][col].isEmpty(); other++) {
                    if (!board[row][other].isEmpty()) {
                        moveTo(row, col);
                        keys(Canvas.KEY_NUM0 + Integer.parseInt(board[row][other]));
                        return new int[] {row, col};
                    }
                }
            }
        }
        throw new AssertionError("no clash");
    }

    /** Waits until the events queued so far, keys and paints, have been handled. */
    void settle() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // callSerially runs only after the events already queued, so the countdown means every
        // earlier key and paint is done. If the queue has not drained after ten seconds, the test
        // fails.
        Display.getDisplay(midlet).callSerially(done::countDown);
        assertTrue("the display's events are handled", done.await(10, TimeUnit.SECONDS));
    }

    /** Has the canvas painted once more. */
    void frame() throws Exception {
        ((Canvas) canvas).repaint();
        settle();
    }

    /**
     * Paints one frame as the host does, on its event thread, and returns the pictures and texts
     * drawn, the game screen's back buffer included. Text drawn in the bitmap font comes as one
     * string a row, read from the glyphs' places in fonts.png.
     */
    List<Object> drawn() throws Exception {
        final List<Object> drawn = new ArrayList<Object>();
        final Map<Integer, TreeMap<Integer, Character>> rows = new TreeMap<Integer, TreeMap<Integer, Character>>();
        // Glyphs of the bitmap font are drawn from this image, and those draws are collected apart
        // from the rest.
        final Object font = get("fontImage");
        final int[] clip = new int[2];
        // A Graphics that draws nothing. It records the images and strings passed to it, and keeps
        // the last clip origin, which marks where a glyph goes.
        final Graphics g = new Graphics() {
            public void drawImage(Image img, int x, int y, int anchor) {
                drawn.add(img);
                if (img == font) {
                    int row = clip[1];
                    for (int y0 : rows.keySet()) {
                        // A glyph within 3 pixels vertically of a row already seen joins that row,
                        // so glyphs a pixel or two apart still read as one line of text.
                        row = Math.abs(y0 - clip[1]) <= 3 ? y0 : row;
                    }
                    if (!rows.containsKey(row)) {
                        rows.put(row, new TreeMap<Integer, Character>());
                    }
                    // The clip marks the glyph's place on screen and (x, y) is where the whole
                    // font image is drawn. Their difference is the glyph's offset in the image,
                    // and the horizontal offset is counted in 8-pixel columns on top of 32. Keying
                    // by clip x puts the row's characters in left-to-right order.
                    rows.get(row).put(clip[0], (char) (32 + (clip[1] - y) + (clip[0] - x) / 8));
                }
            }
            public void drawString(String s, int x, int y, int anchor) { drawn.add(s); }
            public void setClip(int x, int y, int width, int height) { clip[0] = x; clip[1] = y; }
            public void setColor(int rgb) { }
            public void setColor(int red, int green, int blue) { }
            public void setFont(Font font) { }
            public void fillRect(int x, int y, int width, int height) { }
            public void drawLine(int x1, int y1, int x2, int y2) { }
        };
        // paint runs on the event thread like a real repaint. bufferGraphics is swapped for the
        // recorder so drawing to the back buffer is caught too, and the finally block puts the
        // game's own buffer back even if paint throws.
        onEventThread(() -> {
            Object buffer = get("bufferGraphics");
            set("bufferGraphics", g);
            try {
                return call("paint", g);
            } finally {
                set("bufferGraphics", buffer);
            }
        });
        // Rows come out top to bottom because the outer map is a TreeMap keyed by y. They are
        // added after the images and strings.
        for (TreeMap<Integer, Character> row : rows.values()) {
            StringBuilder text = new StringBuilder();
            for (char c : row.values()) {
                text.append(c);
            }
            drawn.add(text.toString());
        }
        return drawn;
    }

    /**
     * Polls every 20 ms for up to 20 seconds, for changes that come on a later frame of the game
     * rather than from one event.
     */
    void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("waited in vain for " + what);
            }
            Thread.sleep(20);
        }
    }

    int state() throws Exception {
        return (Integer) get("screenState");
    }

    Object get(String name) throws Exception {
        return field(canvas, name).get(canvas);
    }

    void set(String name, Object value) throws Exception {
        field(canvas, name).set(canvas, value);
    }

    Object call(String name, Object... args) throws Exception {
        for (Method m : canvas.getClass().getDeclaredMethods()) {
            // Takes the first declared method with this name and number of arguments. Boxed
            // arguments are unboxed by invoke, so an Integer fits an int parameter.
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(canvas, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    String[][] grid(String name) throws Exception {
        return (String[][]) get(name);
    }

    /** A record of a store, read between two of the game's events. */
    String record(String store, int id) throws Exception {
        // The store is opened and closed on the event thread, between the game's events, so the
        // read never overlaps the game's own use of it. A missing store or record fails the call.
        return onEventThread(() -> {
            RecordStore rs = RecordStore.openRecordStore(store, false);
            try {
                return new String(rs.getRecord(id));
            } finally {
                rs.closeRecordStore();
            }
        });
    }

    private <T> T onEventThread(Callable<T> task) throws Exception {
        final List<T> result = new ArrayList<T>();
        final Exception[] failure = new Exception[1];
        Display.getDisplay(midlet).callSerially(() -> {
            try {
                // The result and any failure are kept so they can be handed back on the test's
                // thread.
                result.add(task.call());
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        // settle queues its latch after this task, so the task has run by the time settle returns.
        settle();
        if (failure[0] != null) {
            throw failure[0];
        }
        return result.get(0);
    }

    private static Field field(Object o, String name) throws Exception {
        // Looks only at fields declared on the object's own class, not inherited ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
