/*
 * Shows a grid of USB ports and the devices attached to them, as read over BLE. onCreate builds
 * deviceNum empty DeviceInfo slots and the grid adapter, then subscribes to notifications.
 * onResume and the set button both request the device-use list. onNotify collects the reply bytes
 * and passes them to readDevicesInfo, which rebuilds the slots and fills each slot whose port name
 * contains a reported port. A first tap on a tile shows its details in the header. A second tap on
 * the same tile within 250 ms opens DeviceUpdateActivity, if that tile has a status.
 */
package cn.selleren.usbservercontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.adapter.DeviceGridViewAdapter;
import cn.selleren.usbservercontrol.anim.ButtonAnimation;
import cn.selleren.usbservercontrol.base.GlobalVariable;
import cn.selleren.usbservercontrol.bean.DeviceInfo;
import cn.selleren.usbservercontrol.bean.json.RequestJson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DevicesActivity extends AppCompatActivity implements BleNotifyResponse, BleUnnotifyResponse {


    /**
     * These view fields are bound by DevicesActivity_ViewBinding during ButterKnife.bind in
     * onCreate.
     */
    ImageButton btSet;
    TextView tvPort;
    TextView tvContext;
    TextView tvName;
    GridView glDevices;
    ImageButton btBack;
    TextView tvStatus;
    /**
     * The adapter shares this list. It is cleared and refilled in place and never replaced, so the
     * adapter keeps seeing the current slots.
     */
    private List<DeviceInfo> deviceInfos = new ArrayList<>();
    private DeviceGridViewAdapter adapter;

    //消息
    // The reply's bytes, decoded whole, so a character split between notifications stays whole.
    private ByteArrayOutputStream receiveJson = new ByteArrayOutputStream();
    /**
     * Only 2 and 16 select a port-name array and a column count; the value also sets how many
     * slots are created.
     */
    private int deviceNum = 2;
    private BluetoothOperateType type = BluetoothOperateType.ReadDeviceInfo;
    /**
     * Port names indexed like deviceInfos: slot i takes the reply entry whose port occurs in
     * ports[i].
     */
    private String[] ports;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_list);

        ButterKnife.bind(this);

        init();
        initDeviceList();
        GlobalVariable.getInstance().bindNotify(this);
    }

    public void initDeviceList() {
        ports = null;
        // Two ports get two padded columns; sixteen ports get eight columns.
        switch (deviceNum) {
            case 2:
                ports = getResources().getStringArray(R.array.device2);
                glDevices.setPadding(300, 100, 300, 0);
                glDevices.setNumColumns(2);
                break;
            case 16:
                ports = getResources().getStringArray(R.array.device16);
                glDevices.setNumColumns(8);
                break;
        }
        // Appends rather than replaces, so a rebuild has to clear deviceInfos first, as
        // readDevicesInfo does.
        for (int i = 0 ;i < deviceNum; i++){
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfos.add(deviceInfo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh buffer on each return drops bytes that arrived while another screen was in
        // front, including any partial reply.
        receiveJson = new ByteArrayOutputStream();
        GlobalVariable.getInstance().WriteBleData(RequestJson.getDeviceUseList());
        Log.e("onResume", "bindNotify");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalVariable.getInstance().unBindNotify(this);
    }

    private void init() {
        adapter = new DeviceGridViewAdapter(this, deviceInfos);
        glDevices.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_set:
                receiveJson = new ByteArrayOutputStream();
                GlobalVariable.getInstance().WriteBleData(RequestJson.getDeviceUseList());
                break;
            case R.id.bt_back:
                finish();
                break;
        }
    }

    private long firClick = 0; //第一次点击的时间
    private long secClick = 0; //第二次点击的时间
    private final int interval = 250;   //第二次点击 距离第一次点击的时间范围
    private int count = 0;  //计数器
    /**
     * The last tapped tile. Besides the double-tap check, readDevicesInfo refreshes the header
     * from this slot.
     */
    private int itemId = 0;

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.startAnimation(ButtonAnimation.getScale());
        if (position != itemId) {   //点击不同的item项，则取消双击响应事件
            itemId = position;
            count = 0;
        }
        DeviceInfo deviceInfo = deviceInfos.get(position);
        count++;
        if (1 == count) {   //第一次点击
            firClick = System.currentTimeMillis();  //记录第一次点击时间
            updateInfo(deviceInfo);
        } else if (2 == count) {
            secClick = System.currentTimeMillis();

            // Taps on one tile at 0 ms and 180 ms give 180 < 250, which is a double tap. A second
            // tap at 400 ms instead becomes a new first tap.
            if (secClick - firClick < interval) {   //判断是否是双击
                //双击事件
                if (!TextUtils.isEmpty(deviceInfo.getStatus())) {
                    Intent intent = new Intent(DevicesActivity.this, DeviceUpdateActivity.class);
                    intent.putExtra("port",deviceInfo.getPort());//端口
                    intent.putExtra("descript",deviceInfo.getDescript());//备注
                    intent.putExtra("name",deviceInfo.getName()); //名称
                    intent.putExtra("VID",deviceInfo.getVID_PID()); //设备VID
                    intent.putExtra("status",deviceInfo.getStatus());
                    startActivity(intent);
                }
                count = 0;
                firClick = 0;
            } else {
                // Too slow: this tap counts as the first tap of a new pair.
                firClick = secClick;
                count = 1;
            }
            secClick = 0;
        }
    }

    private void updateInfo(DeviceInfo deviceInfo) {
        tvPort.setText(deviceInfo.getPort());
        tvContext.setText(deviceInfo.getDescript());
        tvName.setText(deviceInfo.getName());
        tvStatus.setText(deviceInfo.getStatus());
    }

    @Override
    public void onResponse(int code) { }

    @Override
    public void onNotify(UUID service, UUID character, byte[] value) {
        // Each packet is appended and the whole buffer is handed on. type is never changed from
        // ReadDeviceInfo in this class, so every notification reaches readDevicesInfo.
        receiveJson.write(value, 0, value.length);
        Log.e("onNotify-test", new String(value));
        try {
            Log.e("onNotify-device", receiveJson.toString());
            switch (type) {
                case ReadDeviceInfo:
                    readDevicesInfo(receiveJson.toString());
                    break;
                case ReadNum:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Expects an object whose "status" is a list of string maps, each with port, descript, name,
     * status and VID_PID. Gson throws on a partial reply before the slots are touched, so the old
     * grid stays on screen until a full reply parses.
     */
    public void readDevicesInfo(String json) {
        try {
            Gson gson = new Gson();
            Map<String, List<Map<String, String>>> mapList = gson.fromJson(receiveJson.toString(), new TypeToken<Map<String, List<Map<String, String>>>>() {
            }.getType());
            // Rebuilt from empty, so a port that is no longer reported loses its old data.
            deviceInfos.clear();
            initDeviceList();

            for (Map<String, String> map : mapList.get("status")) {
                for (int i = 0; i < deviceInfos.size() ; i++) {
                    DeviceInfo deviceInfo = deviceInfos.get(i);
                    // Containment, not equality: a reported port fills every slot whose name
                    // contains it. For example, a reported "1" fills slots named "1" and "11".
                    if (ports[i].contains(map.get("port"))) {
                        deviceInfo.setPort(map.get("port"));
                        deviceInfo.setDescript(map.get("descript"));
                        deviceInfo.setName(map.get("name"));
                        deviceInfo.setStatus(map.get("status"));
                        deviceInfo.setVID_PID(map.get("VID_PID"));
                    }
                }
            }
            Log.e("deviceInfos", "itemId:" + itemId);
            // The header follows the last tapped tile, which is slot 0 before any tap.
            updateInfo(deviceInfos.get(itemId));
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind of reply expected; only ReadDeviceInfo has handling in onNotify.
     */
    protected enum BluetoothOperateType {
        ReadNum,
        ReadDeviceInfo,
    }
}
