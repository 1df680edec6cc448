/*
 * Drives the colour, colour-temperature, dimmer and mode tabs through taps, touches and drags,
 * then checks the frames recorded on the strip and the values kept by UserDataUnit. Each test
 * works through the AppHarness helpers: tab picks a page, touch and drag feed motion events, idle
 * and idleFor let pending and delayed work run, and assertFrame names the expected five bytes. In
 * this file every expected frame begins with 0x7E, followed by a command byte. Calling newProcess
 * before reading UserDataUnit checks that a value survived a reload, not just that it was held in
 * memory.
 */
package com.zendetra.fancyland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.suke.widget.SwitchButton;
import com.zendetra.fancyland.colorPicer.DiyBean;
import com.zendetra.fancyland.colorPicer.View.FCSlider;

import org.junit.Test;

import java.util.List;

public class ColourTest extends AppHarness {

    @Test
    public void powerSwitchSendsOnOffAndTheModeTabFollows() {
        // The switches on tab 0 and tab 3 share the id switchButton, so each lookup is scoped to
        // its own tab's view.
        SwitchButton colourSwitch = tab(0).findViewById(R.id.switchButton);
        tap(colourSwitch);
        // Turning power on gives command 0x01 with 0x01 as its argument.
        assertFrame(0x7E, 0x01, 0x01, 0x00, 0x00);

        SwitchButton modeSwitch = tab(3).findViewById(R.id.switchButton);
        // The mode tab's switch already shows on, so the power state is shared between tabs rather
        // than held per switch.
        assertTrue(modeSwitch.isChecked());
        tap(modeSwitch);
        // Switching off from the mode tab sends 0x00, and the colour tab's switch follows, so the
        // link works in both directions.
        assertFrame(0x7E, 0x01, 0x00, 0x00, 0x00);
        assertFalse(((SwitchButton) tab(0).findViewById(R.id.switchButton)).isChecked());
    }

    @Test
    public void squarePickerStreamsEvery50msAndOnceOnReleaseAndKeepsTheCustomSlot() throws Exception {
        View tab = tab(0);
        View picker = tab.findViewById(R.id.colorPickerView);
        // Frames are counted from here, so any traffic sent before the touch does not affect the
        // tally.
        int before = strip.frames.size();
        // Pressing at x 0 and the full height, the bottom-left corner, picks pure red, as the
        // frame and labels below show.
        touch(picker, MotionEvent.ACTION_DOWN, 0, picker.getHeight());
        // Holding for 120 ms with a send every 50 ms gives at least two streamed frames; the exact
        // count depends on timer alignment, hence the lower bound.
        idleFor(120);
        int streamed = strip.frames.size() - before;
        touch(picker, MotionEvent.ACTION_UP, 0, picker.getHeight());
        idleFor(200);

        assertTrue(streamed >= 2);
        // Release adds exactly one frame after the stream, and the 200 ms idle before this check
        // shows nothing else follows.
        assertEquals(streamed + 1, strip.frames.size() - before);
        assertFrame(0x7E, 0x03, 0xFF, 0x00, 0x00);
        assertEquals("R:255", text(tab, R.id.redTextView));
        assertEquals("G:0", text(tab, R.id.greenTextView));
        newProcess();
        // The red pick is kept in custom colour slot 0 and read back after a reload.
        assertEquals(Color.RED, UserDataUnit.getInstance().getCustomColorDiyBeanList().get(0).getColor());
    }

    @Test
    public void ringTogglesKeptAndSendsTheHueTouched() throws Exception {
        View tab = tab(0);
        // The image swaps the square picker for the ring picker; idle lets the swap settle before
        // visibility is checked.
        tab.findViewById(R.id.switchColorPickerImage).performClick();
        idle();
        View ring = tab.findViewById(R.id.ringColorView);
        assertEquals(View.VISIBLE, ring.getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.colorPickerView).getVisibility());

        // A drag that starts and ends at the ring's left edge, half-way down, touches the hue sent
        // as cyan 00 FF FF.
        drag(ring, 0, ring.getHeight() / 2f, 0, ring.getHeight() / 2f);
        assertFrame(0x7E, 0x03, 0x00, 0xFF, 0xFF);
        newProcess();
        // The chosen picker is kept: after a reload the square picker is no longer the one shown.
        assertFalse(UserDataUnit.getInstance().isShowColorPickerView());
    }

    @Test
    public void presetsSendTheirColourAndACustomOneBecomesTheEditedSlot() {
        View tab = tab(0);
        // The second fixed preset sends pure green with command 0x03, the same command the pickers
        // use.
        tab.findViewById(R.id.fixedDiyBtnListView).findViewById(R.id.content_view2).performClick();
        assertFrame(0x7E, 0x03, 0x00, 0xFF, 0x00);

        tab.findViewById(R.id.customDiyBtnListView).findViewById(R.id.content_view2).performClick();
        // The second custom slot holds purple 153, 50, 205, and tapping it makes index 1 the
        // edited slot.
        assertFrame(0x7E, 0x03, 153, 50, 205);
        assertEquals(1, UserDataUnit.getInstance().getColorSelectIndex());
    }

    @Test
    public void brightnessSliderSendsAndKeepsItsValue() {
        FCSlider slider = tab(0).findViewById(R.id.slider);
        // Brightness starts at 100, the top of the slider.
        assertEquals(100, (int) slider.getValue());
        // A tap at mid-width lands near the middle, so the test checks the range 21 to 79 rather
        // than an exact value that depends on the slider's padding.
        drag(slider, slider.getWidth() / 2f, 10, slider.getWidth() / 2f, 10);
        int value = (int) slider.getValue();
        assertTrue(value > 20 && value < 80);
        // Brightness goes out as command 0x02 with the slider's integer value as its argument, and
        // the same value is stored.
        assertFrame(0x7E, 0x02, value, 0x00, 0x00);
        assertEquals(value, UserDataUnit.getInstance().getBrightness());
    }

    @Test
    public void colourTemperatureRingSendsTheCtAndKeepsTheCustomSlot() throws Exception {
        View tab = tab(1);
        View ring = tab.findViewById(R.id.pickerView);
        // Touching the ring's bottom centre gives colour temperature 64, sent as command 0x04.
        drag(ring, ring.getWidth() / 2f, ring.getHeight(), ring.getWidth() / 2f, ring.getHeight());
        assertFrame(0x7E, 0x04, 64, 0x00, 0x00);
        newProcess();
        // The temperature lands in custom CT slot 0.
        assertEquals(64, UserDataUnit.getInstance().getCustomCtDiyBeanList().get(0).getCt());
    }

    @Test
    public void colourTemperaturePresetsSendTheirCt() {
        View tab = tab(1);
        // The third fixed CT preset carries 127 and the fourth custom slot 178; picking the custom
        // one makes index 3 the selected slot.
        tab.findViewById(R.id.fixedDiyBtnListView).findViewById(R.id.content_view3).performClick();
        assertFrame(0x7E, 0x04, 127, 0x00, 0x00);
        tab.findViewById(R.id.customDiyBtnListView).findViewById(R.id.content_view4).performClick();
        assertFrame(0x7E, 0x04, 178, 0x00, 0x00);
        assertEquals(3, UserDataUnit.getInstance().getCtSelectIndex());

        FCSlider slider = tab.findViewById(R.id.slider);
        // A press held for 60 ms and then released must send the brightness too, not only a drag.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 10);
        idleFor(60);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() / 2f, 10);
        idle();
        assertFrame(0x7E, 0x02, (int) slider.getValue(), 0x00, 0x00);
        // A second position, a quarter of the way along, checks that the frame follows a new value
        // rather than repeating the last one.
        drag(slider, slider.getWidth() / 4f, 10, slider.getWidth() / 4f, 10);
        assertFrame(0x7E, 0x02, (int) slider.getValue(), 0x00, 0x00);
    }

    @Test
    public void dimmerRingAndSliderStayInStepAndEditTheDimSlot() {
        View tab = tab(2);
        // On the dimmer tab the fourth custom slot holds 191 and becomes the edited slot, index 3,
        // sent as command 0x06.
        tab.findViewById(R.id.customDiyBtnListView).findViewById(R.id.content_view4).performClick();
        assertFrame(0x7E, 0x06, 191, 0x00, 0x00);
        assertEquals(3, UserDataUnit.getInstance().getDimSelectIndex());

        View ring = tab.findViewById(R.id.pickerView);
        // Touching the ring at top centre sets dim 192, and the slider shows it as a percentage of
        // 255: 192 / 2.55 is 75.3, truncated to 75.
        drag(ring, ring.getWidth() / 2f, 0, ring.getWidth() / 2f, 0);
        assertFrame(0x7E, 0x06, 192, 0x00, 0x00);
        FCSlider slider = tab.findViewById(R.id.slider);
        assertEquals(75, (int) slider.getValue());
        List<DiyBean> dims = UserDataUnit.getInstance().getCustomDimDiyBeanList();
        // The ring edit goes into the selected dim slot, index 3, while the CT selection and CT
        // slot 0's value of 102 stay untouched.
        assertEquals(192, dims.get(3).getDim());
        assertEquals(0, UserDataUnit.getInstance().getCtSelectIndex());
        assertEquals(102, UserDataUnit.getInstance().getCustomCtDiyBeanList().get(0).getCt());

        drag(slider, slider.getWidth() / 2f, 10, slider.getWidth() / 2f, 10);
        // The slider works the other way: its percentage times 2.55, cast to int, is the byte
        // sent.
        assertFrame(0x7E, 0x06, (int) (slider.getValue() * 2.55f), 0x00, 0x00);
        tab.findViewById(R.id.fixedDiyBtnListView).findViewById(R.id.content_view1).performClick();
        // The first fixed dimmer preset sends 127.
        assertFrame(0x7E, 0x06, 127, 0x00, 0x00);
    }
}
