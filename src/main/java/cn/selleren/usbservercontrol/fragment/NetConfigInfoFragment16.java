/*
 * Shows the settings of two network interfaces side by side from a single Bluetooth reply. onStart
 * writes the IP request and registers for notifications. onNotify appends each chunk to a buffer,
 * and once the buffer parses as a map of lists it stores the status list and fills two columns of
 * views. Notifications are unbound in onDestroyView, right after the views are released.
 */
package cn.selleren.usbservercontrol.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.base.GlobalVariable;
import cn.selleren.usbservercontrol.bean.NetDateBean;
import cn.selleren.usbservercontrol.bean.json.RequestJson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class NetConfigInfoFragment16 extends Fragment implements BleNotifyResponse, BleUnnotifyResponse {
    private Activity mActivity = null;

    @BindView(R.id.tv_netName)
    TextView tvNetName;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.tv_ipV6)
    TextView tvIpV6;
    @BindView(R.id.tv_ipV6prefix)
    TextView tvIpV6prefix;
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

    @BindView(R.id.tv_netName2)
    TextView tvNetName2;
    @BindView(R.id.tv_ip2)
    TextView tvIp2;
    @BindView(R.id.tv_ipV6_2)
    TextView tvIpV62;
    @BindView(R.id.tv_ipV6prefix2)
    TextView tvIpV6prefix2;
    @BindView(R.id.tv_netmask2)
    TextView tvNetmask2;

    @BindView(R.id.tv_gateway2)
    TextView tvGateway2;
    @BindView(R.id.tv_dns1_2)
    TextView tvDns12;
    @BindView(R.id.tv_dns2_2)
    TextView tvDns22;
    @BindView(R.id.tv_MTU2)
    TextView tvMTU2;
    @BindView(R.id.tv_mac2)
    TextView tvMac2;

    private Unbinder unbinder;
    /**
     * Chunks accumulate here across notifications, and every onNotify reparses the whole text
     * received so far. A reply that parses clears it.
     */
    private StringBuffer receiveJson = new StringBuffer();
    /**
     * Replaced by each parsed reply: entry 0 fills the first column and entry 1 the second; it is
     * null before any reply and after a reply without a status key.
     */
    private List<NetDateBean.NetInfo> netInfos;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_net_info_16, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * Every start repeats the request before registering, so coming back to the fragment refreshes
     * both columns.
     */
    @Override
    public void onStart() {
        super.onStart();

        //写入获得ip命令
        GlobalVariable.getInstance().WriteBleData(RequestJson.getIp_16Json());
        //绑定读取特征
        GlobalVariable.getInstance().bindNotify(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, so they are no longer updated once notifications
        // are unbound on the next line.
        unbinder.unbind();
        //解绑特征
        GlobalVariable.getInstance().unBindNotify(this);
    }


    public List<NetDateBean.NetInfo> getNetInfos() {
        return netInfos;
    }

    /**
     * 设置ip显示
     */
    public void setIpInfo() {
        // Fewer than two entries leaves the views as they were, and entries past the second are
        // ignored. Each value is upper-cased, so a null field throws partway through, and onNotify
        // catches it.
        if (netInfos != null&&netInfos.size()>=2) {
            tvNetName.setText(netInfos.get(0).getNetcard_name().toUpperCase());
            tvIp.setText(netInfos.get(0).getIp().toUpperCase());
            tvIpV6.setText(netInfos.get(0).getIp6().toUpperCase());
            tvIpV6prefix.setText(netInfos.get(0).getIp6_pre_len().toUpperCase());
            tvNetmask.setText(netInfos.get(0).getNetmask().toUpperCase());
            tvGateway.setText(netInfos.get(0).getGateway().toUpperCase());
            tvDns1.setText(netInfos.get(0).getDns1().toUpperCase());
            tvDns2.setText(netInfos.get(0).getDns2().toUpperCase());
            tvMTU.setText(netInfos.get(0).getMtu().toUpperCase());
            tvMac.setText(netInfos.get(0).getMac().toUpperCase());

            // Same ten fields for the second interface, written into the views with the 2 suffix.
            tvNetName2.setText(netInfos.get(1).getNetcard_name().toUpperCase());
            tvIp2.setText(netInfos.get(1).getIp().toUpperCase());
            tvIpV62.setText(netInfos.get(1).getIp6().toUpperCase());
            tvIpV6prefix2.setText(netInfos.get(1).getIp6_pre_len().toUpperCase());
            tvNetmask2.setText(netInfos.get(1).getNetmask().toUpperCase());
            tvGateway2.setText(netInfos.get(1).getGateway().toUpperCase());
            tvDns12.setText(netInfos.get(1).getDns1().toUpperCase());
            tvDns22.setText(netInfos.get(1).getDns2().toUpperCase());
            tvMTU2.setText(netInfos.get(1).getMtu().toUpperCase());
            tvMac2.setText(netInfos.get(1).getMac().toUpperCase());
        }
    }


    @Override
    public void onResponse(int code) {

    }

    @Override
    public void onNotify(UUID serviceUuid, UUID characteristicUuid, byte[] data) {

        // Example: a reply split into two chunks fails to parse after the first and is kept, then
        // parses once the second chunk is appended.
        receiveJson.append(new String(data));
        try {
            Gson gson = new Gson();
            Log.e("onNotify", receiveJson.toString());
            Map<String, List<NetDateBean.NetInfo>> netInfoStatus = gson.fromJson(receiveJson.toString(), new TypeToken<Map<String, List<NetDateBean.NetInfo>>>() {
            }.getType());
            // The reply is whole: the next one, after a restart, starts a fresh buffer.
            receiveJson.setLength(0);
            // Example: a reply whose status holds two entries fills both columns, while one with a
            // single entry is stored but leaves the views unchanged.
            netInfos = netInfoStatus.get("status");
            setIpInfo();
        } catch (Exception e) {
            // Partial JSON lands here, and the buffer is kept for the next chunk.
            e.printStackTrace();
        }
        // Logs only the latest chunk, while the log above shows the whole buffer.
        Log.e("notify", new String(data));
    }
}
