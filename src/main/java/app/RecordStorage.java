/*
 * Persists two things in the record stores pkp000 and pkp001: the saved game settings, and a table
 * of at most five name and score pairs. What it loads is exposed through static fields that the
 * canvases read. Each save and load reopens its store, streams the values in a fixed order through
 * DataOutputStream or DataInputStream, and closes the store again. Scores enter through a name
 * form: showNameEntry shows it, and commandAction stores the typed name with PuzzleCanvas.score.
 * Failures are printed and swallowed, and the fields keep whatever was read before the failure.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordStorage implements CommandListener {

    private MenuCanvas game;
    private RecordStore settingsStore;
    private RecordStore scoreStore;
    public static int boardSize;
    public static int difficulty;
    public static int level;
    /**
     * Cells of the saved board, sized by loadSettings from boardSize. It is null until
     * loadSettings has run.
     */
    public static int[][] board;
    public static boolean inGame = false;
    /**
     * Second boolean of the settings record. GameCanvas uses it to choose between its two continue
     * paths.
     */
    public static boolean resumable = false;
    /**
     * Filled by loadScores in descending order and read by ScoreboardCanvas. names[i] belongs to
     * scores[i].
     */
    public static int[] scores;
    public static String[] names;
    private Form nameForm;
    private Command okCommand;
    private Command cancelCommand;
    private TextField nameField;

    public RecordStorage(MenuCanvas game) {
        this.game = game;
        try {
            // Both stores are created if absent, and any failure to open them is ignored.
            settingsStore = RecordStore.openRecordStore("pkp000", true);
            scoreStore = RecordStore.openRecordStore("pkp001", true);
        } catch (Exception e) {
        }
        initDefaultScores();
    }

    private void initDefaultScores() {
        // Seeds five placeholder entries with score 0 only when the score store is empty, so later
        // runs find five records.
        if (!hasScoreRecords()) {
            for (int i = 1; i <= 5; i++) {
                saveScore("*****" + i, 0);
            }
        }
    }

    private boolean hasScoreRecords() {
        try {
            return scoreStore.getNumRecords() > 0;
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
            return false;
        }
    }

    // ---------------- NAME ENTRY ----------------
    public final void showNameEntry() {
        System.out.println("come in Enter Name");
        nameForm = new Form("");
        nameField = new TextField("Enter name: ", "", 12, TextField.ANY);
        okCommand = new Command("Ok", Command.OK, 2);
        cancelCommand = new Command("Cancel", Command.CANCEL, 2);
        nameForm.append(nameField);
        nameForm.addCommand(okCommand);
        nameForm.addCommand(cancelCommand);
        nameForm.setCommandListener(this);
        // gameOver stays true while the form is up, and commandAction clears it on either command.
        game.puzzle.gameOver = true;
        game.splash.midlet.showScreen(nameForm);
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == okCommand) {
            String playerName = nameField.getString();
            // An empty entry is stored as No Name so every score row has a label.
            if (playerName.length() == 0) {
                playerName = "No Name";
            }
            saveScore(playerName, PuzzleCanvas.score);
            game.puzzle.gameOver = false;
            game.puzzle.resetGame();
        } else if (c == cancelCommand) {
            game.puzzle.gameOver = false;
            game.puzzle.resetGame();
        }
        // Both references are dropped after any command, so showNameEntry builds a new form each
        // time.
        nameField = null;
        nameForm = null;
    }

    // ---------------- SCORE STORAGE ----------------
    private void saveScore(String playerName, int score) {
        try {
            scoreStore = RecordStore.openRecordStore("pkp001", true);
            // A record holds the name, written by writeUTF, followed by a four-byte int.
            // findLowestScoreIndex and loadScores read the fields back in this order.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeUTF(playerName);
            dos.writeInt(score);
            dos.flush();
            byte[] record = baos.toByteArray();

            // The store grows to five records. After that, each new score overwrites the record
            // with the lowest score, whatever the new score is.
            if (scoreStore.getNumRecords() < 5) {
                scoreStore.addRecord(record, 0, record.length);
            } else {
                scoreStore.setRecord(findLowestScoreIndex(), record, 0, record.length);
            }

            baos.reset();
            baos.close();
            dos.close();
            scoreStore.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Problen in Write Score DB=" + e);
        }
    }

    /**
     * Reads the score store that saveScore has open, and leaves it open. Uses <=, so on tied
     * scores the record enumerated last is the one replaced. Returns 0 if no record could be read.
     */
    private int findLowestScoreIndex() {
        int lowestScore = 147483647;
        int indexToReplace = 0;
        try {
            RecordEnumeration enumeration = scoreStore.enumerateRecords(null, null, true);
            while (enumeration.hasNextElement()) {
                int currentId = enumeration.nextRecordId();
                ByteArrayInputStream bais = new ByteArrayInputStream(scoreStore.getRecord(currentId));
                DataInputStream dis = new DataInputStream(bais);
                String name = dis.readUTF();
                int score = dis.readInt();
                System.out.println("UserName = " + name);
                if (score <= lowestScore) {
                    lowestScore = score;
                    indexToReplace = currentId;
                }
            }
        } catch (Exception e) {
            System.out.println("line no 272" + e);
            e.printStackTrace();
        }
        return indexToReplace;
    }

    public final void loadScores() {
        try {
            scoreStore = RecordStore.openRecordStore("pkp001", true);
            // The 100-byte buffer is reused for every record. bais.reset rewinds the stream to its
            // start after each one, because a ByteArrayInputStream's mark starts at position 0.
            byte[] buf = new byte[100];
            ByteArrayInputStream bais = new ByteArrayInputStream(buf);
            DataInputStream dis = new DataInputStream(bais);
            scores = new int[scoreStore.getNumRecords()];
            names = new String[scoreStore.getNumRecords()];

            // Record ids are taken as 1 through the record count. These are the ids addRecord
            // hands out in order, and this class only adds or overwrites records.
            for (int i = 1; i <= scoreStore.getNumRecords(); i++) {
                scoreStore.getRecord(i, buf, 0);
                names[i - 1] = dis.readUTF();
                scores[i - 1] = dis.readInt();
                bais.reset();
            }

            // Sort descending
            for (int i = 0; i < 4; i++) {
                for (int j = i + 1; j < 5; j++) {
                    if (scores[i] < scores[j]) {
                        int tempScore = scores[i];
                        String tempName = names[i];
                        scores[i] = scores[j];
                        names[i] = names[j];
                        scores[j] = tempScore;
                        names[j] = tempName;
                    }
                }
            }

            bais.close();
            dis.close();
            scoreStore.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Problen in Read Score DB=" + e);
        }
    }

    // ---------------- SETTINGS STORAGE ----------------
    public final void saveSettings(boolean gameState, boolean continueState, int difficulty, int boardSize, int level, int[][] board) {
        try {
            settingsStore = RecordStore.openRecordStore("pkp000", true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            // Field order is two booleans, then difficulty, boardSize and level, then the board
            // row by row, then the trailing int. A 5x5 board gives 2 + 12 + 100 + 4 = 118 bytes,
            // well inside the 1500-byte buffer loadSettings uses.
            dos.writeBoolean(gameState);
            dos.writeBoolean(continueState);
            dos.writeInt(difficulty);
            dos.writeInt(boardSize);
            dos.writeInt(level);

            for (int i = 0; i < board.length; i++) {
                for (int j = 0; j < board[i].length; j++) {
                    dos.writeInt(board[i][j]);
                }
            }
            // A second copy of difficulty follows the cells.
            dos.writeInt(difficulty);

            dos.flush();
            byte[] data = baos.toByteArray();

            // Overwrites the record whose id the enumeration returns last, or else adds the first
            // record. While saves are the only writer, the store keeps a single settings record.
            if (settingsStore.getNumRecords() > 0) {
                RecordEnumeration em = settingsStore.enumerateRecords(null, null, true);
                int id = 1;
                while (em.hasNextElement()) {
                    id = em.nextRecordId();
                }
                settingsStore.setRecord(id, data, 0, data.length);
            } else {
                settingsStore.addRecord(data, 0, data.length);
            }

            baos.reset();
            baos.close();
            dos.close();
            settingsStore.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Problen in Write Setting DB=" + e);
        }
    }

    public final void loadSettings() {
        try {
            settingsStore = RecordStore.openRecordStore("pkp000", true);
            byte[] buf = new byte[1500];
            ByteArrayInputStream bais = new ByteArrayInputStream(buf);
            DataInputStream dis = new DataInputStream(bais);

            // Every record is read into the same buffer and overwrites the static fields, so the
            // last record id wins. With no records the fields keep their earlier values.
            for (int i = 1; i <= settingsStore.getNumRecords(); i++) {
                settingsStore.getRecord(i, buf, 0);

                inGame = dis.readBoolean();
                resumable = dis.readBoolean();
                difficulty = dis.readInt();
                boardSize = dis.readInt();
                level = dis.readInt();

                int rows = 0, cols = 0;
                // The size code picks the grid read back: 0, 1 and 2 give 3x3, 4x4 and 5x5. Any
                // other code yields an empty board, and no cells are read.
                if (boardSize == 0) {
                    rows = 3;
                    cols = 3;
                } else if (boardSize == 1) {
                    rows = 4;
                    cols = 4;
                } else if (boardSize == 2) {
                    rows = 5;
                    cols = 5;
                }

                board = new int[rows][cols];
                for (int x = 0; x < rows; x++) {
                    for (int y = 0; y < cols; y++) {
                        board[x][y] = dis.readInt();
                    }
                }

                // Rewinds to the buffer start for the next record. The bytes after the cells are
                // left unread.
                bais.reset();
            }

            bais.close();
            dis.close();
            settingsStore.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Problen in Read Setting DB=" + e);
        }
    }

}
