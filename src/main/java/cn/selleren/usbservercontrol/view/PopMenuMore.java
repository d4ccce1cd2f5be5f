package cn.selleren.usbservercontrol.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu shown below an anchor: one row of dark text on white per item. A tap on a row
 * closes the menu, then calls the listener with that item.
 */
public class PopMenuMore {
    private Context mContext;
    private PopupWindow popupWindow;
    private LinearLayout content;
    private List<PopMenuMoreItem> items = new ArrayList<>();
    private OnItemSelectedListener listener;

    public PopMenuMore(Context context) {
        mContext = context;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside or the back key close the menu.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Appends the items after those already added, one row each.
     */
    public void addItems(List<PopMenuMoreItem> newItems) {
        int padding = dp(12);
        for (final PopMenuMoreItem item : newItems) {
            final int position = items.size();
            items.add(item);
            TextView row = new TextView(mContext);
            row.setText(item.text);
            row.setTextColor(Color.parseColor("#333333"));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setPadding(dp(24), padding, dp(24), padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.selected(v, item, position);
                    }
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    public interface OnItemSelectedListener {
        void selected(View view, PopMenuMoreItem item, int position);
    }
}
