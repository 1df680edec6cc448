/*
 * Checks rules that span several classes: how saved groups join devices found after a restart, how
 * custom CT and dim slots are titled and saved, how a weekday toggle changes its mask, and that
 * only one custom colour slot shows a check. Most tests call BLEManager, UserDataUnit or
 * WeekAdapter directly instead of going through the screens.
 */
package com.zendetra.fancyland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetra.fancyland.colorPicer.DiyBean;
import com.zendetra.fancyland.devicelist.BLEDeviceBean;
import com.zendetra.fancyland.devicelist.BLEDeviceGroup;
import com.zendetra.fancyland.devicelist.BLEManager;
import com.zendetra.fancyland.timer.WeekAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RulesTest extends AppHarness {

    @Test
    public void savedGroupMembersAreJoinedToTheStripFoundAfterARestart() throws Exception {
        BLEManager manager = BLEManager.getInstance();
        BLEDeviceBean away = new BLEDeviceBean();
        // This second device is never found by a scan; it is known only by its MAC and the name
        // stored for it.
        away.setMac("A4:C1:38:00:00:02");
        manager.modifyDeviceName(away, "Porch");
        BLEDeviceGroup group = new BLEDeviceGroup();
        group.setName("Outside");
        group.getDeviceBeanList().add(manager.getAllDeviceBeanList().get(0));
        group.getDeviceBeanList().add(away);
        manager.addOrModifyDeviceGroup(group);

        restart();
        manager = BLEManager.getInstance();
        List<BLEDeviceBean> members = manager.getDeviceGroupList().get(0).getDeviceBeanList();
        // The saved member is joined to the very object in the all-devices list, so it shows as
        // connected; the away device comes back with its saved name and stays disconnected.
        assertSame(manager.getAllDeviceBeanList().get(0), members.get(0));
        assertTrue(members.get(0).getConnected());
        assertEquals("Porch", members.get(1).getName());
        assertFalse(members.get(1).getConnected());
    }

    @Test
    public void customSlotEditsGoToTheirOwnSlotAreTitledAsAPercentAndKeptOnlyWhenSaved() throws Exception {
        UserDataUnit data = UserDataUnit.getInstance();
        data.setCtSelectIndex(2);
        data.setDimSelectIndex(4);
        data.getCustomCtDiyBeanList();
        data.getCustomDimDiyBeanList();
        // Passing false edits slot 2 in memory only: 127 of 255 is 49.8%, shown as 50%.
        data.modifyCustomCtDiyBean(127, UserDataUnit.getColorWithCT(127), false);
        assertEquals("50%", data.getCustomCtDiyBeanList().get(2).getTitle());

        newProcess();
        data = UserDataUnit.getInstance();
        // After a reload the unsaved edit is gone and slot 2 shows its stored 153, which is 60% of
        // 255.
        assertEquals("60%", data.getCustomCtDiyBeanList().get(2).getTitle());
        data.getCustomDimDiyBeanList();
        // Passing true saves the edit: 242 of 255 is 94.9%, shown as 95%, and both the value and
        // the title survive a reload.
        data.modifyCustomDimDiyBean(242, UserDataUnit.getDimerColor(242), true);

        newProcess();
        data = UserDataUnit.getInstance();
        DiyBean dim = data.getCustomDimDiyBeanList().get(4);
        assertEquals("95%", dim.getTitle());
        assertEquals(242, dim.getDim());
        // Saving the dim slot did not also save the earlier unsaved CT edit.
        assertEquals(153, data.getCustomCtDiyBeanList().get(2).getCt());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aWeekdayToggleFlipsOnlyItsOwnBit() {
        // 0x7F sets all seven day bits.
        WeekAdapter week = new WeekAdapter((byte) 0x7F, activity);
        List<Byte> sent = new ArrayList<>();
        week.setOnItemClickListener(sent::add);
        // The raw cast lets the test create and bind a holder directly, without a RecyclerView.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) week;
        adapter.getItemCount();
        RecyclerView.ViewHolder saturday = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Binding position 6 gives the holder for bit 6, value 0x40.
        adapter.onBindViewHolder(saturday, 6);
        View button = saturday.itemView.findViewById(R.id.weekBtn);
        button.performClick();
        // The first tap clears 0x40, leaving 0x3F; the second sets it again, giving 0x7F, and the
        // listener receives the whole mask each time.
        button.performClick();
        assertEquals(List.of((byte) 0x3F, (byte) 0x7F), sent);
    }

    @Test
    public void onlyTheLastTappedCustomSlotShowsItsCheck() {
        View slots = tab(0).findViewById(R.id.customDiyBtnListView);
        // content_view2 and text_view5 both select their slot: after tapping slot 2 and then slot
        // 5, only check 5 is visible and the selected index is 4, counted from zero.
        slots.findViewById(R.id.content_view2).performClick();
        slots.findViewById(R.id.text_view5).performClick();
        int[] checks = {R.id.selectImgView1, R.id.selectImgView2, R.id.selectImgView3,
                R.id.selectImgView4, R.id.selectImgView5, R.id.selectImgView6};
        for (int i = 0; i < checks.length; i++) {
            assertEquals("slot " + (i + 1), i == 4 ? View.VISIBLE : View.GONE,
                    slots.findViewById(checks[i]).getVisibility());
        }
        assertEquals(4, UserDataUnit.getInstance().getColorSelectIndex());
    }
}
