/*
 * Shows a screen with back, shut-down and restart buttons. The shut-down and restart buttons each
 * open a confirmation dialog whose OK button sends a request built by RequestJson to the device
 * through GlobalVariable's WriteBleData and then closes the dialog. No reply from the device is
 * read here, and the screen does not change after a command is sent. The view fields are filled by
 * ButterKnife.bind in onCreate, and onViewClicked then routes each click by view id.
 */
package cn.selleren.usbservercontrol.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.anim.ButtonAnimation;
import cn.selleren.usbservercontrol.base.GlobalVariable;
import cn.selleren.usbservercontrol.bean.json.RequestJson;

public class RestartActivity extends AppCompatActivity {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_title_operate)
    TextView btTitleOperate;
    @BindView(R.id.ib_shut)
    ImageButton ibShut;
    @BindView(R.id.ib_restart)
    ImageButton ibRestart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before setContentView, which is when window features
        // have to be set; the screen's title text goes into tv_title instead.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restart);
        // Binding has to follow setContentView so the ids resolve in the inflated layout; the
        // @BindView fields stay null until this call.
        ButterKnife.bind(this);
        tvTitle.setText("关机/重启系统");
        // GONE hides the title bar's operate button and also frees its space in the layout.
        btTitleOperate.setVisibility(View.GONE);
    }

    @OnClick({R.id.ib_back, R.id.ib_shut, R.id.ib_restart})
    public void onViewClicked(View v) {
        // All three routed ids are ImageButtons, so every click here plays the scale animation
        // before its action runs.
        if (v instanceof ImageButton) {
            //点击动画
            v.startAnimation(ButtonAnimation.getScale());
        }
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_shut:
                shutDown();
                break;
            case R.id.ib_restart:
                restart();
                break;
        }
    }

    /**
     * 关闭设备
     */
    public void shutDown() {
        // The dialog uses the dialog_message layout as a custom view, so the OK and cancel buttons
        // are looked up in that inflated view, not in the activity; each listener captures the
        // final dialog so it can dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(RestartActivity.this,R.style.MyDialog);
        View view = View.inflate(this, R.layout.dialog_message, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        Button btn_Yes = view.findViewById(R.id.bt_ok);
        btn_Yes.startAnimation(ButtonAnimation.getScale());
        btn_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shut-down request is sent and the dialog is dismissed at once, without
                // waiting for the device to acknowledge.
                GlobalVariable.getInstance().WriteBleData(RequestJson.getShutDown());
                dialog.dismiss();
            }
        });
        Button btn_No = view.findViewById(R.id.bt_cancel);
        btn_No.startAnimation(ButtonAnimation.getScale());
        btn_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvMessage = view.findViewById(R.id.message);
        tvMessage.setText("确定要关闭设备吗？");
        // Taps outside the dialog do not close it, so a stray tap cannot dismiss the confirmation.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 重启系统
     */
    public void restart() {
        // This builds the same dialog as shutDown and differs only in the request sent and the
        // message text, so edits to one dialog usually need repeating in the other.
        AlertDialog.Builder builder = new AlertDialog.Builder(RestartActivity.this,R.style.MyDialog);
        View view = View.inflate(this, R.layout.dialog_message, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        Button btn_Yes = view.findViewById(R.id.bt_ok);
        btn_Yes.startAnimation(ButtonAnimation.getScale());
        btn_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The restart request is sent and the dialog is dismissed without waiting for any
                // reply.
                GlobalVariable.getInstance().WriteBleData(RequestJson.getRestart());
                dialog.dismiss();
            }
        });
        Button btn_No = view.findViewById(R.id.bt_cancel);
        btn_No.startAnimation(ButtonAnimation.getScale());
        btn_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvMessage = view.findViewById(R.id.message);
        tvMessage.setText("确定要重启设备吗？");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
