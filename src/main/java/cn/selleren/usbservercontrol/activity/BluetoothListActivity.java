/*
 * Lets the user pick the BLE device the app talks to. onCreate binds the views, attaches an
 * adapter to the deviceInfos list and starts a scan on the shared client from GlobalVariable; each
 * found device is appended to that list and the adapter refreshed. Tapping a row stops the scan,
 * saves the address through UsbServerApplication.saveConfig and in GlobalVariable, shows a toast
 * and finishes. onDestroy stops the scan again for the case where the screen is left another way.
 */
package cn.selleren.usbservercontrol.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.adapter.BluetoothListAdapter;
import cn.selleren.usbservercontrol.base.GlobalVariable;
import cn.selleren.usbservercontrol.base.UsbServerApplication;

import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for BLE devices and lists every named one. Tapping a row stores its address as the
 * configured device, which the next connect uses, and closes the screen.
 */
public class BluetoothListActivity extends AppCompatActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_title_operate)
    TextView btTitleOperate;
    @BindView(R.id.lv_bluetooth)
    ListView lvBluetooth;

    /**
     * Shared with the adapter by reference: rows added here show up after notifyDataSetChanged,
     * and row positions index this list.
     */
    private List<BluetoothListAdapter.BluetoothDeviceInfo> deviceInfos = new ArrayList<>();
    private BluetoothListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_list);
        ButterKnife.bind(this);
        tvTitle.setText("选择蓝牙设备");
        btTitleOperate.setVisibility(View.GONE);
        adapter = new BluetoothListAdapter(this, deviceInfos);
        lvBluetooth.setAdapter(adapter);
        search();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers leaving by back or by the system, where onItemClick's stopSearch did not run.
        GlobalVariable.getInstance().getmClient().stopSearch();
    }

    private void search() {
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(10000, 2).build();
        GlobalVariable.getInstance().getmClient().search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // Unnamed devices are skipped, and a device found again keeps its first row.
                if (TextUtils.isEmpty(device.getName())) {
                    return;
                }
                // Linear check by address, so the cost grows with the list: with 20 named devices,
                // each report compares up to 20 addresses.
                for (BluetoothListAdapter.BluetoothDeviceInfo info : deviceInfos) {
                    if (info.getDeviceAddress().equals(device.getAddress())) {
                        return;
                    }
                }
                // The RSSI is stored as text taken at first sight; later reports of the same
                // device return above and never update it.
                deviceInfos.add(new BluetoothListAdapter.BluetoothDeviceInfo(device.getName(), device.getAddress(), String.valueOf(device.rssi)));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSearchStopped() {
            }

            @Override
            public void onSearchCanceled() {
            }
        });
    }

    @OnClick({R.id.ib_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @OnItemClick(R.id.lv_bluetooth)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String address = deviceInfos.get(position).getDeviceAddress();
        // The scan stops first, so no later result is added to the list after the choice is made.
        GlobalVariable.getInstance().getmClient().stopSearch();
        ((UsbServerApplication) getApplication()).saveConfig(address);
        GlobalVariable.getInstance().setBluetooth_DeviceAddress(address);
        Toast.makeText(this, "蓝牙已配置", Toast.LENGTH_SHORT).show();
        finish();
    }
}
