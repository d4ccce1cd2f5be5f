/*
 * Edits two network interfaces at once, the second limited to IP, subnet mask and gateway. On a
 * save click it sends all eight values as one JSON request through
 * GlobalVariable.getInstance().WriteBleData. The fields are filled from the fragment arguments
 * after binding. The reply arrives through onNotify, which collects chunks until they parse.
 * Notification registration starts after each send and ends in onDestroyView. Unlike the
 * single-interface form, there is no progress toast or timer here.
 */
package cn.selleren.usbservercontrol.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.anim.ButtonAnimation;
import cn.selleren.usbservercontrol.base.GlobalVariable;
import cn.selleren.usbservercontrol.bean.json.RequestJson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.UUID;

public class NetConfigUpdateFragment16 extends Fragment implements BleNotifyResponse, BleUnnotifyResponse {
    TextView tvName;
    EditText etIp;
    EditText etSubMask;
    EditText etGateway;
    EditText etDns1;
    EditText etDns2;
    Button btSave;
    TextView tvName2;
    EditText etIp2;
    EditText etSubMask2;
    EditText etGateway2;
    private Activity mActivity = null;
    private Unbinder unbinder;
    /**
     * Holds notification text across calls until it forms one JSON object.
     */
    private StringBuffer receiveJson = new StringBuffer();

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast requires an Activity host. mActivity supplies the toast context and is finished
        // on success.
        this.mActivity = (Activity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {// 绑定布局
        View view = inflater.inflate(R.layout.fragment_net_update_16, container, false);
        unbinder = ButterKnife.bind(this, view);
        // init needs the bound fields, so it follows bind.
        init(getArguments());
        return view;
    }

    /**
     * Keys with a 2 suffix fill the second interface, which has no DNS fields. A key missing from
     * the bundle leaves its field empty.
     */
    private void init(Bundle arguments) {
        tvName.setText(arguments.getString("netcard_name"));
        etIp.setText(arguments.getString("ip"));
        etSubMask.setText(arguments.getString("netmask"));
        etGateway.setText(arguments.getString("gateway"));
        etDns1.setText(arguments.getString("dns1"));
        etDns2.setText(arguments.getString("dns2"));

        tvName2.setText(arguments.getString("netcard_name2"));
        etIp2.setText(arguments.getString("ip2"));
        etSubMask2.setText(arguments.getString("netmask2"));
        etGateway2.setText(arguments.getString("gateway2"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        GlobalVariable.getInstance().unBindNotify(this);
    }

    /**
     * Only the first interface's IP and mask are checked, on trimmed text. The second interface's
     * fields are sent even when empty.
     */
    public void onViewClicked() {
        if (TextUtils.isEmpty(etIp.getText().toString().trim())) {
            Toast.makeText(mActivity, "IP地址不能为空", Toast.LENGTH_SHORT).show();
            etIp.requestFocus();
        } else if (TextUtils.isEmpty(etSubMask.getText().toString().trim())) {
            Toast.makeText(mActivity, "子网掩码地址不能为空", Toast.LENGTH_SHORT).show();
            etSubMask.requestFocus();
        } else {
            btSave.startAnimation(ButtonAnimation.getScale());
            // The argument order is the first IP, mask and gateway, then the second interface's
            // IP, mask and gateway, then the two DNS values, which come only from the first
            // interface's fields.
            GlobalVariable.getInstance().WriteBleData(RequestJson.getSetIp16Json(etIp.getText().toString(), etSubMask.getText().toString(), etGateway.getText().toString(), etIp2.getText().toString(), etSubMask2.getText().toString(), etGateway2.getText().toString(), etDns1.getText().toString(), etDns2.getText().toString()));
            GlobalVariable.getInstance().bindNotify(this);
        }
    }

    @Override
    public void onResponse(int code) {
    }

    @Override
    public void onNotify(UUID service, UUID character, byte[] value) {
        // Chunks are appended before parsing. An incomplete object makes fromJson throw, the catch
        // keeps the buffer, and the next chunk extends it.
        receiveJson.append(new String(value));
        try {
            Log.e("onNotify", receiveJson.toString());
            Gson mGson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> rJson = mGson.fromJson(receiveJson.toString(), type);
            // The reply is whole: the next one starts a fresh buffer.
            receiveJson.setLength(0);
            // A status of "1" shows success and closes the host activity. Any other value is shown
            // as the error code, and the form stays open.
            if (rJson.get("status").equals("1")) {
                Toast.makeText(mActivity, "修改成功", Toast.LENGTH_SHORT).show();
                mActivity.finish();
            } else {
                Toast.makeText(mActivity, "修改失败，错误码" + rJson.get("status"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("notify", new String(value));
    }
}
