/*
 * Checks the state right after start: the colour tab is shown with tab1 hidden, and the first
 * device in BLEManager is the strip, connected, with its MAC and the app's name for it. A second
 * advertisement from the same strip must leave the bean's GATT closed while the bean still counts
 * as connected.
 */
package com.zendetra.fancyland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zendetra.fancyland.devicelist.BLEDeviceBean;
import com.zendetra.fancyland.devicelist.BLEManager;

import org.junit.Test;

public class StartTest extends AppHarness {

    @Test
    public void startShowsTheColourTabAndConnectsTheStripInRange() {
        View colourTab = activity.getSupportFragmentManager().findFragmentByTag("tab0").getView();
        assertEquals(View.VISIBLE, colourTab.getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab1").isHidden());

        BLEDeviceBean strip = BLEManager.getInstance().getAllDeviceBeanList().get(0);
        assertEquals(MAC, strip.getMac());
        assertTrue(strip.getConnected());
        assertEquals(activity.getString(R.string.FC_RGB), strip.getName());

        // The strip advertises again after it is already connected; idle() lets the app handle
        // that before the checks.
        this.strip.advertise();
        idle();
        assertTrue(shadowOf(strip.getBluetoothGatt()).isClosed());
        assertTrue(BLEManager.getInstance().getAllDeviceBeanList().get(0).getConnected());
    }
}
