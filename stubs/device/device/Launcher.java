// Starts FiveLink on the stand-in device and runs the steps: mvn -q test -Dtest=Launcher -Dtaps="step step ..."
// A step is a tap "x,y", a phone key "key:NAME" (KeyEvent's name, as VOLUME_UP or BACK), or an
// answer to the sign-in screen the app opened last: "signin:NAME", or "signin:" for a cancel.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.Toast;

import com.badlogic.gdx.Screen;
import com.torveren.fivelink.Fields;
import com.torveren.fivelink.config.GameSettings;
import com.torveren.fivelink.dialog.PauseDialog;
import com.torveren.fivelink.screen.GameScreen;
import com.torveren.fivelink.screen.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

import board.Bead;
import game.beads.BoardModel;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private static final String SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private AppHost host;
    private Intent signIn;
    private int toastsShown;

    @Test
    public void run() throws ReflectiveOperationException {
        host = new AppHost();
        // A new phone's music volume: 5 of 15.
        host.activity.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        report("launch");
        for (String step : System.getProperty("taps", "").trim().split("\\s+")) {
            if (step.isEmpty()) {
                continue;
            }
            if (step.startsWith("key:")) {
                int keyCode = KeyEvent.class.getField("KEYCODE_" + step.substring(4)).getInt(null);
                host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
                // If handling the key down ended the process, the run stops here: no key up is
                // sent and the step is not reported.
                if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
                    System.out.println(step + ": the app ended its process");
                    return;
                }
                host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
                host.frame();
            } else if (step.startsWith("signin:") && signIn == null) {
                // A signin step is answered only after a report has seen the app start the sign-in
                // activity; otherwise it is just reported with this note.
                step += " (no sign-in screen is open)";
            } else if (step.startsWith("signin:")) {
                answerSignIn(step.substring(7));
            } else {
                String[] xy = step.split(",");
                host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            }
            report(step);
        }
    }

    /**
     * Hands the sign-in screen's answer back to MainActivity as Android does: the player's name,
     * or a cancel when the name is empty.
     */
    private void answerSignIn(String name) {
        Intent result = name.isEmpty() ? null : new Intent().putExtra("displayName", name);
        shadowOf(host.activity).receiveResult(signIn, name.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        signIn = null;
        host.frame();
    }

    private void report(String step) {
        Screen screen = host.screen();
        System.out.println(step + ": " + screen.getClass().getSimpleName());
        if (step.startsWith("key:VOLUME")) {
            AudioManager audio = host.activity.getSystemService(AudioManager.class);
            System.out.println("  music volume " + audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
        if (screen instanceof GameScreen) {
            printGame((GameScreen) screen);
        } else if (screen instanceof MainMenuScreen) {
            System.out.println("  sound " + (GameSettings.isMusicEnabled() ? "on" : "off"));
        }
        List<Toast> toasts = shadowOf(host.activity.getApplication()).getShownToasts();
        // toastsShown counts the toasts already printed, so each report prints only the new ones.
        for (; toastsShown < toasts.size(); toastsShown++) {
            System.out.println("  toast: " + Fields.get(Shadow.extract(toasts.get(toastsShown)), "text"));
        }
        for (Intent started = host.nextStartedActivity(); started != null; started = host.nextStartedActivity()) {
            System.out.println("  started activity: " + started);
            if (SIGN_IN.equals(started.getAction())) {
                signIn = started;
            }
        }
    }

    /**
     * The HUD, the preview and the board (top row first; the selected bead in lower case), read
     * from the fields GameScreen draws them from.
     */
    private static void printGame(GameScreen game) {
        BoardModel model = Fields.get(game, "boardLogic");
        System.out.println("  score " + model.getScore() + "  best " + Fields.get(game, "highScore")
                + "  level " + Fields.get(game, "level"));
        StringBuilder next = new StringBuilder("  next");
        for (Bead bead : model.getNextBeads()) {
            next.append(' ').append(bead.symbol);
        }
        System.out.println(next);
        Bead[][] beads = game.getBoard().beads;
        for (int y = beads.length - 1; y >= 0; y--) {
            StringBuilder row = new StringBuilder("  ");
            for (Bead[] column : beads) {
                Bead bead = column[y];
                String cell = bead.getTexture() == null ? "." : bead.symbol;
                row.append(bead == game.getSelectedBead() ? cell.toLowerCase() : cell);
            }
            System.out.println(row);
        }
        PauseDialog dialog = Fields.get(game, "pauseDialog");
        if (dialog != null && dialog.getDialogView() != null) {
            System.out.println("  paused");
        }
    }
}
