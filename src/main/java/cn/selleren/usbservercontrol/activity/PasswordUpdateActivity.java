/*
 * Lets the logged-in user change the password over the shared Bluetooth LE link in GlobalVariable.
 * Unlike the login screen, it registers for notifications as soon as it is created and unregisters
 * in onDestroy, so every notification during its lifetime reaches onNotify. updatePassword checks
 * the three fields locally and writes the request. Replies are gathered chunk by chunk in
 * receiveJson and parsed as a flat string map, whose "status" decides success.
 */
package cn.selleren.usbservercontrol.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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

import java.util.Map;
import java.util.UUID;

/**
 * 密码修改
 */
public class PasswordUpdateActivity extends AppCompatActivity implements BleNotifyResponse, BleUnnotifyResponse {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_title_operate)
    TextView btTitleOperate;
    @BindView(R.id.et_oldPassword)
    EditText etOldPassword;
    @BindView(R.id.et_newPassword)
    EditText etNewPassword;
    @BindView(R.id.et_confrim)
    EditText etConfrim;
    @BindView(R.id.bt_save)
    Button btSave;


    /**
     * Reply text gathered from notifications; it is emptied before each request so a new reply is
     * not parsed together with an older one.
     */
    private StringBuffer receiveJson = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_update);
        ButterKnife.bind(this);

        tvTitle.setText("修改密码");

        btTitleOperate.setVisibility(View.GONE);
        btSave.setText("修改");
        GlobalVariable.getInstance().bindNotify(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalVariable.getInstance().unBindNotify(this);
    }

    @Override
    public void onResponse(int code) {

    }

    @OnClick({R.id.ib_back, R.id.bt_save})
    public void onViewClicked(View view) {

        // Only the save control is a Button; the back control is an ImageButton, which extends
        // ImageView, so it does not animate.
        if (view instanceof Button) {
            view.startAnimation(ButtonAnimation.getScale());
        }
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.bt_save:
                updatePassword();
                break;
        }
    }

    /**
     * Checks run in the order old, new, confirm, and the first empty field gets a toast and focus.
     * The fields are not trimmed, so a value made of spaces passes.
     */
    public void updatePassword() {
        if (TextUtils.isEmpty(etOldPassword.getText().toString())) {
            Toast.makeText(PasswordUpdateActivity.this, "请输入当前用户密码", Toast.LENGTH_SHORT).show();
            etOldPassword.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(etNewPassword.getText().toString())) {
            Toast.makeText(PasswordUpdateActivity.this, "请输入新的用户密码", Toast.LENGTH_SHORT).show();
            etNewPassword.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(etConfrim.getText().toString())) {
            Toast.makeText(PasswordUpdateActivity.this, "请再次输入新的用户密码", Toast.LENGTH_SHORT).show();
            etConfrim.requestFocus();
            return;
        }
        // When the new password and its confirmation differ, the method returns with no message
        // and nothing is sent.
        if (!etNewPassword.getText().toString().equals(etConfrim.getText().toString())) {
            return;
        }
        receiveJson = new StringBuffer();

        GlobalVariable.getInstance().WriteBleData(RequestJson.getUpdatePassword(etOldPassword.getText().toString(),etNewPassword.getText().toString()));

    }

    @Override
    public void onNotify(UUID service, UUID character, byte[] value) {
        // Chunks are decoded with the default charset and appended. Until the buffer holds
        // complete JSON the parse throws, and the empty catch keeps waiting for more.
        receiveJson.append(new String(value));
        Log.e("onNotify-test", new String(value));
        try {

            Log.e("onNotify-device", receiveJson.toString());

            Map<String,String> map = new Gson().fromJson(receiveJson.toString(), new TypeToken<Map<String, String>>() {}.getType());
            // Status "1" closes the screen. Any other status is shown in the toast, for example
            // "密码修改失败,错误码:" followed by that status. A map without status throws here and the
            // catch ignores it.
            if (map.get("status").equals("1"))
            {
                Toast.makeText(PasswordUpdateActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }else
            {
                Toast.makeText(PasswordUpdateActivity.this, "密码修改失败,错误码:"+map.get("status"), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {


        }
    }
}
