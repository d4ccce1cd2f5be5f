/*
 * Shows one network interface's settings in editable fields and checks them. It writes them as a
 * JSON request through GlobalVariable.getInstance().WriteBleData, then reads the JSON reply from
 * BleNotifyResponse callbacks. The fragment arguments fill the fields once the view is bound, and
 * a non-empty Mtu argument switches to a router form with bandwidth and MTU and a different
 * request. A save starts a progress toast and a five-second timer that shares isReadSuccess with
 * onNotify: a success reply sets the flag and closes the activity, otherwise the handler reports
 * failure. Notification registration is made after each write and dropped in onDestroyView.
 */
package cn.selleren.usbservercontrol.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.anim.ButtonAnimation;
import cn.selleren.usbservercontrol.base.GlobalVariable;
import cn.selleren.usbservercontrol.bean.json.RequestJson;
import cn.selleren.usbservercontrol.listener.OnSaveListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import net.steamcrafted.loadtoast.LoadToast;

public class NetConfigUpdateFragment extends Fragment implements BleNotifyResponse, BleUnnotifyResponse, OnSaveListener {
    TextView tvName;
    EditText etIp;
    EditText etSubMask;
    EditText etGateway;
    EditText etDns1;
    EditText etDns2;
    EditText etDk;
    EditText etMtu;
    LinearLayout lvMtu;
    LinearLayout lvDk;
    Button btSave;
    private Activity mActivity = null;
    private Unbinder unbinder;
    /**
     * Collects notification chunks until they parse as one JSON object. It is cleared only after a
     * parse succeeds.
     */
    private StringBuffer receiveJson = new StringBuffer();
    private LoadToast lt = null;
    /**
     * Set in init when the Mtu argument is non-empty. onViewClicked reads it to choose the router
     * request.
     */
    private boolean isRouter = false;
    /**
     * Written by onNotify on a success reply and read by the timer thread; once it is true, the
     * timer posts nothing.
     */
    private boolean isReadSuccess = false;


    /**
     * Bound to the looper of the thread that constructs the fragment, so the timeout's -1 message
     * runs lt.error() and the toast on that thread instead of on the Timer thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only -1 is handled. The timer sends it when no success reply came within 5000 ms.
            if (msg.what == -1) {
                lt.error();
                Toast.makeText(mActivity, "获得数据失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The context is cast to Activity, so the fragment must be attached to an Activity.
        // mActivity serves as the context for toasts and the LoadToast, and is the target of
        // finish().
        this.mActivity = (Activity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {// 绑定布局
        View view = inflater.inflate(R.layout.fragment_net_update, container, false);
        // Binding must come before init, because init writes into the bound views.
        unbinder = ButterKnife.bind(this, view);
        init(getArguments());
        return view;
    }

    /**
     * Fills the fields from the fragment arguments, and a key missing from the bundle shows as an
     * empty field. For example, Mtu "1500" with bw "100" shows both extra rows, fills them and
     * sets isRouter. An absent or empty Mtu leaves those rows as the layout defines them and
     * isRouter false.
     */
    private void init(Bundle arguments) {
        tvName.setText(arguments.getString("netcard_name"));
        etIp.setText(arguments.getString("ip"));
        etSubMask.setText(arguments.getString("netmask"));
        etGateway.setText(arguments.getString("gateway"));
        etDns1.setText(arguments.getString("dns1"));
        etDns2.setText(arguments.getString("dns2"));
        try {
            String mtu = arguments.getString("Mtu");
            if (!TextUtils.isEmpty(mtu)) {
                lvDk.setVisibility(View.VISIBLE);
                lvMtu.setVisibility(View.VISIBLE);
                isRouter = true;
                etDk.setText(arguments.getString("bw"));
                etMtu.setText(mtu);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields, so nothing may touch them after this point. The
        // registration made in onViewClicked is released next.
        unbinder.unbind();
        GlobalVariable.getInstance().unBindNotify(this);
    }

    /**
     * Only the IP and subnet mask are required, and they are checked on trimmed text, while the
     * values sent are the untrimmed texts. For example, an IP of a single space fails the check
     * and focuses etIp. The other fields may be empty.
     */
    public void onViewClicked() {
        if (TextUtils.isEmpty(etIp.getText().toString().trim())) {
            Toast.makeText(mActivity, "IP地址不能为空", Toast.LENGTH_SHORT).show();
            etIp.requestFocus();
        } else if (TextUtils.isEmpty(etSubMask.getText().toString().trim())) {
            Toast.makeText(mActivity, "子网掩码地址不能为空", Toast.LENGTH_SHORT).show();
            etSubMask.requestFocus();
        } else {
            // Progress and timer only for a request that is sent.
            lt = new LoadToast(mActivity);
            lt.setText("正在保存配置");
            lt.setTranslationY(200);
            lt.show();
            try {
                // The timer fires once after 5000 ms. It posts -1 unless a success reply has
                // arrived by then, and its thread then ends.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (!isReadSuccess) {
                            handler.sendEmptyMessage(-1);
                        }
                        timer.cancel();
                    }
                }, 5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The button animation plays only once validation has passed.
            btSave.startAnimation(ButtonAnimation.getScale());
            if (isRouter) {
                String ip = etIp.getText().toString();
                String netMask = etSubMask.getText().toString();
                String gateWay = etGateway.getText().toString();
                String dns1 = etDns1.getText().toString();
                String dns2 = etDns2.getText().toString();
                String mtu = etMtu.getText().toString();
                String bw = etDk.getText().toString();
                // The router request receives the same seven values twice, each group in ip,
                // netmask, gateway, mtu, bw, dns1, dns2 order.
                GlobalVariable.getInstance().WriteBleData(RequestJson.updateRouterInfo(ip, netMask, gateWay,mtu,bw,dns1,dns2,ip, netMask, gateWay,mtu,bw,dns1,dns2));
            } else {
                GlobalVariable.getInstance().WriteBleData(RequestJson.getSetIpJson(etIp.getText().toString(), etSubMask.getText().toString(),
                        etGateway.getText().toString(), etDns1.getText().toString(), etDns2.getText().toString()));
            }
            // Registration comes after the write, and every accepted save registers again.
            GlobalVariable.getInstance().bindNotify(this);
        }
    }

    @Override
    public void onResponse(int code) {
    }

    @Override
    public void onNotify(UUID service, UUID character, byte[] value) {
        receiveJson.append(new String(value));
        try {
            Log.e("onNotify", receiveJson.toString());
            Gson mGson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            // If the buffer holds only part of an object, for example {"status": before "1"}
            // arrives, fromJson throws. The catch keeps the buffer, and the next notification
            // completes it.
            Map<String, String> rJson = mGson.fromJson(receiveJson.toString(), type);
            // The reply is whole: the next one starts a fresh buffer.
            receiveJson.setLength(0);
            // Only a status of "1" counts as success. It sets isReadSuccess so the pending timer
            // posts nothing, completes the progress toast and closes the host activity. Any other
            // status is shown as an error code, and the timer then also reports failure because
            // the flag stays false.
            if (rJson.get("status").equals("1")) {
                Toast.makeText(mActivity, "修改成功", Toast.LENGTH_SHORT).show();
                isReadSuccess = true;
                lt.success();
                mActivity.finish();
            } else {
                Toast.makeText(mActivity, "修改失败，错误码" + rJson.get("status"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("notify", new String(value));
    }

    @Override
    public void save() {
        // A save requested by the host goes through the same validation and send as a button
        // click.
        onViewClicked();
    }
}
