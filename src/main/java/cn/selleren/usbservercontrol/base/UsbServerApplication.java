/*
 * Application entry that creates the shared BLE client, then restores the saved device address
 * from the private "Config" preferences into GlobalVariable. saveConfig persists a new address and
 * marks Bluetooth as configured. bluetoothConnect connects to the address GlobalVariable holds
 * while driving a LoadToast spinner.
 */
package cn.selleren.usbservercontrol.base;

import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;

import net.steamcrafted.loadtoast.LoadToast;

public class UsbServerApplication extends Application {
    private SharedPreferences sp=null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before init and any connect call, since the client is created here.
        GlobalVariable.getInstance().init(this);
        init();
    }
    public void init() {
        sp=getSharedPreferences("Config", MODE_PRIVATE);
        String address = sp.getString("BluetootoAddress", "");
        // With no saved address, a toast reports that Bluetooth is not configured and
        // isConfigBluetooth keeps its prior value.
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "蓝牙未配置", Toast.LENGTH_SHORT).show();
            return;
        } else {
            GlobalVariable.getInstance().setBluetooth_DeviceAddress(address);
        }
        GlobalVariable.isConfigBluetooth=true;
    }
    public void saveConfig(String bluetoothAddress){
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("BluetootoAddress",bluetoothAddress);
        // commit writes synchronously; GlobalVariable's address is not changed here but is read
        // from this key on the next init.
        editor.commit();
        GlobalVariable.isConfigBluetooth=true;
    }

    public void bluetoothConnect(final LoadToast loadToast){
        // The spinner is shown before connecting and is ended by success or error in the callback.
        loadToast.show();
        GlobalVariable.getInstance().getmClient().connect(GlobalVariable.getInstance().getBluetooth_DeviceAddress(), new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {

                // REQUEST_SUCCESS counts as success and any other code as failure.
                if(code == REQUEST_SUCCESS){
                    Toast.makeText(UsbServerApplication.this,"蓝牙连接成功",Toast.LENGTH_SHORT).show();
                    loadToast.success();
                }else{
                    Toast.makeText(UsbServerApplication.this,"蓝牙连接失败",Toast.LENGTH_SHORT).show();
                    loadToast.error();
                }
            }
        });
    }
}
