/*
 * Wires RestartActivity's views by looking up each bound id under a source view, storing the
 * result in the activity's package-visible fields, and attaching click listeners to the back, shut
 * and restart buttons that all call onViewClicked. The clicked views are also kept in this object
 * so that unbind can detach their listeners. unbind nulls every field it set, and a second call
 * throws.
 */
package cn.selleren.usbservercontrol.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

public class RestartActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; a null value is how a repeat unbind is detected.
     */
    private RestartActivity target;

    private View ibBackView;
    private View ibShutView;
    private View ibRestartView;

    @UiThread
    public RestartActivity_ViewBinding(RestartActivity target) {
        // With only the activity given, the window's decor view is the search root, so any id in
        // the whole content tree can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RestartActivity_ViewBinding(final RestartActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is missing, so a layout
        // without ib_back fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not
        // reach onViewClicked twice and open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without handlers are found and cast in a single step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btTitleOperate = Utils.findRequiredViewAsType(source, R.id.bt_title_operate, "field 'btTitleOperate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_shut, "field 'ibShut' and method 'onViewClicked'");
        target.ibShut = Utils.castView(view, R.id.ib_shut, "field 'ibShut'", ImageButton.class);
        ibShutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_restart, "field 'ibRestart' and method 'onViewClicked'");
        target.ibRestart = Utils.castView(view, R.id.ib_restart, "field 'ibRestart'", ImageButton.class);
        ibRestartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RestartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind hit the check above and
        // throw.
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.btTitleOperate = null;
        target.ibShut = null;
        target.ibRestart = null;

        // The listeners are removed so the views no longer call back into the activity.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        ibShutView.setOnClickListener(null);
        ibShutView = null;
        ibRestartView.setOnClickListener(null);
        ibRestartView = null;
    }
}
