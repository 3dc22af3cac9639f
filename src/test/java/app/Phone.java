package app;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs app.StartMidlet in MicroEmulator's headless host, in this JVM, and presses keys on the
 * Display's current Displayable through the host's event queue.
 */
final class Phone {
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	private Phone() {
	}

	/** Starts the MIDlet once per JVM and waits for the main menu. */
	static synchronized void start() {
		if (SplashCanvas.game == null) {
			System.setProperty("java.awt.headless", "true");
			Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320",
					"--rms", "memory", "app.StartMidlet" });
		}
		waitFor("main menu", () -> current() instanceof MenuCanvas);
		sync();
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable current() {
		return display().getCurrent();
	}

	static MenuCanvas menu() {
		return SplashCanvas.game;
	}

	static PuzzleCanvas puzzle() {
		return SplashCanvas.game.puzzle;
	}

	/** Presses each key in turn and waits until the host has handled it. */
	static void press(int... keys) {
		for (int key : keys) {
			display().keyPressed(key);
			sync();
		}
	}

	/** Waits until the events queued so far, repaints included, have run. */
	static void sync() {
		CountDownLatch done = new CountDownLatch(1);
		display().getDisplay().callSerially(done::countDown);
		try {
			assertTrue("event queue stalled", done.await(10, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		display().serviceRepaints();
	}

	static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Items of the list the shared ListMenu shows now. */
	static String[] items() {
		return (String[]) field(MenuCanvas.menu, "items");
	}

	/** From the main menu: Play, then the mode and piece rows, until the board runs. */
	static PuzzleCanvas newGame(int mode, int pieces) {
		press(FIRE);
		for (int i = 0; i < mode; i++) {
			press(DOWN);
		}
		press(FIRE);
		for (int i = 0; i < pieces; i++) {
			press(DOWN);
		}
		press(FIRE);
		waitFor("the board", () -> puzzle().gameRunning);
		sync();
		return puzzle();
	}

	/** Types name into the shown name form and answers it with command, okCommand or cancelCommand. */
	static void answerName(String name, String command) {
		RecordStorage storage = menu().storage;
		waitFor("the name form", () -> current() instanceof Form);
		((TextField) field(storage, "nameField")).setString(name);
		display().commandAction((Command) field(storage, command), current());
		sync();
	}

	static Object field(Object owner, String name) {
		try {
			java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static int activeCell() {
		return ((Integer) field(puzzle(), "activeSq")).intValue();
	}

	/** Moves the active cell to target with the right key, which wraps at the last cell. */
	static void moveTo(int target) {
		int cells = puzzle().cellValues.length * puzzle().cellValues.length;
		int steps = (target - activeCell() + cells) % cells;
		for (int i = 0; i < steps; i++) {
			press(RIGHT);
		}
	}

	/**
	 * Orders an Easy board with fire swaps. The tile under the cursor travels with each swap: it
	 * fetches the value that belongs in its cell, or, when its cell is right, moves to a wrong one.
	 */
	static void solveEasy() {
		int[][] v = puzzle().cellValues;
		int n = v.length;
		for (int guard = 0; guard < 2 * n * n; guard++) {
			int c = puzzle().cursorSq;
			int target = v[c / n][c % n] != c + 1 ? find(v, c + 1) : -1;
			for (int i = 0; i < n * n && target < 0; i++) {
				if (v[i / n][i % n] != i + 1) {
					target = i;
				}
			}
			if (target < 0) {
				return;
			}
			moveTo(target);
			press(FIRE);
		}
		throw new AssertionError("board not solved");
	}

	private static int find(int[][] v, int value) {
		for (int i = 0; i < v.length * v.length; i++) {
			if (v[i / v.length][i % v.length] == value) {
				return i;
			}
		}
		return -1;
	}
}
