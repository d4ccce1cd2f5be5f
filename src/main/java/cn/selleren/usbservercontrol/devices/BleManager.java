/*
 * Wraps a BLE library's BluetoothClient to turn Bluetooth on, scan for Bluetooth Low Energy
 * devices, and connect to or disconnect one device by address. The constructor creates the client
 * and asks it to open Bluetooth when it is off, so the client exists before any scan or BleDevice
 * call uses it. startLeScan collects named devices into the shared bluetooths list. BleDevice
 * instances are inner objects and reach the same client through their enclosing manager.
 */
package cn.selleren.usbservercontrol.devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.text.TextUtils;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.List;

public class BleManager {
    /**
     * Filled by startLeScan and never cleared here, so results from repeated scans build up in
     * arrival order.
     */
    private List<BluetoothDevice> bluetooths = new ArrayList<>();
    private BluetoothGatt mBluetoothGatt;
    private final String TAG = BleManager.class.getName();
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothDevice mBluetoothDevice;
    private BluetoothClient mBluetoothClient = null;
    private Context mContext = null;
    private boolean isScanning = false;

    public BleManager(Context context) {
        this.mContext = context;
        mBluetoothClient = new BluetoothClient(mContext);
        // openBluetooth is requested only when isBluetoothOpened reports that Bluetooth is off.
        if (!mBluetoothClient.isBluetoothOpened()) {
            mBluetoothClient.openBluetooth();
        }
    }

    public void startLeScan(String deviceName) {
        // A BLE-only search pass lasting 10000 ms, that is ten seconds.
        SearchRequest request = new SearchRequest.Builder().searchBluetoothLeDevice(10000).build();
        mBluetoothClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onDeviceFounded(SearchResult searchResult) {
                // Devices whose name is null or empty are skipped, so only named devices reach the
                // list.
                if (TextUtils.isEmpty(searchResult.device.getName())) {
                    return;
                }
                bluetooths.add(searchResult.device);
            }

            @Override
            public void onSearchStopped() {

            }

            @Override
            public void onSearchCanceled() {

            }
        });

    }


    /**
     * Non-static, so each instance has to be created through a BleManager and uses that manager's
     * client.
     */
    public class BleDevice {
        private BluetoothDevice mBlueDevice = null;

        public BleDevice(BluetoothDevice device) {
            this.mBlueDevice = device;
        }

        public void connect() {
            // The connection is addressed by the device's MAC address string, and disConnect uses
            // the same address.
            mBluetoothClient.connect(mBlueDevice.getAddress(), new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {

                }

            });
        }

        public void disConnect() {
            mBluetoothClient.disconnect(mBlueDevice.getAddress());
        }

        public void send(String cmd) {

        }
    }
}
