/*
 * Shows the network settings read from the device over Bluetooth Low Energy. Each start shows a
 * loading toast, arms a 5000 ms failure timer, writes a version request and registers for
 * notifications. onNotify gathers notified chunks in one buffer and parses them with Gson. The
 * version reply's data field picks either the plain IP request or the router info request, and
 * that answer fills the text views through setIpInfo or setRouter. The timer thread only posts to
 * handler, which reports failure on the handler's thread.
 */
package cn.selleren.usbservercontrol.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.base.GlobalVariable;
import cn.selleren.usbservercontrol.bean.NetDateBean;
import cn.selleren.usbservercontrol.bean.RouterInfo;
import cn.selleren.usbservercontrol.bean.json.RequestJson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import net.steamcrafted.loadtoast.LoadToast;

public class NetConfigInfoFragment extends Fragment implements BleNotifyResponse, BleUnnotifyResponse {
    private Activity mActivity = null;

    @BindView(R.id.tv_netName)
    TextView tvNetName;

    @BindView(R.id.tv_ip)
    TextView tvIp;

    @BindView(R.id.tv_netmask)
    TextView tvNetmask;
    @BindView(R.id.tv_gateway)
    TextView tvGateway;
    @BindView(R.id.tv_dns1)
    TextView tvDns1;
    @BindView(R.id.tv_dns2)
    TextView tvDns2;
    @BindView(R.id.tv_MTU)
    TextView tvMTU;
    @BindView(R.id.tv_mac)
    TextView tvMac;

    @BindView(R.id.tv_ipV6)
    TextView tvIpV6;

    @BindView(R.id.tv_ipV6prefix)
    TextView tvIpV6prefix;
    @BindView(R.id.lv_ipV6)
    LinearLayout lvIpV6;
    @BindView(R.id.lv_ipv6_Prefix)
    LinearLayout lvIpv6Prefix;
    @BindView(R.id.lv_mac)
    LinearLayout lvMac;
    @BindView(R.id.lv_bw)
    LinearLayout lvBw;
    @BindView(R.id.tv_bw)
    TextView tvBw;

    private Unbinder unbinder;
    /**
     * Notified text not yet parsed; every chunk is appended and the whole buffer is reparsed, and
     * each successful parse empties it.
     */
    private StringBuffer receiveJson = new StringBuffer();
    /**
     * Set from the IP reply or the router reply and exposed through getNetInfo and getRouter; null
     * until the matching reply arrives.
     */
    private NetDateBean.NetInfo netInfo;
    private RouterInfo router;


    /**
     * Set by the version reply: false when its data value is "1", true for any other value; it
     * decides which answer parse onNotify runs.
     */
    private boolean isRouter = false;
    /**
     * Set true once the IP status or the router info is shown. The 5000 ms timer checks it to
     * decide whether to report failure.
     */
    private boolean isReadSuccess = false;
    /**
     * Rebuilt on every onStart; onNotify ends it with success and the handler with error.
     */
    private LoadToast lt = null;
    /**
     * The running start's 5000 ms timer; onStop cancels it, and the next onStart reads again.
     */
    private Timer timer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_net_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑特征
        GlobalVariable.getInstance().unBindNotify(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        lt = new LoadToast(mActivity);
        lt.setText("正在读取路由版本");
        lt.setTranslationY(200);

        lt.show();
        // 判断是否读取路由版本成功
        try {
            // The TimerTask runs on the Timer's own thread, so it only sends a message and leaves
            // the toast and Toast work to handler.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // isReadSuccess is only ever set to true, so after one successful read later
                    // starts skip this failure report.
                    if (!isReadSuccess) {
                        handler.sendEmptyMessage(-1);
                    }
                }
            }, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The version is requested first, and its reply decides in onNotify which request follows.
        GlobalVariable.getInstance().WriteBleData(RequestJson.getUsbVersionRouter());
        //绑定读取特征
        GlobalVariable.getInstance().bindNotify(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the pending failure check so it cannot report after the fragment has stopped;
        // onStart always sets timer before this runs.
        timer.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 设置ip显示
     */
    public void setIpInfo() {
        // Reads netInfo without a null check, so it is called only after onNotify has stored the
        // IP status; the name and MAC are upper-cased.
        tvNetName.setText(netInfo.getNetcard_name().toUpperCase());
        tvIp.setText(netInfo.getIp());
        tvIpV6.setText(netInfo.getIp6());
        tvIpV6prefix.setText(netInfo.getIp6_pre_len());
        tvNetmask.setText(netInfo.getNetmask());
        tvGateway.setText(netInfo.getGateway());
        tvDns1.setText(netInfo.getDns1());
        tvDns2.setText(netInfo.getDns2());
        tvMTU.setText(netInfo.getMtu());
        tvMac.setText(netInfo.getMac().toUpperCase());
    }

    /**
     * Router mode hides the IPv6 and MAC rows, shows the bandwidth row and labels the interface
     * WAN1, since the router reply fills neither IPv6 nor MAC.
     */
    public void setRouter() {
        //不显示
        lvIpV6.setVisibility(View.GONE);
        lvIpv6Prefix.setVisibility(View.GONE);
        lvMac.setVisibility(View.GONE);
        //显示
        lvBw.setVisibility(View.VISIBLE);
        tvNetName.setText("WAN1");
        tvIp.setText(router.getIp());
        tvNetmask.setText(router.getMask());

        tvGateway.setText(router.getGate());
        tvDns1.setText(router.getDs1());
        tvDns2.setText(router.getDs2());
        tvMTU.setText(router.getMtu());
        tvBw.setText(router.getBw());
    }


    public NetDateBean.NetInfo getNetInfo() {
        return netInfo;
    }

    public RouterInfo getRouter() {
        return router;
    }

    public boolean getIsRouter() {
        return isRouter;
    }

    @Override
    public void onResponse(int code) {

    }

    @Override
    public void onNotify(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        // Chunks are decoded with the platform default charset and appended, so a reply split
        // across notifications becomes whole before it parses.
        receiveJson.append(new String(data));
        try {
            Gson gson = new Gson();
            try {
                // Tries the buffer as a string map; on success the buffer is cleared and the data
                // value picks the follow-up request.
                Map<String, String> map = gson.fromJson(receiveJson.toString(), new TypeToken<Map<String, String>>() {
                }.getType());
                receiveJson.setLength(0);
                // Example: a reply whose data is "1" sends the IP request and sets isRouter false;
                // "2" or any other value sends the router info request and sets it true.
                if (map.get("data").equals("1")) {
                    //普通上网
                    GlobalVariable.getInstance().WriteBleData(RequestJson.getIPJson());
                    isRouter = false;
                } else {
                    GlobalVariable.getInstance().WriteBleData(RequestJson.readRouterInfo());
                    isRouter = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The buffer is then parsed as the answer for the current mode: an array whose first
            // entry is the router info, or an object whose status holds the IP info.
            if (isRouter) {
                RouterInfo[] routerInfos = gson.fromJson(receiveJson.toString(), new TypeToken<RouterInfo[]>() {
                }.getType());
                receiveJson.setLength(0);
                router = routerInfos[0];
                setRouter();
                isReadSuccess = true;
                lt.success();
            } else {
                NetDateBean.NetInfoStatus netInfoStatus = gson.fromJson(receiveJson.toString(), new TypeToken<NetDateBean.NetInfoStatus>() {
                }.getType());
                receiveJson.setLength(0);
                netInfo = netInfoStatus.getStatus();
                setIpInfo();
                isReadSuccess = true;
                lt.success();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("notify", receiveJson.toString());
    }

    /**
     * Bound to the looper of the thread that builds the fragment; the timer's -1 message brings
     * the failure report onto that thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -1) {
                lt.error();
                Toast.makeText(mActivity, "获得数据失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
