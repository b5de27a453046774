/*
 * MIDlet entry point: the constructor binds the device Display and builds a single SudokuCanvas
 * given this MIDlet, startApp makes that canvas current whenever the application starts or
 * resumes, and quit ends the application.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Game extends MIDlet {

    public Display display;
    public SudokuCanvas gameCanvas = null;

    public Game() {
        display = Display.getDisplay(this);
        gameCanvas = new SudokuCanvas(this);
    }

    protected void startApp() {

        display.setCurrent(gameCanvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean b) {
        try {
            gameCanvas = null;
            display = null;
        } catch(Exception ex) {
        }
    }

    public boolean quit() {
        boolean quitReturn = true;
        try {
            // destroyApp runs before notifyDestroyed because the platform does not call destroyApp
            // itself after notifyDestroyed; an exception from either call makes quit return false.
            this.destroyApp(true);
            this.notifyDestroyed();
        } catch (Exception e) {
            quitReturn = false;
        }
        return quitReturn;
    }
}
