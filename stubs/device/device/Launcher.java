// Starts FiveLink on the stand-in device and taps it: mvn -q test -Dtest=Launcher -Dtaps="x,y x,y ..."
package device;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void run() {
        AppHost host = new AppHost();
        report("launch", host);
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) {
                continue;
            }
            String[] xy = tap.split(",");
            host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            report("tap " + tap, host);
        }
    }

    private static void report(String step, AppHost host) {
        System.out.println(step + ": " + host.screen().getClass().getSimpleName());
        for (Intent started = host.nextStartedActivity(); started != null; started = host.nextStartedActivity()) {
            System.out.println("  started activity: " + started);
        }
    }
}
