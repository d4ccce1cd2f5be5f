/*
 * Shows the version-update screen with its title set and the title bar's operate button hidden; of
 * the bound views, only the back button has a click handler, and it closes the screen.
 */
package cn.selleren.usbservercontrol.activity;

import android.os.Bundle;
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

public class SystemUpdateActivity extends AppCompatActivity{

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_title_operate)
    TextView btTitleOperate;
    @BindView(R.id.tv_fileName)
    TextView tvFileName;
    @BindView(R.id.ib_openFile)
    ImageButton ibOpenFile;
    @BindView(R.id.bt_save)
    Button btSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, which is when window features have to be set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_update);
        ButterKnife.bind(this);

        tvTitle.setText("版本更新");
        btTitleOperate.setVisibility(View.GONE);
    }

    @OnClick({R.id.ib_back})
    public void onViewClicked(View v){
        switch (v.getId()){
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
