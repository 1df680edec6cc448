/*
 * Stand-in for the LED strip, a device that is not rebuilt here: a plain strip on Robolectric's
 * Bluetooth shadows that advertises its name to the app's LE scan, answers connectGatt and service
 * discovery with the service and characteristics that BLEManager names, and records every frame
 * written to it.
 */
package com.zendetra.fancyland.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LedStrip {
    public static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    /** Every frame written to the strip, oldest first. */
    public final List<byte[]> frames = new ArrayList<>();

    public LedStrip(String name, String address) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            service.addCharacteristic(new BluetoothGattCharacteristic(NOTIFY,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
            shadowOf(gatt).addDiscoverableService(service);
            BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
                // Only these three callbacks reach the app. Nothing is ever notified on NOTIFY,
                // unlike a real strip.
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    app.onConnectionStateChange(g, status, newState);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    app.onServicesDiscovered(g, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    frames.add(c.getValue().clone());
                    app.onCharacteristicWrite(g, c, status);
                }
            });
            // A device answers later, not inside the connect call.
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(gatt).notifyConnection(address));
        });
    }

    /** One advertisement, seen by every LE scan that is running. */
    public void advertise() {
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()) {
            // The scan record is empty and the RSSI fixed at -50, where a real advertisement
            // carries data.
            scan.onLeScan(device, -50, new byte[0]);
        }
    }

    public byte[] lastFrame() {
        return frames.isEmpty() ? null : frames.get(frames.size() - 1);
    }

    public static String hex(byte[] frame) {
        StringBuilder sb = new StringBuilder();
        for (byte b : frame) {
            sb.append(String.format("%02X ", b));
        }
        return sb.toString().trim();
    }
}
