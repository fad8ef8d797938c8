// Stand-in for the phone that runs FiveLink: Robolectric hosts MainActivity, and this class does
// the GL thread's part (a surface of WIDTH x HEIGHT, frames drawn on demand) and the touch screen's.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.torveren.fivelink.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import javax.microedition.khronos.opengles.GL10;

public class AppHost {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    private final AndroidGraphics graphics;
    private final GL10 gl10;

    /**
     * Starts the app as the launcher icon does, then the GL thread's first surface and frame.
     */
    public AppHost() {
        // The device's media decoder: every sound file plays for one second.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Object gl = NullGL.create();
        gl10 = (GL10) gl;
        Gdx.gl = (GL20) gl;
        Gdx.gl20 = (GL20) gl;
        graphics = (AndroidGraphics) Gdx.graphics;
        // The surface is always 480 x 800 here, whatever Robolectric qualifiers are set, while a
        // real device reports its own surface size.
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
        frame();
    }

    /**
     * One frame of the GL thread, then whatever the app posted to the UI thread.
     */
    public void frame() {
        graphics.onDrawFrame(gl10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger on the screen at x,y (pixels from the top left) for one frame.
     */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        View view = graphics.getView();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public Screen screen() {
        return ((Game) activity.getApplicationListener()).getScreen();
    }

    /**
     * The next activity the app started, or null.
     */
    public Intent nextStartedActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
