package cn.selleren.usbservercontrol.anim;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Press feedback for buttons and tiles.
 */
public class ButtonAnimation {

    /**
     * Shrinks the view to 90% around its centre and back, 100 ms each way. A new animation is
     * returned on every call, so views never share one.
     */
    public static Animation getScale() {
        ScaleAnimation scale = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(100);
        scale.setRepeatMode(Animation.REVERSE);
        scale.setRepeatCount(1);
        return scale;
    }
}
