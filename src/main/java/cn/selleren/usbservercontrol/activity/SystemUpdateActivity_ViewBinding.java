/*
 * Binds the update screen's views to the activity's fields and sends clicks on the back, open-file
 * and save views to the activity's onViewClicked. The constructor looks up each view by id and
 * throws if a view is missing or has the wrong type. unbind clears the fields and click listeners
 * once; a second call throws. The one-argument constructor searches from the window's decor view,
 * so the activity's content view must already be set.
 */
package cn.selleren.usbservercontrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

public class SystemUpdateActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled; unbind sets it to null, which also marks the bindings
     * as cleared.
     */
    private SystemUpdateActivity target;

    /**
     * Views that received click listeners are kept here so unbind can detach those listeners after
     * the activity's fields are nulled.
     */
    private View view7f080066;
    private View view7f08006e;
    private View view7f080027;

    public SystemUpdateActivity_ViewBinding(SystemUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SystemUpdateActivity_ViewBinding(final SystemUpdateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        view7f080066 = view;
        // The debouncing listener passes a click on to doClick and filters out repeats that arrive
        // in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same onViewClicked, which must tell the views apart
                // by their id.
                target.onViewClicked(v);
            }
        });
        // Views that need no listener are looked up and cast in one step, with no stored
        // reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btTitleOperate = Utils.findRequiredViewAsType(source, R.id.bt_title_operate, "field 'btTitleOperate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_openFile, "field 'ibOpenFile' and method 'onViewClicked'");
        target.ibOpenFile = Utils.castView(view, R.id.ib_openFile, "field 'ibOpenFile'", ImageButton.class);
        view7f08006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tvFileName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        view7f080027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SystemUpdateActivity target = this.target;
        // This guard makes unbind single-use: a second call throws instead of touching views that
        // are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.btTitleOperate = null;
        target.ibOpenFile = null;
        target.tvFileName = null;
        target.btSave = null;

        // Listeners are removed from the kept views so those views no longer refer to the
        // activity.
        view7f080066.setOnClickListener(null);
        view7f080066 = null;
        view7f08006e.setOnClickListener(null);
        view7f08006e = null;
        view7f080027.setOnClickListener(null);
        view7f080027 = null;
    }
}
