package app;

/**
 * Shared UI strings. In titles, 0 is the main menu, 1 the mode list and 2 the piece list.
 */
public final class Labels {
	public static final String[] titles = {"Holi Special Puzzle", "Mode", "Options"};

	/**
	 * Replaced by MenuCanvas.showMenu, so this default applies only before the first call.
	 */
	public static String[] menuItems = {"Play", "Scores", "App Power !", "About", "Help", "Exit"};

	public static final String[] pieceOptions = {"9 Pieces", "16 Pieces", "25 Pieces"};

	/**
	 * The selected index is passed to setupBoard as mode, and the pieceOptions index is passed as
	 * sizeLevel.
	 */
	public static final String[] difficulties = {"Easy", "Moderate", "Difficult"};

	public static final String[] completedMessages = {"Level Completed !", "Go for Next?"};

	public static final String[] pauseOptions = {"Continue", "Reset", "Main Menu", "Back"};

	public static final String[] resumeOptions = {"Resume", "New Game"};

	public static final String[] winMessages = {"Congrats!", "Game Completed."};
}
