/*
 * Feeds a ListView-style widget with rows of Bluetooth device name, address and signal strength,
 * one row per entry of a caller-owned list. getView inflates the row layout only when no recycled
 * view is given, caches its three text views in a ViewHolder tag, then fills them from the
 * BluetoothDeviceInfo at that position. The list is held by reference, not copied, so callers
 * change it and then notify the adapter.
 */
package cn.selleren.usbservercontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selleren.usbservercontrol.R;

import java.util.List;

public class BluetoothListAdapter extends BaseAdapter {
    private List<BluetoothDeviceInfo> deviceInfos;
    private Context mContext;
    public BluetoothListAdapter(Context context, List<BluetoothDeviceInfo> data){
        deviceInfos=data;
        mContext=context;
    }
    @Override
    public int getCount() {
        // A null list yields zero rows rather than an exception.
        return deviceInfos == null ? 0 : deviceInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return deviceInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The reuse path skips inflation and view lookups; the holder stored in the tag when the
        // view was created supplies the cached views.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bluetooth_item, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_Value = convertView.findViewById(R.id.tv_value);
            holder.tv_RSSI=convertView.findViewById(R.id.tv_RSSI);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BluetoothDeviceInfo info = deviceInfos.get(position);

        if (info != null ) {
            holder.tv_name.setText(info.getDeviceName());
            holder.tv_Value.setText(info.getDeviceAddress());
            holder.tv_RSSI.setText(info.getRssi());
        }

        return convertView;
    }
    private static class ViewHolder {
        TextView tv_name;
        TextView tv_Value;
        TextView tv_RSSI;
    }
    public static class BluetoothDeviceInfo {
        private String deviceName;
        private String deviceAddress;
        /**
         * Kept as text so that setText receives a CharSequence; an int would select the
         * resource-id overload instead.
         */
        private String rssi;

        public BluetoothDeviceInfo(String deviceName, String deviceAddress,String Rssi) {
           this.deviceName=deviceName;
            this.deviceAddress=deviceAddress;
            rssi=Rssi;
        }

        public String getRssi() {
            return rssi;
        }

        public void setRssi(String rssi) {
            this.rssi = rssi;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceAddress() {
            return deviceAddress;
        }

        public void setDeviceAddress(String deviceAddress) {
            this.deviceAddress = deviceAddress;
        }
    }
}
