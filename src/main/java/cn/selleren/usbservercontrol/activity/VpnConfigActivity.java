/*
 * Shows and switches the VPN state of a device reached over Bluetooth LE. On create it sends a
 * status request through the shared GlobalVariable and registers for notifications. Replies arrive
 * in onNotify, which buffers fragments and parses them according to dataType, the record of which
 * request was last sent. Each VPN button opens a confirm dialog that sets dataType before writing
 * its request, so the reply is parsed in the matching shape. A successful enable is followed by a
 * fresh status read, and onDestroy unregisters the notify callback.
 */
package cn.selleren.usbservercontrol.activity;

import android.app.AlertDialog;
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

import butterknife.ButterKnife;

import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.anim.ButtonAnimation;
import cn.selleren.usbservercontrol.base.GlobalVariable;
import cn.selleren.usbservercontrol.bean.json.RequestJson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.UUID;

public class VpnConfigActivity extends AppCompatActivity implements BleNotifyResponse, BleUnnotifyResponse {

    /**
     * ButterKnife.bind fills these fields in onCreate; they are null before that call.
     */
    ImageButton ibBack;
    TextView tvTitle;
    TextView btTitleOperate;

    Button btVpnOpen;
    Button btL2TPVPN;
    TextView tvOpenVpn;
    TextView tvL2tpVpn;

    /**
     * Collects notification fragments until they form a whole JSON reply. It is cleared after a
     * parse succeeds, or fails for a reason other than truncated input.
     */
    private StringBuffer receiveJson = new StringBuffer();
    /**
     * Names the request the next reply answers. It starts as ReadVpn to match the status request
     * sent in onCreate.
     */
    private DataType dataType = DataType.ReadVpn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before super.onCreate and setContentView add any
        // content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_vpn_config);
        // bind must follow setContentView, because its lookup searches the decor view for the
        // layout's ids.
        ButterKnife.bind(this);
        tvTitle.setText("VPN配置");
        //设置隐藏菜单项
        btTitleOperate.setVisibility(View.INVISIBLE);
        // The initial status read relies on dataType's starting value ReadVpn, so its reply is
        // parsed as the nested status map.
        GlobalVariable.getInstance().WriteBleData(RequestJson.getVpnStatus());
        GlobalVariable.getInstance().bindNotify(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalVariable.getInstance().unBindNotify(this);
    }

    public void onViewClicked(View view) {
        // Only Button views get the scale animation; the back ImageButton is not a Button, so it
        // is not animated.
        if (view instanceof Button) {
            view.startAnimation(ButtonAnimation.getScale());
        }
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.bt_vpnOpen:
                OpenVpn();
                break;
            case R.id.bt_L2TP_VPN:
                OpenL2_Vpn();
                break;
        }
    }

    /**
     * dataType changes only when OK is pressed, so cancelling leaves the expected reply shape
     * unchanged.
     */
    public void OpenVpn() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        final View dialogView = View.inflate(this, R.layout.dialog_message, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        Button btOk = dialogView.findViewById(R.id.bt_ok);
        btOk.startAnimation(ButtonAnimation.getScale());
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataType = DataType.OpenVpn;
                GlobalVariable.getInstance().WriteBleData(RequestJson.getOpenVpn());
                dialog.dismiss();
            }
        });
        Button btCancel = dialogView.findViewById(R.id.bt_cancel);
        btCancel.startAnimation(ButtonAnimation.getScale());
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView message = dialogView.findViewById(R.id.message);
        message.setText("确定要启动VPN吗？");
        // Only OK or Cancel closes the dialog; a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void OpenL2_Vpn() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        final View dialogView = View.inflate(this, R.layout.dialog_l2_vpn_open, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        final EditText et_ip_sub = dialogView.findViewById(R.id.et_ip_sub);
        final EditText et_username = dialogView.findViewById(R.id.et_username);
        final EditText et_password = dialogView.findViewById(R.id.et_password);
        final EditText et_share_password = dialogView.findViewById(R.id.et_share_password);

        Button btOk = dialogView.findViewById(R.id.bt_ok);
        btOk.startAnimation(ButtonAnimation.getScale());

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fields are checked in order after trimming. The first empty one shows a toast,
                // takes focus and keeps the dialog open. For example, a blank username with a
                // filled subnet stops at the username check.
                if (TextUtils.isEmpty(et_ip_sub.getText().toString().trim())) {
                    Toast.makeText(VpnConfigActivity.this, "子网ip范围不能为空", Toast.LENGTH_SHORT).show();
                    et_ip_sub.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(et_username.getText().toString().trim())) {
                    Toast.makeText(VpnConfigActivity.this, "用户名不能为空", Toast.LENGTH_SHORT).show();
                    et_username.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    Toast.makeText(VpnConfigActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    et_password.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(et_share_password.getText().toString().trim())) {
                    Toast.makeText(VpnConfigActivity.this, "预共享密码不能为空", Toast.LENGTH_SHORT).show();
                    et_share_password.requestFocus();
                    return;
                }
                // dataType is set before the write so the reply is parsed as the flat result map
                // and not the nested status map.
                dataType = DataType.OpenL2tv_VPN;
                GlobalVariable.getInstance().WriteBleData(RequestJson.getl2Tp_vpn(
                        et_ip_sub.getText().toString().trim(),
                        et_username.getText().toString().trim(),
                        et_password.getText().toString().trim(),
                        et_share_password.getText().toString().trim()));
                dialog.dismiss();
            }
        });
        Button btCancel = dialogView.findViewById(R.id.bt_cancel);
        btCancel.startAnimation(ButtonAnimation.getScale());
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The result code of registering or unregistering the notify callback is ignored.
     */
    @Override
    public void onResponse(int code) {

    }

    @Override
    public void onNotify(UUID service, UUID character, byte[] value) {
        // BLE notifications may arrive in fragments; collect them until the JSON parses
        receiveJson.append(new String(value));
        // If the JSON is still incomplete, Gson throws from its reader and the catch keeps the
        // buffer so the next fragment can be added. A whole reply of another shape, or one missing
        // a key, throws otherwise, and the catch clears the buffer for the next reply.
        try {
            Log.e("onNotify", receiveJson.toString());
            Gson gson = new Gson();

            switch (this.dataType) {
                case ReadVpn:
                    // A status reply looks like {"status":{"openvpn":"1","l2tp":"0"}}. Each value
                    // equal to "1" shows 已启用 and any other value shows 未启用, so this example marks
                    // OpenVPN enabled and L2TP disabled.
                    Type vpn_type = new TypeToken<Map<String, Map<String, String>>>() {
                    }.getType();
                    Map<String, Map<String, String>> vpn_map = gson.fromJson(receiveJson.toString(), vpn_type);
                    tvOpenVpn.setText(vpn_map.get("status").get("openvpn").equals("1") ? "已启用" : "未启用");
                    tvL2tpVpn.setText(vpn_map.get("status").get("l2tp").equals("1") ? "已启用" : "未启用");
                    break;
                case OpenVpn:
                case OpenL2tv_VPN:
                    // Both enable requests expect the same flat reply, for example {"status":"1"},
                    // where "1" means success.
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    Map<String, String> reslut_map = gson.fromJson(receiveJson.toString(), type);
                    if (reslut_map.get("status").equals("1")) {
                        Toast.makeText(this, "Vpn已启用", Toast.LENGTH_SHORT).show();
                        // On success it re-reads the status and switches dataType back to ReadVpn
                        // so the follow-up reply is parsed as the nested map. On failure dataType
                        // is left as it is.
                        GlobalVariable.getInstance().WriteBleData(RequestJson.getVpnStatus());
                        dataType=DataType.ReadVpn;
                    } else {
                        Toast.makeText(this, "Vpn启用失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // This runs only after a complete parse and UI update, so the next reply starts in an
            // empty buffer.
            receiveJson.setLength(0);
        } catch (Exception e) {
            e.printStackTrace();
            if (!(e.getCause() instanceof IOException)) {
                receiveJson.setLength(0);
            }
        }
        Log.e("notify", new String(value));
    }

    /**
     * ReadVpn selects the nested status map, and the two enable constants share the flat result
     * map.
     */
    private enum DataType {
        ReadVpn, OpenVpn, OpenL2tv_VPN
    }
}
