/*
 * Shows a confirm-or-cancel dialog whose two buttons forward taps to DialogInterface listeners
 * supplied by the caller. onCreate inflates the layout, lets ButterKnife fill the three view
 * fields through MessageDialog_ViewBinding, and then wires the buttons. A tap never dismisses the
 * dialog by itself; closing it is left to the listeners.
 */
package cn.selleren.usbservercontrol.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.selleren.usbservercontrol.R;

public class MessageDialog extends Dialog {
    TextView message;
    Button btOk;
    Button btCancel;

    /**
     * Both listeners must be set before a button is tapped, because the click handlers call them
     * without a null check.
     */
    private DialogInterface.OnClickListener okClickListener;
    private DialogInterface.OnClickListener cancelClickListener;

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public void setOkClickListener(DialogInterface.OnClickListener listener) {
        this.okClickListener = listener;
    }

    public void setCancelClickListener(DialogInterface.OnClickListener listener) {
        this.cancelClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, since the lookup searches the window's decor
        // view, and binding must come before init, which uses btCancel and btOk.
        setContentView(R.layout.dialog_message);
        ButterKnife.bind(this);
        // Only taps outside the dialog are blocked; the back key can still cancel it, and that
        // path never reaches cancelClickListener.
        setCanceledOnTouchOutside(false);

        init();
    }

    private void init() {
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BUTTON_NEGATIVE and BUTTON_POSITIVE let a single listener shared by both buttons
                // tell which one fired.
                cancelClickListener.onClick(MessageDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
        });

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okClickListener.onClick(MessageDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

}
