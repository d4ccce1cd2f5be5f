/*
 * Opens configuration screens from a grid of paired layouts and image buttons. Every tap is gated
 * first on Bluetooth having been configured, then on a live connection. Four of the pairs are also
 * gated on a login check. ButterKnife binds the views in onCreateView and routes all twelve click
 * ids to onViewClicked, and the Unbinder kept there is released in onDestroyView. The host
 * Activity captured in onAttach serves as the Context for toasts, intents and the application
 * lookup.
 */
package cn.selleren.usbservercontrol.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.activity.AdvancedConfigActivity;
import cn.selleren.usbservercontrol.activity.BluetoothListActivity;
import cn.selleren.usbservercontrol.activity.DevicesActivity;
import cn.selleren.usbservercontrol.activity.NetConfigActivity;
import cn.selleren.usbservercontrol.activity.SystemConfigActivity;
import cn.selleren.usbservercontrol.activity.VpnConfigActivity;
import cn.selleren.usbservercontrol.anim.ButtonAnimation;
import cn.selleren.usbservercontrol.base.GlobalVariable;
import cn.selleren.usbservercontrol.base.UsbServerApplication;

import net.steamcrafted.loadtoast.LoadToast;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Returned by ButterKnife.bind in onCreateView; unbinding it clears lvWlpz and removes all
     * twelve click listeners, and a second unbind throws.
     */
    Unbinder unbinder;
    @BindView(R.id.lv_wlpz)
    LinearLayout lvWlpz;
    private Activity mActivity = null;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; any other Context throws
        // ClassCastException here, and mActivity stays null until this runs.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        //绑定控件
        unbinder = ButterKnife.bind(this, view);
        //初始化
        init();



        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the bind in onCreateView, so it must run exactly once per created view.
        unbinder.unbind();
    }

    private void init() {

    }

    /**
     * Empty: taps reach onViewClicked through the ButterKnife listeners, and nothing in the shown
     * code registers this object as a listener.
     */
    @Override
    public void onClick(View view) {

    }



    /**
     * Each screen has a layout and an image button with the same effect, so the ids come in pairs
     * that fall through to one case in the switch below.
     */
    @OnClick({R.id.lv_wlpz, R.id.ib_wlpz, R.id.ib_sbpz, R.id.lv_sbpz, R.id.ib_gjpz, R.id.lv_gjpz, R.id.ib_xtpz, R.id.lv_xtpz, R.id.ib_Vpnpz, R.id.lv_VPNpz,R.id.ib_khdlb,R.id.lv_khdlb})
    public void onViewClicked(View view) {

        // The scale animation plays before any check, so the tap gets feedback even when it is
        // then redirected to Bluetooth setup or connection.
        if(view instanceof LinearLayout || view instanceof ImageButton){
            view.startAnimation(ButtonAnimation.getScale());
        }

        //判断蓝牙是否已经配置
        if(!GlobalVariable.isConfigBluetooth){
            // Without a configured device the tap never opens the chosen screen: it shows a long
            // toast and opens BluetoothListActivity instead.
            Toast.makeText(mActivity,"蓝牙未配置，请配置",Toast.LENGTH_LONG).show();
            //跳蓝牙
            startActivity(new Intent(mActivity, BluetoothListActivity.class));
            return;
        }

        // A new LoadToast is built on each tap but is only handed on when a connection has to be
        // started; on the connected path it is not used.
        LoadToast lt = new LoadToast(mActivity);

        lt.setText("正在连接蓝牙");
        lt.setTranslationY(400);

        //判断蓝牙连接状态
        if (BluetoothProfile.STATE_CONNECTED != GlobalVariable.getInstance().getmClient().getConnectStatus(GlobalVariable.getInstance().getBluetooth_DeviceAddress())) {
            // When the stored device address is not connected, the application starts the
            // connection with the toast and this tap ends, so the user taps again once connected.
            UsbServerApplication application = (UsbServerApplication) mActivity.getApplication();
            application.bluetoothConnect(lt);  //连接蓝牙
            return;
        }else {
            // Reached only when Bluetooth is configured and connected to the stored address.
            switch (view.getId()) {
                case R.id.lv_wlpz:
                case R.id.ib_wlpz:
                    startActivity(new Intent(mActivity, NetConfigActivity.class));
                    break;
                // Logged in, this pair does nothing; otherwise a short toast is shown. The gjpz,
                // xtpz and VPNpz pairs below follow the same login check but open their screens.
                case R.id.lv_khdlb:
                case R.id.ib_khdlb:
                    //判断是否授权
                    if (GlobalVariable.getInstance().IsLogined()) {
                        // 已授权时暂无操作
                    } else {
                        Toast.makeText(mActivity, "该功能需要授权，请联系客服", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Along with the wlpz pair, this is one of only two pairs that open without the
                // login check.
                case R.id.lv_sbpz:
                case R.id.ib_sbpz:
                    startActivity(new Intent(mActivity, DevicesActivity.class));
                    break;
                case R.id.lv_gjpz:
                case R.id.ib_gjpz:
                    //判断是否授权
                    if (GlobalVariable.getInstance().IsLogined()) {

                        startActivity(new Intent(mActivity, AdvancedConfigActivity.class));
                    } else {
                        Toast.makeText(mActivity, "该功能需要授权，请联系客服", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.lv_xtpz:
                case R.id.ib_xtpz:
                    //判断是否授权
                    if (GlobalVariable.getInstance().IsLogined()) {

                        startActivity(new Intent(mActivity, SystemConfigActivity.class));
                    } else {
                        Toast.makeText(mActivity, "该功能需要授权，请联系客服", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.lv_VPNpz:
                case R.id.ib_Vpnpz:
                    //判断是否授权
                    if (GlobalVariable.getInstance().IsLogined()) {

                        startActivity(new Intent(mActivity, VpnConfigActivity.class));
                    } else {
                        Toast.makeText(mActivity, "该功能需要授权，请联系客服", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Only the twelve ids in the OnClick annotation reach this method, and each has
                // its own case, so default is not hit by the bound views.
                default:
                    break;
            }
        }
    }
}
