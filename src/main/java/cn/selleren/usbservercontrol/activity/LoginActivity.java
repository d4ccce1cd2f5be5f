/*
 * Collects a user name and password, sends them as a login request over the shared Bluetooth LE
 * link in GlobalVariable, and waits for the device's reply through notifications. The login button
 * writes the request and then registers this activity for notifications. Each notification chunk
 * is appended to receiveJson and the whole buffer is parsed again, so a reply split across several
 * packets is accepted once it forms complete JSON. A status of "1" stores the parsed LoginInfo
 * globally and closes the screen. The eye button only toggles whether the password field shows its
 * text.
 */
package cn.selleren.usbservercontrol.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.anim.ButtonAnimation;
import cn.selleren.usbservercontrol.base.GlobalVariable;
import cn.selleren.usbservercontrol.bean.LoginInfo;
import cn.selleren.usbservercontrol.bean.json.RequestJson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;

import java.util.UUID;

public class LoginActivity extends Activity implements BleNotifyResponse, BleUnnotifyResponse {

    @BindView(R.id.usename)
    EditText usename;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.bt_pwd_eyes)
    Button btPwdEyes;
    @BindView(R.id.login)
    Button login;

    /**
     * Tracks which state the eye button shows: false means masked, which is the starting state.
     */
    private boolean isShowPassword = false;

    /**
     * Holds the reply text received so far. It is replaced with an empty buffer before each
     * request, so chunks from an earlier attempt do not mix in.
     */
    private StringBuffer receiveJson = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops notifications to this activity once it is gone; registration happens only after a
        // login request was sent.
        GlobalVariable.getInstance().unBindNotify(this);
    }

    @Override
    public void onResponse(int code) {

    }

    @OnClick({R.id.bt_pwd_eyes, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_pwd_eyes:

                if(!isShowPassword){
                    isShowPassword = true;
                    btPwdEyes.setBackground(getResources().getDrawable(R.drawable.eye));
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    isShowPassword = false;
                    btPwdEyes.setBackground(getResources().getDrawable(R.drawable.noeye));
                    //隐藏密码
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                break;
            case R.id.login:
                login.startAnimation(ButtonAnimation.getScale());
                // Both fields are trimmed, so input made only of spaces counts as empty and is
                // rejected below.
                String name = usename.getText().toString().trim();
                String pwds = password.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(LoginActivity.this, "用户名不能为空", Toast.LENGTH_SHORT).show();
                    usename.requestFocus();
                } else {
                    if (TextUtils.isEmpty(pwds)) {
                        Toast.makeText(LoginActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                        password.requestFocus();
                    } else {
                        receiveJson = new StringBuffer();
                        // The request is written first and the listener registered afterwards; the
                        // values are read and trimmed again here, giving the same text as name and
                        // pwds.
                        GlobalVariable.getInstance().WriteBleData(RequestJson.getLogin(usename.getText().toString().trim(),password.getText().toString().trim()));
                        GlobalVariable.getInstance().bindNotify(this);
                    }
                }
                break;
        }
    }



    @Override
    public void onNotify(UUID service, UUID character, byte[] value) {

        // Chunks are decoded with the platform default charset and appended. While the JSON is
        // still incomplete the parse throws, the catch below swallows it, and the buffer keeps
        // growing with the next chunk.
        receiveJson.append(new String(value));
        try {
            Log.e("onNotify",receiveJson.toString());
            LoginInfo loginInfo = new Gson().fromJson(receiveJson.toString(),new TypeToken<LoginInfo>() {}.getType());
            // Any status other than "1" does nothing: the screen stays open and shows no message.
            if (loginInfo.getStatus().equals("1"))
            {
                Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                GlobalVariable.getInstance().setLogined(loginInfo);
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.e("notify", new String(value));

    }
}
