/*
 * The start: runs the app's launcher, MainActivity, on Robolectric (the host here) with the
 * stand-in strip in range, lets the scan find, connect and discover it, writes a PNG of the screen
 * to target/start.png and prints the device list and the frames the strip received.
 * Run it with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.zendetra.fancyland.standin;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zendetra.fancyland.MainActivity;
import com.zendetra.fancyland.devicelist.BLEDeviceBean;
import com.zendetra.fancyland.devicelist.BLEManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Host.VisualizerLimits.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.prepare();
        LedStrip strip = new LedStrip("FC LED strip", "A4:C1:38:00:00:01");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        strip.advertise();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Screen: target/start.png");
        System.out.println("Devices:");
        for (BLEDeviceBean bean : BLEManager.getInstance().getAllDeviceBeanList()) {
            System.out.println("  " + bean.getName() + " " + bean.getMac() + " " + (bean.getConnected() ? "connected" : "not connected"));
        }
        System.out.println("Frames the strip received: " + strip.frames.size());
        for (byte[] frame : strip.frames) {
            System.out.println("  " + LedStrip.hex(frame));
        }
    }
}
