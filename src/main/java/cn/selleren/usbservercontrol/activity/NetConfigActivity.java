/*
 * Shows a device's network settings and lets the user edit them, choosing between a single-card
 * and a two-card layout by the CHANNEL value in the app's manifest meta-data. onCreate places the
 * matching info fragment in the container. The title button then either opens an edit fragment
 * filled from that info fragment or, when its text reads "保存", asks the open edit fragment to save
 * through OnSaveListener. Edit fragments are added on top of the info fragment and pushed on the
 * back stack, so back removes them and onBackPressed restores the title button.
 */
package cn.selleren.usbservercontrol.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.bean.NetDateBean;
import cn.selleren.usbservercontrol.bean.RouterInfo;
import cn.selleren.usbservercontrol.fragment.NetConfigInfoFragment;
import cn.selleren.usbservercontrol.fragment.NetConfigInfoFragment16;
import cn.selleren.usbservercontrol.fragment.NetConfigUpdateFragment;
import cn.selleren.usbservercontrol.fragment.NetConfigUpdateFragment16;
import cn.selleren.usbservercontrol.listener.OnSaveListener;

import java.util.List;

/**
 * 网络配置
 */
public class NetConfigActivity extends AppCompatActivity {

    @BindView(R.id.bt_title_operate)
    TextView btTitleOperate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.container)
    FrameLayout container;
    private NetConfigInfoFragment netConfig;
    private NetConfigInfoFragment16 netConfig16;

    /**
     * Filled in onCreate with the app's meta-data; the title-button handler reads CHANNEL from it
     * again.
     */
    private ApplicationInfo appInfo = null;

    /**
     * Set only by Update, to the single-card edit fragment; the two-card flow never assigns it.
     */
    private OnSaveListener saveListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, since window features must be set
        // before any content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_config);
        ButterKnife.bind(this);

        tvTitle.setText("网络配置");
        try {
            appInfo =  this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            // CHANNEL picks the single-card or dual-card info fragment, and both use the tag
            // "netConfig". Any other value adds no fragment. After a recreation the fragment
            // manager has restored it, and that one is kept.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("netConfig");
            // The case labels must match the manifest's CHANNEL values exactly; the click handler
            // below switches on the same two values.
            switch (appInfo.metaData.getString("CHANNEL")){
                case "standard":
                    netConfig = (NetConfigInfoFragment) restored;
                    if (netConfig == null) {
                        netConfig = new NetConfigInfoFragment();
                        getSupportFragmentManager().beginTransaction().add(R.id.container,netConfig,"netConfig").commit();
                    }
                    break;
                case "standard_16_double":
                    //16
                    netConfig16 = (NetConfigInfoFragment16) restored;
                    if (netConfig16 == null) {
                        netConfig16 = new NetConfigInfoFragment16();
                        getSupportFragmentManager().beginTransaction().add(R.id.container,netConfig16,"netConfig").commit();
                    }
                    break;
                default:
                    break;

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.bt_title_operate, R.id.ib_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_title_operate:
                // The button text doubles as the mode flag. It reads "保存" only after Update opened
                // the single-card editor; any other text means the info screen is showing, and a
                // click opens an editor.
                if (btTitleOperate.getText().equals("保存"))
                {
                    if(saveListener!=null)
                    {
                        saveListener.save();
                    }
                }else
                {
                    switch (appInfo.metaData.getString("CHANNEL"))
                    {
                        case "standard":
                            Update();
                            break;
                        case "standard_16_double":
                            //16
                            Update16();
                            break;
                        default:
                            break;

                    }


                }
                break;
            case R.id.ib_back:
                // onBackPressed shows the title button again, which Update16 hides, and pops back
                // to the info screen.
                onBackPressed();

                break;
        }
    }

    /**
     * Back, from the title bar or the system, leaves an edit screen: the title button shows again
     * and reads "编辑", so the next click opens the edit screen instead of saving.
     */
    @Override
    public void onBackPressed() {
        btTitleOperate.setVisibility(View.VISIBLE);
        btTitleOperate.setText("编辑");
        super.onBackPressed();
    }

    /**
     * Builds the single-card edit fragment's arguments from what the info fragment has loaded,
     * adds the editor over the info fragment on the back stack, and switches the title button to
     * "保存". It reads netConfig, which onCreate sets only for the "standard" channel.
     */
    public void Update() {
        NetConfigUpdateFragment netConfigUpdateFragment = new NetConfigUpdateFragment();
        saveListener = netConfigUpdateFragment;
        Bundle arguments = new Bundle();

        // Plain network info and router info come through different getters. The router branch
        // fixes the card name to "Wan1" and also passes Mtu and bw.
        if (!netConfig.getIsRouter()) {
            NetDateBean.NetInfo netInfo = netConfig.getNetInfo();
            if (netInfo == null) {
                // Returning here leaves the title text unchanged, so the next click tries again.
                Toast.makeText(NetConfigActivity.this, "未能获得网络配置信息", Toast.LENGTH_LONG).show();
                return;
            }
            arguments.putString("netcard_name", netInfo.getNetcard_name());
            arguments.putString("ip", netInfo.getIp());
            arguments.putString("netmask", netInfo.getNetmask());
            arguments.putString("gateway", netInfo.getGateway());
            arguments.putString("dns1", netInfo.getDns1());
            arguments.putString("dns2", netInfo.getDns2());
        } else {
            RouterInfo routerInfo = netConfig.getRouter();
            if (routerInfo == null) {
                Toast.makeText(NetConfigActivity.this, "未能获得网络配置信息", Toast.LENGTH_LONG).show();
                return;
            }
            arguments.putString("netcard_name", "Wan1");
            arguments.putString("ip", routerInfo.getIp());
            arguments.putString("netmask", routerInfo.getMask());
            arguments.putString("gateway", routerInfo.getGate());
            arguments.putString("dns1", routerInfo.getDs1());
            arguments.putString("dns2", routerInfo.getDs2());
            arguments.putString("Mtu", routerInfo.getMtu());
            arguments.putString("bw", routerInfo.getBw());
        }

        netConfigUpdateFragment.setArguments(arguments);
        // The "updateConfig" tag and back-stack entry let back pop this editor and reveal the info
        // fragment, which stays in the container beneath it.
        getSupportFragmentManager().beginTransaction().add(R.id.container, netConfigUpdateFragment, "updateConfig").addToBackStack("updateConfig").commit();
        btTitleOperate.setText("保存");
    }


    /**
     * Builds the two-card editor from the first two entries of the info fragment's list, so the
     * list needs at least two entries; the DNS values come from the first entry only. The title
     * button is hidden rather than relabelled, so this flow has no title-button save step, and
     * onBackPressed makes the button visible again.
     */
    public void Update16() {
        List<NetDateBean.NetInfo> netInfos = netConfig16.getNetInfos();
        if (netInfos==null)
        {
            Toast.makeText(NetConfigActivity.this,"未能获得网络配置信息",Toast.LENGTH_LONG).show();
            return;
        }
        NetConfigUpdateFragment16 netConfigUpdateFragment = new NetConfigUpdateFragment16();
        Bundle arguments = new Bundle();
        arguments.putString("netcard_name", netInfos.get(0).getNetcard_name());
        arguments.putString("ip", netInfos.get(0).getIp());
        arguments.putString("netmask", netInfos.get(0).getNetmask());
        arguments.putString("gateway", netInfos.get(0).getGateway());

        // Keys with the suffix 2 carry the second card's values.
        arguments.putString("netcard_name2",netInfos.get(1).getNetcard_name());
        arguments.putString("ip2", netInfos.get(1).getIp());
        arguments.putString("netmask2", netInfos.get(1).getNetmask());
        arguments.putString("gateway2", netInfos.get(1).getGateway());

        arguments.putString("dns1", netInfos.get(0).getDns1());
        arguments.putString("dns2", netInfos.get(0).getDns2());


        netConfigUpdateFragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().add(R.id.container, netConfigUpdateFragment, "updateConfig").addToBackStack("updateConfig").commit();
        btTitleOperate.setVisibility(View.GONE);
    }
}
