/*
 * Binds SNMPUpdateActivity's views by id from a source view into the activity's fields and
 * attaches click listeners to the back and save buttons, both of which call onViewClicked. The
 * clicked views are kept here so that unbind can remove their listeners; unbind also nulls every
 * bound field and throws if it is called a second time.
 */
package cn.selleren.usbservercontrol.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

public class SNMPUpdateActivity_ViewBinding implements Unbinder {
  private SNMPUpdateActivity target;

  private View ibBackView;
  private View btSaveView;

  @UiThread
  public SNMPUpdateActivity_ViewBinding(SNMPUpdateActivity target) {
    // The window's decor view is used as the lookup root, so any id in the content tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SNMPUpdateActivity_ViewBinding(final SNMPUpdateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, and the message names the field and the method that need
    // it.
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
    // The three edit fields are read by the save handler and written by the read handler, so all
    // three have to exist in the layout.
    target.etTag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'etTag'", EditText.class);
    target.etPeople = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'etPeople'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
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
    SNMPUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.btTitleOperate = null;
    target.etTag = null;
    target.etPeople = null;
    target.etAddress = null;
    target.btSave = null;

    // Removing the listeners stops the views from calling into the unbound activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
