/*
 * Startup screen that runs before MainActivity. Every Bluetooth call here goes through the client
 * held by the GlobalVariable singleton, which also stores the address of the device found. The
 * scan callbacks decide the path: a name match goes through openMain, and a scan that runs out
 * goes straight to MainActivity.
 */
package cn.selleren.usbservercontrol.activity;

import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.selleren.usbservercontrol.MainActivity;
import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.base.GlobalVariable;

import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

/**
 * Scans for the BLE device whose name matches the configured one, starts the connection, then
 * hands over to MainActivity. A scan that finds no match hands over unconnected.
 */
public class LaunchActivity extends Activity{
    /**
     * Bound by LaunchActivity_ViewBinding; shows the scanning message.
     */
    TextView tvShow;

    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        // Bluetooth is switched on before init starts the scan.
        GlobalVariable.getInstance().getmClient().openBluetooth();
        init();
    }

    private void init() {
        tvShow.setText("正在扫描蓝牙...");
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(10000, 2).build();
        GlobalVariable.getInstance().getmClient().search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                Log.d("BlueTooth", "onSearchStarted");
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                new Beacon(device.scanRecord);
                // A device that reports no name never matches, because equals on the configured
                // name returns false for null.
                if (GlobalVariable.getInstance().getBluetooth_DeviceName().equals(device.getName())) {
                    // The scan is stopped before connecting, so later results cannot call openMain
                    // a second time.
                    GlobalVariable.getInstance().getmClient().stopSearch();
                    openMain(device.getAddress());
                }
            }

            @Override
            public void onSearchStopped() {
                Log.d("BlueTooth", "onSearchStopped");
                // The scan ran out without finding the device (a match stops it, which cancels
                // instead). The home screen still opens, and connects or configures on a tile tap.
                Toast.makeText(LaunchActivity.this, "未找到蓝牙设备", Toast.LENGTH_LONG).show();
                startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onSearchCanceled() {
                Log.d("BlueTooth", "onSearchCanceled");
            }
        });
    }

    /**
     * Stores the address, starts the connection and leaves at once. MainActivity opens while the
     * connection is still in progress, and only success is reported, by a toast.
     */
    private void openMain(final String address){
        GlobalVariable.getInstance().setBluetooth_DeviceAddress(address);
        GlobalVariable.getInstance().getmClient().connect(address, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                if (code == REQUEST_SUCCESS) {
                    Toast.makeText(LaunchActivity.this,"连接成功",Toast.LENGTH_LONG).show();
                }
            }
        });
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
