/*
 * Builds its layout in code: a fragment container that fills the space above a row of seven equal
 * tab labels. On first creation it adds the seven tab fragments under the tags "tab0" to "tab6",
 * and onStart hides them all and shows tab 0. showTab then shows one fragment and hides the rest,
 * marking its label. A tab label only finds its fragment through its tag, so the order of TITLES
 * must match the order of the fragment array. The BLE scan starts at once when permissions are
 * already granted, or else after the permission dialog returns.
 */
package com.zendetra.fancyland;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zendetra.fancyland.colorPicer.CTPickerFragment;
import com.zendetra.fancyland.colorPicer.DimmerPickerFragment;
import com.zendetra.fancyland.colorPicer.PickerManagerFragment;
import com.zendetra.fancyland.devicelist.BLEManager;
import com.zendetra.fancyland.model.ModelFragment;
import com.zendetra.fancyland.multimedia.MultimediaFragment;
import com.zendetra.fancyland.setting.SettingFragment;
import com.zendetra.fancyland.timer.TimerFragment;

/**
 * The launcher: seven tabs over one container. All tab fragments are added once and then shown
 * one at a time with hide/show, so each refreshes in onHiddenChanged when it appears. The Bluetooth
 * scan starts once the permissions it needs are granted.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Each fragment's tag is this prefix plus its index; onStart and showTab find fragments by it.
     */
    private static final String TAB = "tab";
    private static final int[] TITLES = {R.string.Color, R.string.CT, R.string.Dimmer, R.string.Model,
            R.string.Music, R.string.Timer, R.string.Settings};
    /**
     * From Android 12 the scan needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT; on older versions it
     * needs fine location.
     */
    private static final String[] SCAN_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
            : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    private final TextView[] tabViews = new TextView[TITLES.length];
    /**
     * Stays -1 until onStart shows the first tab; a recreated activity starts at -1 again, so it
     * comes back on tab 0.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        // The fragments are added into this id, and the FragmentManager uses it again when it
        // restores them.
        container.setId(android.R.id.tabcontent);
        // Height 0 with weight 1 lets the container take all the height the tab bar leaves.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout tabBar = new LinearLayout(this);
        for (int i = 0; i < TITLES.length; i++) {
            int index = i;
            tabViews[i] = new TextView(this);
            tabViews[i].setText(TITLES[i]);
            tabViews[i].setGravity(Gravity.CENTER);
            tabViews[i].setSingleLine();
            tabViews[i].setTextSize(12);
            tabViews[i].setPadding(0, 24, 0, 24);
            tabViews[i].setOnClickListener(v -> showTab(index));
            // Width 0 with weight 1 gives the seven labels equal widths.
            tabBar.addView(tabViews[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(tabBar);
        setContentView(root);

        // After recreation the FragmentManager restores the tagged fragments itself, and adding
        // them again would make duplicates.
        if (savedInstanceState == null) {
            Fragment[] tabs = {new PickerManagerFragment(), new CTPickerFragment(), new DimmerPickerFragment(),
                    new ModelFragment(), new MultimediaFragment(), new TimerFragment(), new SettingFragment()};
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < tabs.length; i++) {
                transaction.add(android.R.id.tabcontent, tabs[i], TAB + i);
            }
            // commitNow makes the fragments findable by tag before onStart runs.
            transaction.commitNow();
        }

        if (granted(SCAN_PERMISSIONS) && granted(Manifest.permission.RECORD_AUDIO)) {
            startScan();
        } else {
            // On Android 12 and later, all becomes {BLUETOOTH_SCAN, BLUETOOTH_CONNECT,
            // RECORD_AUDIO}; on older versions it becomes {ACCESS_FINE_LOCATION, RECORD_AUDIO}.
            String[] all = new String[SCAN_PERMISSIONS.length + 1];
            System.arraycopy(SCAN_PERMISSIONS, 0, all, 0, SCAN_PERMISSIONS.length);
            all[SCAN_PERMISSIONS.length] = Manifest.permission.RECORD_AUDIO;
            ActivityCompat.requestPermissions(this, all, 1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragments have their views only now: hide them all once, so that the first tab too
        // appears through onHiddenChanged.
        if (currentTab < 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < TITLES.length; i++) {
                transaction.hide(getSupportFragmentManager().findFragmentByTag(TAB + i));
            }
            transaction.commitNow();
            showTab(0);
        }
    }

    /**
     * Shows only the fragment at index and hides only the others that are visible, so fragments
     * that are already hidden get no extra hide.
     */
    private void showTab(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < TITLES.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAB + i);
            if (i == index) {
                transaction.show(fragment);
            } else if (!fragment.isHidden()) {
                transaction.hide(fragment);
            }
            // The label of the chosen tab takes btn_color and the others are white.
            tabViews[i].setTextColor(i == index ? getColor(R.color.btn_color) : Color.WHITE);
        }
        // commitNow applies the show and hide before currentTab changes and before the method
        // returns.
        transaction.commitNow();
        currentTab = index;
    }

    /**
     * Returns false at the first permission not granted, and true for an empty list.
     */
    private boolean granted(String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void startScan() {
        BLEManager.getInstance().startScanBLEDevice(this, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the scan permissions decide this, whatever the request code: a denied RECORD_AUDIO
        // does not stop the scan.
        if (granted(SCAN_PERMISSIONS)) {
            startScan();
        }
    }
}
