/*
 * Supplies grid cells, one per DeviceInfo, each showing a status image and the cell's 1-based
 * number. Cells are inflated once, sized and centered, and their image and text views are cached
 * in a ViewHolder tag for reuse. Each getView call then repaints the image from that entry's
 * status.
 */
package cn.selleren.usbservercontrol.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.bean.DeviceInfo;

import java.util.List;

public class DeviceGridViewAdapter extends BaseAdapter {
    private Context mContext=null;
    private List<DeviceInfo> deviceInfos=null;
    public DeviceGridViewAdapter(Context context,List<DeviceInfo> deviceInfos) {
        this.mContext=context;
        this.deviceInfos=deviceInfos;
    }
    @Override
    public int getCount() {
        // Assumes the constructor was given a non-null list.
        return deviceInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return deviceInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        if (view==null){
            view=View.inflate(mContext, R.layout.grid_item,null);
            // Layout params are set only on fresh inflation; recycled cells keep the ones they
            // already have.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity= Gravity.CENTER;
            view.setLayoutParams(layoutParams);
            viewHolder=new ViewHolder();
            viewHolder.ib_device=view.findViewById(R.id.ib_device);
            viewHolder.tv_num=view.findViewById(R.id.tv_num);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }
        // A null or empty status picks a02 and anything else picks a01; the background is set on
        // every call because a recycled cell still carries the previous entry's image.
        if (TextUtils.isEmpty(deviceInfos.get(i).getStatus())) {
            viewHolder.ib_device.setBackground(this.mContext.getResources().getDrawable(R.drawable.a02));
        }else {
            viewHolder.ib_device.setBackground(this.mContext.getResources().getDrawable(R.drawable.a01));
        }
        // Position 0 shows "1" and position 4 shows "5".
        viewHolder.tv_num.setText(i+1+"");
        return view;
    }
    protected class ViewHolder
    {
        public ImageView ib_device;
        public TextView tv_num;
    }


}
