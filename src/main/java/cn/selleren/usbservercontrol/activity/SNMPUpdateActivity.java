/*
 * Edits three SNMP values of the connected device (sysName, sysContact, sysLocation) over BLE.
 * Each resume sends a read request and each save sends a set request through
 * GlobalVariable.WriteBleData. The reply arrives in pieces through onNotify, which appends each
 * piece to receiveJson and then, depending on type, parses the whole buffer again. Parsing fails
 * until the JSON is complete and those failures are swallowed, so the fields or the result toast
 * appear only after the last piece arrives. type and receiveJson are shared between the request
 * side and onNotify, so both are reset before each request.
 */
package cn.selleren.usbservercontrol.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.anim.ButtonAnimation;
import cn.selleren.usbservercontrol.base.GlobalVariable;
import cn.selleren.usbservercontrol.bean.json.RequestJson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.UUID;

public class SNMPUpdateActivity extends AppCompatActivity implements BleNotifyResponse, BleUnnotifyResponse {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_title_operate)
    TextView btTitleOperate;
    @BindView(R.id.et_tag)
    EditText etTag;
    @BindView(R.id.et_people)
    EditText etPeople;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.bt_save)
    Button btSave;
    //用于接收设备返回Json
    // The reply's bytes, decoded whole, so a character split between notifications stays whole.
    private ByteArrayOutputStream receiveJson = new ByteArrayOutputStream();

    /**
     * Selects how onNotify interprets the buffered reply; it starts as ReadSNMP to match the
     * request sent from onResume.
     */
    private OperateType type = OperateType.ReadSNMP;

    /**
     * Registers this activity for device notifications once per creation; the registration lasts
     * until the matching unBindNotify in onDestroy, not only while the screen is resumed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snmp_update);
        ButterKnife.bind(this);
        tvTitle.setText("SNMP设备");
        btTitleOperate.setVisibility(View.GONE);
        btSave.setText("确定");
        //添加监听
        GlobalVariable.getInstance().bindNotify(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //读取SNMP数据
        receiveJson = new ByteArrayOutputStream();
        // Runs on every resume, so returning to this screen reloads the fields and overwrites
        // unsaved edits. The buffer is reset first so the reply is not appended to old data, and
        // the reply is read as a read, also after a save that failed.
        type = OperateType.ReadSNMP;
        // The reply is handled asynchronously in onNotify; nothing here waits for it.
        GlobalVariable.getInstance().WriteBleData(RequestJson.getSNMP());
    }

    /**
     * Undoes the bindNotify from onCreate so that a destroyed activity is no longer called with
     * notifications.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消监听
        GlobalVariable.getInstance().unBindNotify(this);
    }

    @OnClick({R.id.ib_back, R.id.bt_save})
    public void onViewClicked(View v) {
        // Only the save button is a Button (ImageButton does not extend Button), so the back
        // button is not animated.
        if (v instanceof Button) {
            //点击动画
            v.startAnimation(ButtonAnimation.getScale());
        }
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.bt_save:
                // The buffer is cleared before sending so the set reply is parsed on its own; type
                // changes after the write, and onNotify reads type only when a notification comes
                // in.
                receiveJson = new ByteArrayOutputStream();
                // The three fields are sent exactly as typed; nothing is validated or trimmed
                // here.
                GlobalVariable.getInstance().WriteBleData(RequestJson.getSetSNMP(etTag.getText().toString(),etPeople.getText().toString(),etAddress.getText().toString()));
                type = OperateType.SetSNMP;
                break;
        }
    }

    @Override
    public void onNotify(UUID service, UUID characteristic, byte[] value) {
        //接收设备返回Json数据
        receiveJson.write(value, 0, value.length);
        Log.e("onNotify-test", new String(value));
        // Every notification triggers a full parse attempt, and incomplete JSON throws inside the
        // handlers and is ignored. For example, a reply split across three notifications fails to
        // parse twice and succeeds on the third.
        try {
            switch (type){
                case SetSNMP://修改SNMP信息
                    SetSNMP();
                    break;
                case ReadSNMP://读取SNMP信息
                    ReadSNMP();
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * 处理修改SNMP信息的结果
     */
    private void SetSNMP() {
        // Expects a flat object such as {"status":"1"}. "1" means success, which shows a toast and
        // closes the screen; any other value is shown in the toast as the error code. A missing
        // status makes status.equals throw, which is caught, so no toast appears.
        try {
            Gson gson = new Gson();
            // ByteArrayOutputStream.toString decodes all collected bytes together with the
            // platform default charset.
            Map<String, String> data = gson.fromJson(receiveJson.toString(),
                    new TypeToken<Map<String, String>>() {
                    }.getType());
            String status = data.get("status");
            if (status.equals("1")) {
                Toast.makeText(SNMPUpdateActivity.this, "SNMP修改成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(SNMPUpdateActivity.this, "SNMP修改失败,错误码:" + status, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 获取SNMP信息
     */
    private void ReadSNMP() {
        // Expects status to hold an object, for example
        // {"status":{"sysName":"a","sysContact":"b","sysLocation":"c"}}, whose three values are
        // copied into the edit fields. Incomplete buffers throw here and are printed, so a reply
        // in several chunks logs one stack trace for each early chunk.
        try {
            Gson gson = new Gson();
            Map<String, Map<String, String>> data = gson.fromJson(receiveJson.toString(),
                    new TypeToken<Map<String, Map<String, String>>>() {
                    }.getType());
            Map<String, String> map = data.get("status");

            //获取data
            etTag.setText(map.get("sysName"));
            etPeople.setText(map.get("sysContact"));
            etAddress.setText(map.get("sysLocation"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(int code) {
    }

    /**
     * ReadSNMP is used for the load on resume, and SetSNMP after a save.
     */
    private enum OperateType {
        ReadSNMP, SetSNMP
    }
}
