/*
 * Edits one USB port's settings over BLE. init shows the port, name, VID and status passed in the
 * intent, asks for the port's permission and subscribes to notifications. The set button opens a
 * menu with two actions: submit sends the description plus any non-empty IP and password, one
 * write each, and reset sends a reset addressed by the VID. The type field records which request
 * is pending, and onNotify uses it to decide how to read the reassembled JSON reply. For Submit
 * and Reset, replies counts the answers down, and the screen closes when every write has answered
 * "1".
 */
package cn.selleren.usbservercontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.base.GlobalVariable;
import cn.selleren.usbservercontrol.bean.json.RequestJson;
import cn.selleren.usbservercontrol.view.PopMenuMore;
import cn.selleren.usbservercontrol.view.PopMenuMoreItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

/**
 * GlobalVariable.bindNotify registers this as the listener, so BLE notifications reach onNotify
 * while the screen lives; onResponse, the unnotify callback, does nothing.
 */
public class DeviceUpdateActivity extends AppCompatActivity implements BleNotifyResponse, BleUnnotifyResponse {

    /**
     * These view fields are filled by DeviceUpdateActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, and they are null before that.
     */
    ImageButton btBack;
    TextView tvTitle;
    ImageButton btSet;
    TextView tvPort;
    TextView tvVid;
    TextView tvName;
    TextView tvStatus;
    EditText etDest;
    EditText etIp;
    EditText etPassword;
    private PopMenuMore mMenu;
    /**
     * The reply's bytes, decoded whole, so a character split between notifications stays whole.
     */
    private ByteArrayOutputStream receiveJson = new ByteArrayOutputStream();
    /**
     * Tells onNotify how to parse the next reply; it starts as ReadPermission to match the read
     * that init sends.
     */
    private OperoteType type = OperoteType.ReadPermission;
    /**
     * Port id from the intent; the read, description, permission and password requests are all
     * addressed by it.
     */
    private String port = "";
    /**
     * Holds the intent's "VID" extra; the reset request is addressed by this instead of by port.
     */
    private String pid = "";
    /**
     * Replies still awaited for the writes of the last Submit or Reset; one reply comes per write.
     */
    private int replies = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before the content view is set, so this comes ahead
        // of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_device_info);
        // The views must be bound before init, which writes into them.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        Intent intent = getIntent();
        port = intent.getStringExtra("port");
        tvPort.setText(port);
        tvName.setText(intent.getStringExtra("name"));
        pid = intent.getStringExtra("VID");
        tvVid.setText(pid);
        tvStatus.setText(intent.getStringExtra("status"));
        etDest.setText(intent.getStringExtra("descript"));

        initMenu();
        // Sends the permission read for this port; its reply can fill etIp in onNotify.
        GlobalVariable.getInstance().WriteBleData(RequestJson.getReadPermission(port));
        GlobalVariable.getInstance().bindNotify(this);
        type = OperoteType.ReadPermission;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Replies that arrive after the screen closes are no longer delivered to it.
        GlobalVariable.getInstance().unBindNotify(this);
    }

    /**
     * The binding class routes clicks on both buttons here: back closes the screen, and set drops
     * the action menu down under the set button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_set:
                mMenu.showAsDropDown(btSet);
                break;
        }
    }

    /**
     * Builds the two-entry action menu; the item id, not its list position, selects the action in
     * the listener.
     */
    private void initMenu() {
        mMenu = new PopMenuMore(this);

        ArrayList<PopMenuMoreItem> menuItems = new ArrayList<>();
        menuItems.add(new PopMenuMoreItem(0, "提交"));
        menuItems.add(new PopMenuMoreItem(1, "重置端口"));
        mMenu.addItems(menuItems);

        mMenu.setOnItemSelectedListener(new PopMenuMore.OnItemSelectedListener() {
            @Override
            public void selected(View view, PopMenuMoreItem item, int position) {
                // Drops any partial bytes left from an earlier reply, so the new action's reply is
                // parsed from its first byte.
                receiveJson = new ByteArrayOutputStream();
                switch (item.id) {
                    case 0://提交
                        submit();
                        type = OperoteType.Submit;
                        break;
                    case 1://重置端口
                        type = OperoteType.Reset;
                        // Reset is a single write, so only one reply is awaited.
                        replies = 1;
                        GlobalVariable.getInstance().WriteBleData(RequestJson.getResetPort(pid));
                        break;
                }
            }
        });
    }

    /**
     * The description is always sent, trimmed and possibly empty; the IP and password are sent
     * only when they are non-empty after trimming. Each write adds one to replies. For example, a
     * description and a password with an empty IP give replies = 2.
     */
    public void submit() {
        replies = 1;
        GlobalVariable.getInstance().WriteBleData(RequestJson.getUpdateDescrip(port, etDest.getText().toString().trim()));
        if (!TextUtils.isEmpty(etIp.getText().toString().trim())) {
            replies++;
            GlobalVariable.getInstance().WriteBleData(RequestJson.getUpdatePermission(port, etIp.getText().toString().trim()));
        }
        if (!TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            replies++;
            GlobalVariable.getInstance().WriteBleData(RequestJson.getUpdateDevicePassword(port, etPassword.getText().toString().trim()));
        }
    }

    @Override
    public void onResponse(int code) { }

    @Override
    public void onNotify(UUID service, UUID character, byte[] value) {
        // One JSON reply may arrive split over several notifications. Each packet is appended and
        // the whole buffer is parsed again; until the reply is complete Gson throws, and the catch
        // below ignores it. A reply that parses clears the buffer for the next one. Bytes are
        // decoded with the platform default charset.
        receiveJson.write(value, 0, value.length);
        Log.e("onNotify-DeviceUp", new String(value));
        try {
            Gson gson = new Gson();
            switch (type) {
                case ReadPermission:
                    // The reply is read as a flat JSON object of strings, and its "status" value
                    // holds the permission text.
                    Map<String, String> stringMap = gson.fromJson(receiveJson.toString(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    receiveJson.reset();
                    String str = stringMap.get("status");
                    // Status text shorter than two characters is not copied. For example, "0"
                    // leaves etIp as it was, while "abc" replaces it.
                    if (str.length() >= 2)
                        etIp.setText(stringMap.get("status"));
                    break;
                case Submit:
                case Reset:
                    Map<String, String> stringMap2 = gson.fromJson(receiveJson.toString(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    receiveJson.reset();
                    String status = stringMap2.get("status");
                    // Only the exact string "1" counts as success. The screen closes once every
                    // write of the action has answered "1"; a failure keeps it open.
                    if (status.equals("1")){
                        // Pre-decrement: with replies = 2, the first "1" leaves 1, and the second
                        // brings it to 0 and closes the screen.
                        if (--replies == 0) {
                            Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }else {
                        // A failure leaves replies unchanged, so the remaining successes can no
                        // longer bring it to zero.
                        Toast.makeText(this,"修改失败",Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } catch (Exception e) {
            // If Gson throws on a partial packet, the buffer was not reset and keeps its bytes, so
            // the next packet is appended to them.
            e.printStackTrace();
        }
    }

    /**
     * Pending request kind; Submit and Reset share the countdown handling in onNotify.
     */
    private enum OperoteType {
        ReadPermission,
        Submit,
        Reset
    }
}
