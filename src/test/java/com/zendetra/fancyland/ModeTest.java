/*
 * Checks the mode tab: picking an entry from its list of 252 modes and moving the speed and
 * brightness sliders, asserting the frames sent, the labels shown and the values kept by
 * UserDataUnit.
 */
package com.zendetra.fancyland;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetra.fancyland.colorPicer.View.FCSlider;

import org.junit.Test;

public class ModeTest extends AppHarness {

    @Test
    public void tappingAModeSendsItWithTheSpeedAndHighlightsIt() {
        View tab = tab(3);
        RecyclerView modes = tab.findViewById(R.id.recyclerView);
        assertEquals(252, modes.getAdapter().getItemCount());

        // Adapter position 2 is sent as mode 2 with the default speed 100, and its title is
        // Mode_1.
        modes.findViewHolderForAdapterPosition(2).itemView.performClick();
        idleFor(100);
        assertFrame(0x7E, 0x05, 0x00, 2, 100);
        assertEquals(activity.getString(R.string.Mode_1), text(tab, R.id.modelTitleView));
        View cell = modes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.contentView);
        // The tapped cell's background comes from the selected-cell shape, checked by the
        // drawable's resource id.
        assertEquals(R.drawable.radius_cell_select_shape, shadowOf(cell.getBackground()).getCreatedFromResId());
        assertEquals(2, UserDataUnit.getInstance().getModelSelectIndex());
    }

    @Test
    public void speedAndBrightnessSlidersSendTheirValueAndKeepIt() throws Exception {
        View tab = tab(3);
        FCSlider speed = tab.findViewById(R.id.speedSlider);
        // Speed goes out with command 0x05 in the last byte, with mode byte 0 because no mode was
        // tapped in this test.
        drag(speed, speed.getWidth() / 2f, 10, speed.getWidth() / 2f, 10);
        int value = (int) speed.getValue();
        assertFrame(0x7E, 0x05, 0x00, 0, value);
        assertEquals("Speed: " + value + "%", text(tab, R.id.speedLabel));

        FCSlider brightness = tab.findViewById(R.id.brightnessSlider);
        // This tab's brightness slider sends the same 0x02 command as the colour tab, and both
        // labels show the value followed by a percent sign.
        drag(brightness, brightness.getWidth() / 4f, 10, brightness.getWidth() / 4f, 10);
        int level = (int) brightness.getValue();
        assertFrame(0x7E, 0x02, level, 0x00, 0x00);
        assertEquals("Brightness: " + level + "%", text(tab, R.id.brightnessLabel));

        // After a reload both values are read back from UserDataUnit.
        newProcess();
        assertEquals(value, UserDataUnit.getInstance().getModeSpeed());
        assertEquals(level, UserDataUnit.getInstance().getBrightness());
    }
}
