/*
 * Sets the on and off timers on tab 5 and checks the frame sent after each edit. The bytes of the
 * frame carry on or off, a weekday mask, hour, minute and an enabled flag. It then restarts and
 * recreates the activity to check that the switches, the weekday selection and the stored device
 * name are shown again. Later steps depend on the edits made earlier in the same test.
 */
package com.zendetra.fancyland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;

import org.junit.Test;

public class TimerTest extends AppHarness {

    /**
     * findViewHolderForAdapterPosition gives null for an item that is not laid out, so this only
     * works once the weekday list has been laid out.
     */
    private static View weekday(View timer, int position) {
        return ((RecyclerView) timer.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void onAndOffTimersSendEachEditAndAreShownAgainAfterARestart() throws Exception {
        View tab = tab(5);
        View on = tab.findViewById(R.id.onTimerContentView);
        tap(on.findViewById(R.id.switchButton));
        // 0x7F has its low seven bits set, so all seven weekdays are on. Hour and minute are 0,
        // the fourth byte 0x01 marks the on timer, and the eighth byte 0x01 marks it enabled.
        assertFrame(0x7E, 0x20, 0x00, 0x01, 0x7F, 0, 0, 0x01, 0xEF);

        View hour = on.findViewById(R.id.hourWheel);
        // One item of a wheel with 20sp text is 40sp high.
        float step = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 40,
                hour.getResources().getDisplayMetrics());
        // Dragging up from 3 items to 1 item moves the hour wheel two items on, from 0 to 2.
        drag(hour, 10, 3 * step, 10, step);
        assertFrame(0x7E, 0x20, 0x00, 0x01, 0x7F, 2, 0, 0x01, 0xEF);
        View min = on.findViewById(R.id.minWheel);
        // Dragging down by one item moves the minute wheel one item back. From 0, that wraps to 59
        // on a 60-item cyclic wheel, which is the minute the frame expects.
        drag(min, 10, step, 10, 2 * step);
        assertFrame(0x7E, 0x20, 0x00, 0x01, 0x7F, 2, 59, 0x01, 0xEF);
        weekday(on, 2).findViewById(R.id.weekBtn).performClick();
        // Clicking the weekday at position 2 clears bit 2 (0x04), so 0x7F becomes 0x7B.
        assertFrame(0x7E, 0x20, 0x00, 0x01, 0x7B, 2, 59, 0x01, 0xEF);

        View off = tab.findViewById(R.id.offTimerContentView);
        tap(off.findViewById(R.id.switchButton));
        // The off timer sends the same layout with 0x00 as the fourth byte and its own default
        // time.
        assertFrame(0x7E, 0x20, 0x00, 0x00, 0x7F, 0, 0, 0x01, 0xEF);

        restart();
        on = tab(5).findViewById(R.id.onTimerContentView);
        idleFor(100);
        assertTrue(((SwitchButton) on.findViewById(R.id.switchButton)).isChecked());
        assertTrue(((SwitchButton) tab(5).findViewById(R.id.offTimerContentView).findViewById(R.id.switchButton)).isChecked());
        // The "config" preferences map the strip's MAC to its name.
        assertEquals(activity.getString(R.string.FC_RGB), activity.getSharedPreferences("config", 0).getString(MAC, ""));
        assertEquals(R.drawable.radius_week_cell_shape,
                shadowOf(weekday(on, 2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.radius_week_cell_select_shape,
                shadowOf(weekday(on, 1).getBackground()).getCreatedFromResId());
        // Switching the restored on timer off resends its kept weekdays and time, with 0x00 in the
        // enabled byte.
        tap(on.findViewById(R.id.switchButton));
        assertFrame(0x7E, 0x20, 0x00, 0x01, 0x7B, 2, 59, 0x00, 0xEF);

        recreate();
        View timers = tab(5);
        idleFor(100);
        // tab5 holds exactly two child fragments after recreate, one for each timer.
        assertEquals(2, activity.getSupportFragmentManager().findFragmentByTag("tab5").getChildFragmentManager().getFragments().size());
        assertTrue(((SwitchButton) timers.findViewById(R.id.offTimerContentView).findViewById(R.id.switchButton)).isChecked());
    }
}
