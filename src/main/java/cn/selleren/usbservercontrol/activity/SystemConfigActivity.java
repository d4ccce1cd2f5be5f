/*
 * Loads and saves the device's system settings over BLE: three yes/no switches, a port, a log
 * connection parameter, and a log level chosen in a spinner. onResume sends a read request and the
 * save button sends an update request, both through GlobalVariable.WriteBleData. Replies arrive in
 * chunks through onNotify, which appends each chunk to receiveJson and, depending on type, parses
 * the whole buffer again. A read reply fills the form, and an update reply shows a toast and
 * closes the screen on success. The buffer and type are shared between the requests and onNotify,
 * and both are reset before each request.
 */
package cn.selleren.usbservercontrol.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;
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

import java.util.Map;
import java.util.UUID;

public class SystemConfigActivity extends AppCompatActivity implements BleNotifyResponse, BleUnnotifyResponse {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_title_operate)
    TextView btTitleOperate;
    @BindView(R.id.sw_share)
    Switch swShare;
    @BindView(R.id.sw_connect)
    Switch swConnect;
    @BindView(R.id.sw_log)
    Switch swLog;
    @BindView(R.id.et_port)
    EditText etPort;
    @BindView(R.id.et_log)
    EditText etLog;
    @BindView(R.id.sp_log_level)
    Spinner spLogLevel;
    @BindView(R.id.bt_save)
    Button btSave;
    //用于接收设备返回数据,既可读取系统信息,也可读取更新结果
    private StringBuffer receiveJson = new StringBuffer();
    /**
     * Chooses the parser used in onNotify; it starts as ReadSystemInfo to match the request sent
     * from onResume.
     */
    private OperateType type = OperateType.ReadSystemInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_config);
        ButterKnife.bind(this);
        //添加监听
        GlobalVariable.getInstance().bindNotify(this);
        // init runs after binding because it writes to the bound title views.
        init();

    }

    private void init() {
        //初始化下拉框
        Spinner spinner = findViewById(R.id.sp_log_level);
        // The spinner items come from R.array.log_level, and a position maps to a device log level
        // by adding one, so position 0 is level 1.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.log_level, R.layout.spinner_layout);
        spinner.setAdapter(adapter);
        spinner.setBackgroundColor(Color.TRANSPARENT);
        adapter.setDropDownViewResource(R.layout.spinner_item);

        tvTitle.setText("系统配置");
        // INVISIBLE hides the operate button but keeps its space in the layout, unlike the other
        // screens, which use GONE.
        btTitleOperate.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //读取系统配置
        receiveJson = new StringBuffer();
        // Runs on every resume, reloading the form over unsaved edits. The buffer is reset first
        // so the reply starts a fresh JSON text, and the reply is read as a read, also after a
        // save that failed.
        type = OperateType.ReadSystemInfo;
        // Its reply is handled later in onNotify.
        GlobalVariable.getInstance().WriteBleData(RequestJson.getReadSystem());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindNotify in onCreate so that notifications stop reaching a destroyed
        // activity.
        GlobalVariable.getInstance().unBindNotify(this);
    }

    @Override
    public void onNotify(UUID service, UUID characteristic, byte[] value) {
        // Each chunk is decoded on its own with new String(value) and appended as text, and the
        // parse below is retried on the whole joined text every time.
        receiveJson.append(new String(value));
        Log.e("onNotify",new String(value));
        try{
            Log.e("onNotify-System",receiveJson.toString());
            // Until the reply is complete, Gson throws and the handlers catch the exception, so
            // the form or the toast updates only when the last chunk arrives.
            switch (type){
                case ReadSystemInfo:
                    ReadSystemInfo(receiveJson.toString());
                    break;
                case UpdateSystemInfo:
                    UpdateSystem(receiveJson.toString());
                    break;
            }

        }catch (Exception e){
        }
    }

    /**
     * 返回修改系统信息的结果
     */
    private void UpdateSystem(String json){
        // Both handlers parse the shared buffer, not their json argument; here the two hold the
        // same text.
        try{
            Gson gson = new Gson();
            Map<String, String> response = gson.fromJson(receiveJson.toString(),
                    new TypeToken<Map<String, String>>() {
                    }.getType());
            // Expects {"status":"1"} for success. Any other value shows a failure toast and leaves
            // the screen open for another try, while a missing status throws and is printed
            // instead of shown.
            String status = response.get("status");
            //判断修改是否成功
            if(status.equals("1")){
                Toast.makeText(SystemConfigActivity.this, "系统修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }else{
                Toast.makeText(SystemConfigActivity.this, "系统修改失败", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 更新UI数据
     */
    private void ReadSystemInfo(String json) {
        // Expects status to hold an object of strings: auto_share, user_connect and log_enable,
        // each set to "Yes" or another value, plus port, log_connect_parameter and log_level.
        try {
            Gson gson = new Gson();
            Map<String, Map<String, String>> data = gson.fromJson(receiveJson.toString(),
                    new TypeToken<Map<String, Map<String, String>>>() {
                    }.getType());
            //获取data数据
            Map<String, String> map = data.get("status");

            // Only the exact string "Yes" turns a switch on, and "yes" or "1" turns it off. A
            // missing key throws here, so the fields set before it keep their new values while the
            // rest keep their old ones.
            if (map.get("auto_share").equals("Yes")) {
                swShare.setChecked(true);
            } else {
                swShare.setChecked(false);
            }
            if (map.get("user_connect").equals("Yes")) {
                swConnect.setChecked(true);
            } else {
                swConnect.setChecked(false);
            }
            if (map.get("log_enable").equals("Yes")) {
                swLog.setChecked(true);
            } else {
                swLog.setChecked(false);
            }

            etPort.setText(map.get("port"));
            etLog.setText(map.get("log_connect_parameter"));

            // log_level has to be a decimal integer; for "3", the spinner selects position 2,
            // which is the third entry.
            int level = Integer.parseInt(map.get("log_level"));

            spLogLevel.setSelection(level - 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ib_back,R.id.bt_save})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.bt_save:
                btSave.setAnimation(ButtonAnimation.getScale());
                // The buffer is cleared and type switched before the write, so the update reply is
                // parsed on its own by the update handler.
                receiveJson = new StringBuffer();
                type = OperateType.UpdateSystemInfo;
                // The switches are sent as booleans and the level as the spinner position plus
                // one, which reverses the mapping in ReadSystemInfo: position 2 is sent as 3.
                GlobalVariable.getInstance().WriteBleData(RequestJson.getUpdateSystem(swShare.isChecked(),etPort.getText().toString(),swConnect.isChecked(),
                        swLog.isChecked(),etLog.getText().toString(),spLogLevel.getSelectedItemPosition()+1));
                break;
        }
    }

    @Override
    public void onResponse(int code) {
    }

    /**
     * ReadSystemInfo is used for the load on resume, and UpdateSystemInfo after a save.
     */
    private enum OperateType {
        ReadSystemInfo, UpdateSystemInfo
    }
}
