/*
 * Holds app-wide Bluetooth and login state in one lazily created instance: the BLE client, the
 * target device address and name, and the current LoginInfo. init must run before any write,
 * notify or connect, because the client is null until then. Outgoing strings are framed by first
 * writing a small JSON header carrying the byte length, pausing, then writing the payload in
 * 20-byte chunks to one fixed service/characteristic pair. bindNotify and unBindNotify subscribe
 * to that same characteristic for replies.
 */
package cn.selleren.usbservercontrol.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.selleren.usbservercontrol.bean.LoginInfo;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;

import java.util.UUID;

public class GlobalVariable {
    private static GlobalVariable instance;
    public static final UUID CHARACTERISTIC_UUID=UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID SERVICE_UUID=UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static boolean isConfigBluetooth=false;
    private UUID charaID=null;
    private String bluetooth_DeviceName="HC-08";
    private String bluetooth_DeviceAddress="";
    private BluetoothClient mClient = null;
    private LoginInfo loginInfo=null;
    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static GlobalVariable getInstance() {
        if (instance == null) {
            instance = new GlobalVariable();
        }
        return instance;
    }
    public void init(Context context){
        mClient = new BluetoothClient(context);
    }
    public String getBluetooth_DeviceAddress() {
        return bluetooth_DeviceAddress;
    }

    public void setBluetooth_DeviceAddress(String bluetooth_DeviceAddress) {
        this.bluetooth_DeviceAddress = bluetooth_DeviceAddress;
    }

    public BluetoothClient getmClient(){
        return mClient;
    }

    public String getBluetooth_DeviceName(){
        return bluetooth_DeviceName;
    }

    /**
     * True only when a LoginInfo is set and its session id, session name and token are all
     * non-empty.
     */
    public boolean IsLogined(){
        if (loginInfo==null||TextUtils.isEmpty(loginInfo.getSessid())||TextUtils.isEmpty(loginInfo.getSession_name())||TextUtils.isEmpty(loginInfo.getToken())){
            return false;
        }
        return true;
    }
    public void setLogined(LoginInfo loginInfo){
        this.loginInfo=loginInfo;
    }

    public String getBluetoothData(String data){
        final byte[] paramsByte=data.getBytes();
        // The length counts encoded bytes, not characters, zero-padded to four digits: 45 bytes
        // gives "0045" and 0 bytes gives "0000"; above 9999 the field simply widens.
        final String dataLen=String.format("%04d",paramsByte.length);
        //先发送4个字节的长度标识
        String data1="{\"len\":\""+dataLen+"\"}";
        mClient.write(bluetooth_DeviceAddress, SERVICE_UUID, CHARACTERISTIC_UUID, data1.getBytes(), new BleWriteResponse() {
            @Override
            public void onResponse(int code) {

            }
        });
        try {
            // A short pause between the header and the first payload chunk, which blocks the
            // calling thread.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Splits the payload into 20-byte slices. For 45 bytes, i=0 and i=1 send 20 each, i=2 has
        // remainLen 5 and sends 5, and the loop stops at i=3 because 60 is not below 45. Empty
        // data sends only the header.
        for (int i=0;i*20<paramsByte.length;i++){
            int remainLen=paramsByte.length-i*20;
            byte[] dataBuf=new byte[20];
            if (remainLen<20){
                dataBuf=new byte[remainLen];
            }
            Log.e("getBluetoothData1",new String(paramsByte,0,paramsByte.length));
            System.arraycopy(paramsByte, i*20, dataBuf, 0, dataBuf.length );
            Log.e("getBluetoothData",new String(dataBuf,0,dataBuf.length));
            // Writes are queued without waiting for their responses, and the response codes are
            // ignored.
            mClient.write(bluetooth_DeviceAddress, SERVICE_UUID, CHARACTERISTIC_UUID, dataBuf, new BleWriteResponse() {
                @Override
                public void onResponse(int code) {

                }
            });
        }
        try {
            // Blocks the caller for three seconds after queuing the chunks, then returns an empty
            // string regardless of what the device sends back.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Uses the same length header and 20-byte framing as getBluetoothData, but returns right after
     * queuing the chunks, without the trailing wait.
     */
    public void WriteBleData(String data){
        Log.e("WriteBleData",data);
        final byte[] paramsByte=data.getBytes();
        Log.e("WriteBleData",paramsByte.length+"");
        final String dataLen=String.format("%04d",paramsByte.length);
        //先发送4个字节的长度标识
        String data1="{\"len\":\""+dataLen+"\"}";
        mClient.write(bluetooth_DeviceAddress, SERVICE_UUID, CHARACTERISTIC_UUID, data1.getBytes(), new BleWriteResponse() {
            @Override
            public void onResponse(int code) {

            }
        });
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        for (int i=0;i*20<paramsByte.length;i++){
            int remainLen=paramsByte.length-i*20;
            byte[] dataBuf=new byte[20];
            if (remainLen<20){
                dataBuf=new byte[remainLen];
            }
            System.arraycopy(paramsByte, i*20, dataBuf, 0, dataBuf.length );
            Log.e("getBluetoothData",new String(dataBuf,0,dataBuf.length));
            GlobalVariable.getInstance().getmClient().write(bluetooth_DeviceAddress, SERVICE_UUID, CHARACTERISTIC_UUID, dataBuf, new BleWriteResponse() {
                @Override
                public void onResponse(int code) {

                }
            });
        }
    }
    public void bindNotify(BleNotifyResponse mResponse){
        mClient.notify(bluetooth_DeviceAddress, SERVICE_UUID, CHARACTERISTIC_UUID, mResponse);

    }
    public void unBindNotify(BleUnnotifyResponse unnotifyResponse){
        mClient.unnotify(bluetooth_DeviceAddress, SERVICE_UUID, CHARACTERISTIC_UUID, unnotifyResponse);
    }
    public void setCharaID(UUID chara_Uuid){
        charaID=chara_Uuid;
    }
}
