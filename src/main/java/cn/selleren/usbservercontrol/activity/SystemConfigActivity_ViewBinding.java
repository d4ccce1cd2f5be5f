/*
 * Binds SystemConfigActivity's views by id from a source view into the activity's fields and
 * attaches click listeners to the back and save buttons, both of which call onViewClicked. The
 * switches, text fields and spinner are only looked up and cast. The two clicked views are kept
 * here so that unbind can detach their listeners; unbind then nulls every bound field and throws
 * if it is called twice.
 */
package cn.selleren.usbservercontrol.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

public class SystemConfigActivity_ViewBinding implements Unbinder {
  private SystemConfigActivity target;

  private View ibBackView;
  private View btSaveView;

  @UiThread
  public SystemConfigActivity_ViewBinding(SystemConfigActivity target) {
    // The window's decor view is used as the search root, so any id in the content tree can be
    // reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemConfigActivity_ViewBinding(final SystemConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description text if the id is absent, so a layout missing a
    // bound view fails at bind time.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btTitleOperate = Utils.findRequiredViewAsType(source, R.id.bt_title_operate, "field 'btTitleOperate'", TextView.class);
    // The switches, text fields and spinner get no listeners; the activity writes them after a
    // read and reads them on save.
    target.swShare = Utils.findRequiredViewAsType(source, R.id.sw_share, "field 'swShare'", Switch.class);
    target.swConnect = Utils.findRequiredViewAsType(source, R.id.sw_connect, "field 'swConnect'", Switch.class);
    target.swLog = Utils.findRequiredViewAsType(source, R.id.sw_log, "field 'swLog'", Switch.class);
    target.etPort = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'etPort'", EditText.class);
    target.etLog = Utils.findRequiredViewAsType(source, R.id.et_log, "field 'etLog'", EditText.class);
    target.spLogLevel = Utils.findRequiredViewAsType(source, R.id.sp_log_level, "field 'spLogLevel'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on save does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw at the check above.
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.btTitleOperate = null;
    target.swShare = null;
    target.swConnect = null;
    target.swLog = null;
    target.etPort = null;
    target.etLog = null;
    target.spLogLevel = null;
    target.btSave = null;

    // The listeners are detached so that the views stop calling back into the unbound activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
