/**
 * Holds the fixed texts the game shows: the play instructions, an invalid-placement warning, a
 * possible-entries label, the eight main menu entries, the two difficulty names, the name under
 * which high scores are stored, an OK label, and the new-high-score prompt with its default player
 * name.
 */
class MessageStrings {
    static String instructions = "Populate the grid cells with digits 1,2,3,4,5,6 using the keypad."+
        " Select cells with the joystick."  +
        " A digit entered can be deleted by using key 0."+
        " Digits already provided in the grid cannot be changed, work around them. ";

    static String invalidPlacementMessage = "Invalide Placement Press 0 to  remove entry ";
    static String possibleEntriesLabel = "Possible entries are ";

    final static String[] menuItems = { "CONTINUE", "RESTART", "NEW GAME", "SETTINGS",
                                        "HIGH SCORE", "HELP  ", "ABOUT US", "EXIT" };

    final static String[] difficultyLevels = { "EASY", "HARD" };

    public static String highScoreStoreName = "hs3";
    public static String okLabel = "Ok";

    public static String newHighScorePrompt = "New High Score\nEnter Your Name";
    public static String defaultPlayerName = "Player";
}
