/*
 * Checks that MessageDialog passes OK and Cancel clicks to the listeners set on it, with the
 * positive and negative button codes and the dialog itself as the interface. Each listener records
 * one string, so the list shows which listener ran, in what order and with what arguments.
 */
package cn.selleren.usbservercontrol.dialog;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.MainActivity;
import cn.selleren.usbservercontrol.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MessageDialogTest extends AppTest {
    @Test
    public void okAndCancelReachTheirListeners() {
        List<String> calls = new ArrayList<>();
        // A started activity supplies the context the dialog needs to show.
        MessageDialog dialog = new MessageDialog(start(MainActivity.class), R.style.MyDialog);
        dialog.setOkClickListener((d, which) -> calls.add("ok " + which + " " + (d == dialog)));
        dialog.setCancelClickListener((d, which) -> calls.add("cancel " + which + " " + (d == dialog)));
        dialog.show();

        click(dialog.findViewById(R.id.bt_ok));
        click(dialog.findViewById(R.id.bt_cancel));
        assertEquals(List.of("ok " + DialogInterface.BUTTON_POSITIVE + " true",
                "cancel " + DialogInterface.BUTTON_NEGATIVE + " true"), calls);
    }
}
