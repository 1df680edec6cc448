/*
 * Drives the app's settings list through Robolectric, one test per row. The device row stops
 * frames reaching the strip. The RGB order screen sends the chosen order and three colours, and a
 * new instance shows the same order. The light count dialog sends only whole counts from 10 to
 * 1024. The remaining rows open the about screen, the Chinese policy and agreement pages, or, with
 * nothing connected, the device list. Every tap goes through tapRow, so each check runs after
 * idle().
 */
package com.zendetra.fancyland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.zendetra.fancyland.devicelist.DeviceListActivity;
import com.zendetra.fancyland.setting.AboutUsActivity;
import com.zendetra.fancyland.setting.AdjustrgbActivity;
import com.zendetra.fancyland.setting.PolicyManualActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppHarness {

    /**
     * The settings list is the ListView inside the view that tab(6) gives.
     */
    private ListView settings() {
        return tab(6).findViewById(R.id.listView);
    }

    /**
     * Asks the adapter for a new view with no recycled one, so each call is bound to the row's
     * current state; this is why the arrow check after a tap reads a fresh row instead of a view
     * taken before the tap.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The row's position is passed both as the position and as the id; idle() follows the click so
     * the checks after it see what the click led to.
     */
    private static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        idle();
    }

    @Test
    public void deviceRowTogglesWhetherTheStripIsControlled() {
        ListView list = settings();
        // Six rows in the default locale; the zh test below expects eight.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals(activity.getString(R.string.FC_RGB), text(row(list, 1), R.id.titleTextView));
        assertEquals(activity.getString(R.string.Connected), text(row(list, 1), R.id.subTitleTextView));

        // Tapping the connected row switches control of the strip off, so its arrow becomes the
        // not-selected drawable.
        tapRow(list, 1);
        assertEquals(R.drawable.cell_not_select,
                shadowOf(((android.widget.ImageView) row(list, 1).findViewById(R.id.arrowImgView)).getDrawable()).getCreatedFromResId());
        // The frame count before and after a click on a colour tab button must match: once the
        // strip is not controlled, nothing is written to it.
        int frames = strip.frames.size();
        tab(0).findViewById(R.id.fixedDiyBtnListView).findViewById(R.id.content_view1).performClick();
        assertEquals(frames, strip.frames.size());
    }

    @Test
    public void rgbOrderWheelSendsTheOrderAndTheButtonsSendItsColours() {
        tapRow(settings(), 3);
        AdjustrgbActivity adjust = started(activity, AdjustrgbActivity.class);
        View wheel = adjust.findViewById(R.id.rgbWheelView);
        // One wheel item is 40sp high. Dragging up from 4 items to 1 item moves the wheel three
        // items on, so the expected frame carries order 3 and the title reads GBR.
        float item = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 40,
                wheel.getResources().getDisplayMetrics());
        drag(wheel, 10, 4 * item, 10, item);
        assertFrame(0x7E, 0x0A, 3, 0x00, 0x00);
        assertEquals("GBR", text(adjust.findViewById(R.id.toolbar), R.id.toolbar_title_textView));

        // Each button's frame has 0xFF in a different one of the three colour bytes.
        adjust.findViewById(R.id.button1).performClick();
        assertFrame(0x7E, 0x03, 0x00, 0xFF, 0x00);
        adjust.findViewById(R.id.button2).performClick();
        assertFrame(0x7E, 0x03, 0x00, 0x00, 0xFF);
        adjust.findViewById(R.id.button3).performClick();
        assertFrame(0x7E, 0x03, 0xFF, 0x00, 0x00);

        // A new AdjustrgbActivity still shows GBR, so the chosen order is kept between starts.
        AdjustrgbActivity again = Robolectric.buildActivity(AdjustrgbActivity.class).setup().get();
        assertEquals("GBR", text(again.findViewById(R.id.toolbar), R.id.toolbar_title_textView));
        assertEquals("B", text(again, R.id.text_view2));
    }

    @Test
    public void numberOfLightsIsSentOnlyWithin10To1024() {
        tapRow(settings(), 4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.editText);
        View confirm = dialog.findViewById(R.id.confirm_button);
        int frames = strip.frames.size();
        // 9 is below 10, 1025 is above 1024, and 1.5 is not a whole number, so confirm stays
        // disabled for each of them.
        for (String refused : new String[]{"9", "1025", "1.5"}) {
            input.setText(refused);
            assertFalse(refused, confirm.isEnabled());
        }
        input.setText("10");
        assertTrue(confirm.isEnabled());
        input.setText("1024");
        assertTrue(confirm.isEnabled());
        // Typing alone, even valid counts, must not send any frame.
        assertEquals(frames, strip.frames.size());

        input.setText("300");
        confirm.performClick();
        // 300 is 0x012C, so the frame carries it high byte first as 0x01, 0x2C.
        assertFrame(0x7E, 0x07, 0x01, 0x2C, 0x00);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutUsShowsTheAppName() {
        tapRow(settings(), 5);
        AboutUsActivity about = started(activity, AboutUsActivity.class);
        assertEquals("FancyLand", text(about, R.id.txt_app_name));
        assertEquals(about.getString(R.string.About_Us), text(about, R.id.toolbar_title_textView));
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseLocaleOpensTheBundledPolicyAndAgreement() {
        ListView list = settings();
        // The zh locale adds two rows, policy at 6 and agreement at 7, which makes eight.
        assertEquals(8, list.getAdapter().getCount());
        tapRow(list, 6);
        PolicyManualActivity policy = started(activity, PolicyManualActivity.class);
        assertEquals("file:android_asset/policy_cn.html",
                shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
        tapRow(list, 7);
        PolicyManualActivity agreement = started(activity, PolicyManualActivity.class);
        assertEquals("file:android_asset/user_cn.html",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void withNoDeviceTheRowOpensTheDeviceList() throws Exception {
        // A fresh process and a new MainActivity, this time with no strip connected, as the first
        // row's text then shows.
        newProcess();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = settings();
        assertEquals(activity.getString(R.string.There_is_no_connected_device), text(row(list, 0), R.id.text_view));
        tapRow(list, 0);
        started(activity, DeviceListActivity.class);
    }
}
