/*
 * Opens the device list from the colour tab and checks listing, selecting, rescanning, connecting,
 * renaming and group editing against BLEManager's lists, toasts, dialogs and saved preferences.
 * Devices show in a RecyclerView inside the first row of a ListView, the all-devices row; the rows
 * after it are groups, followed by a row that starts a new group. Actions on a single device go
 * through a circle dialog whose buttons are found by their text. The strip with address MAC starts
 * connected, and a second device is added by feeding a scan result to the adapter's LE scan
 * callback.
 */
package com.zendetra.fancyland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetra.fancyland.devicelist.BLEDeviceBean;
import com.zendetra.fancyland.devicelist.BLEDeviceGroup;
import com.zendetra.fancyland.devicelist.BLEManager;
import com.zendetra.fancyland.devicelist.DeviceListActivity;
import com.zendetra.fancyland.devicelist.GroupActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class DeviceListTest extends AppHarness {

    /**
     * Tapping the device-list image on tab 0 starts DeviceListActivity; started returns that
     * activity, launched from the main one.
     */
    private DeviceListActivity openDeviceList() {
        tab(0).findViewById(R.id.deviceListImageView).performClick();
        return started(activity, DeviceListActivity.class);
    }

    /**
     * Builds a fresh row from the adapter with no recycled view, so each call reflects the list's
     * current data even though the ListView itself was never laid out.
     */
    private static View row(DeviceListActivity list, int position) {
        ListView listView = list.findViewById(R.id.listView);
        return listView.getAdapter().getView(position, null, listView);
    }

    /** The device cell at index in the all-devices row, laid out as shown. */
    private static View deviceCell(DeviceListActivity list, int index) {
        ListView listView = list.findViewById(R.id.listView);
        // Without a measure and layout pass the ListView and its nested RecyclerView have no
        // children, so getChildAt would return null; a fixed 480 by 800 size gives the cells room
        // to be laid out.
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 800);
        // Child 0 is the all-devices row; its RecyclerView holds one cell per device.
        RecyclerView devices = listView.getChildAt(0).findViewById(R.id.recyclerView);
        return devices.getChildAt(index);
    }

    @Test
    public void listsTheStripAndControlMakesItTheCurrentDevice() {
        DeviceListActivity list = openDeviceList();
        View cell = deviceCell(list, 0);
        assertEquals(list.getString(R.string.FC_RGB), text(cell, R.id.titleTextView));
        assertEquals(list.getString(R.string.Connected), text(cell, R.id.subTitleTextView));

        // Tapping a cell opens a circle dialog of device actions; idle lets it appear before its
        // buttons are searched.
        cell.findViewById(R.id.contentView).performClick();
        idle();
        clickText(circleDialog(list), list.getString(R.string.Control));
        // Choosing Control closes the list and leaves just this strip as the current device.
        assertTrue(list.isFinishing());
        List<BLEDeviceBean> current = BLEManager.getInstance().getCurrentDeviceBeanList();
        assertEquals(1, current.size());
        assertEquals(MAC, current.get(0).getMac());
    }

    @Test
    public void allDevicesRowControlsEveryDevice() {
        DeviceListActivity list = openDeviceList();
        // The all-devices row's control area makes every known device current at once.
        row(list, 0).findViewById(R.id.ctrContentView).performClick();
        assertTrue(list.isFinishing());
        assertEquals(BLEManager.getInstance().getAllDeviceBeanList(), BLEManager.getInstance().getCurrentDeviceBeanList());
    }

    @Test
    public void refreshRescansAndReconnectsTheKnownStrip() {
        DeviceListActivity list = openDeviceList();
        list.findViewById(R.id.refreshImageButtonn).performClick();
        // The refresh view shows while scanning; after 1.5 s the device view returns and the strip
        // is connected again.
        assertEquals(View.VISIBLE, list.findViewById(R.id.refreshContentView).getVisibility());
        idleFor(1500);
        assertEquals(View.VISIBLE, list.findViewById(R.id.deviceContentView).getVisibility());
        assertEquals(list.getString(R.string.Connected), text(deviceCell(list, 0), R.id.subTitleTextView));
    }

    @Test
    public void disconnectedStripConnectsAgainWithSuccess() {
        DeviceListActivity list = openDeviceList();
        deviceCell(list, 0).findViewById(R.id.contentView).performClick();
        idle();
        // Disconnect first, so the cell reads Not connected before the reconnect.
        clickText(circleDialog(list), list.getString(R.string.Disconnect));
        View cell = deviceCell(list, 0);
        assertEquals(list.getString(R.string.Not_connected), text(cell, R.id.subTitleTextView));

        // The GATT from the first connection is kept so the test can check that reconnecting
        // closes it.
        BluetoothGatt before = BLEManager.getInstance().getAllDeviceBeanList().get(0).getBluetoothGatt();
        cell.findViewById(R.id.contentView).performClick();
        idle();
        clickText(circleDialog(list), list.getString(R.string.Connect));
        assertEquals(list.getString(R.string.Success), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(before).isClosed());
        assertTrue(BLEManager.getInstance().getAllDeviceBeanList().get(0).getConnected());
        // Once connected, the loading progress is hidden again.
        assertFalse(LodingProgressUnit.lodingProgressIsShow());
    }

    @Test
    public void connectingToAStripThatNeverAnswersTimesOut() throws Exception {
        BluetoothDevice silent = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("A4:C1:38:00:00:02");
        shadowOf(silent).setName("silent strip");
        // Reporting a named device through the LE scan callback makes it the second cell in the
        // list.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(silent, -70, new byte[0]);
        DeviceListActivity list = openDeviceList();
        deviceCell(list, 1).findViewById(R.id.contentView).performClick();
        idle();
        clickText(circleDialog(list), list.getString(R.string.Connect));
        // The loading progress is up while the connection waits for an answer.
        assertTrue(LodingProgressUnit.lodingProgressIsShow());
        // Waits 5.5 s of wall-clock time, then idles so the main thread runs what was posted,
        // before checking the Time Out toast and that the progress is gone.
        Thread.sleep(5500);
        idle();
        assertEquals(list.getString(R.string.Time_Out), ShadowToast.getTextOfLatestToast());
        assertFalse(LodingProgressUnit.lodingProgressIsShow());
    }

    @Test
    public void renameKeepsTheNameAndRefusesAnEmptyOne() throws Exception {
        DeviceListActivity list = openDeviceList();
        deviceCell(list, 0).findViewById(R.id.contentView).performClick();
        idle();
        clickText(circleDialog(list), list.getString(R.string.Rename));
        View dialog = circleDialog(list);
        // The rename field is found by its current text, the device's default name.
        EditText input = (EditText) findText(dialog, list.getString(R.string.FC_RGB));
        input.setText("");
        clickText(dialog, list.getString(R.string.Confirm));
        assertEquals(list.getString(R.string.Name_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        // An empty name shows a toast and leaves the dialog open for another try.
        assertNotNull(circleDialog(list));

        input.setText("Desk");
        clickText(dialog, list.getString(R.string.Confirm));
        assertNull(circleDialog(list));
        assertEquals("Desk", text(deviceCell(list, 0), R.id.titleTextView));
        // The new name is kept in the config preferences under the strip's MAC, and the cell shows
        // it.
        assertEquals("Desk", list.getSharedPreferences("config", 0).getString(MAC, ""));
    }

    @Test
    public void groupIsSavedShownEditedAndDeleted() throws Exception {
        DeviceListActivity list = openDeviceList();
        // While there are no groups, row 1 starts a new group; saving it with no name is refused
        // and the screen stays open.
        row(list, 1).findViewById(R.id.contentView).performClick();
        GroupActivity group = started(list, GroupActivity.class);
        group.findViewById(R.id.saveContentView).performClick();
        assertEquals(group.getString(R.string.Name_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(group.isFinishing());

        ((EditText) group.findViewById(R.id.textInputEditText)).setText("Kitchen");
        RecyclerView devices = group.findViewById(R.id.recyclerView);
        // Tapping the first device cell adds it to the group before saving.
        devices.getChildAt(0).findViewById(R.id.contentView).performClick();
        group.findViewById(R.id.saveContentView).performClick();
        assertTrue(group.isFinishing());
        // The saved group now fills row 1.
        assertEquals("Kitchen", text(row(list, 1), R.id.titleTextView));

        // The edit area on a group row reopens GroupActivity in edit mode, titled Edit Group.
        row(list, 1).findViewById(R.id.editContentView).performClick();
        group = started(list, GroupActivity.class);
        assertEquals(group.getString(R.string.Edit_Group), text(group.findViewById(R.id.toolbar), R.id.toolbar_title_textView));
        ((EditText) group.findViewById(R.id.textInputEditText)).setText("Hall");
        group.findViewById(R.id.saveContentView).performClick();

        // With one group in row 1, row 2 is now the row that starts a new group.
        row(list, 2).findViewById(R.id.contentView).performClick();
        group = started(list, GroupActivity.class);
        ((EditText) group.findViewById(R.id.textInputEditText)).setText("Porch");
        group.findViewById(R.id.saveContentView).performClick();

        row(list, 1).findViewById(R.id.editContentView).performClick();
        group = started(list, GroupActivity.class);
        ((Toolbar) group.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.trash, 0);
        idle();
        clickText(circleDialog(group), group.getString(R.string.Confirm));
        assertTrue(group.isFinishing());

        newProcess();
        List<BLEDeviceGroup> groups = BLEManager.getInstance().getDeviceGroupList();
        assertEquals(1, groups.size());
        assertEquals("Porch", groups.get(0).getName());
        // Only Porch survives the delete and the reload, with id 1.
        assertEquals(1, groups.get(0).getId());
    }
}
