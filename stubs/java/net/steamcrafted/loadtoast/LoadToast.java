// Stand-in for the LoadToast library, which no registry serves: a plain TextView laid over the
// activity's content, neutral while loading, green on success and red on error, then hidden.
package net.steamcrafted.loadtoast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadToast {
    /** How long the success or error mark stays before the toast is removed, in ms. */
    private static final int HIDE_DELAY = 1000;

    private final Context context;
    private final TextView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    };

    public LoadToast(Context context) {
        this.context = context;
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(40, 20, 40, 20);
        view.setTextSize(16);
        setColors(Color.rgb(0xEE, 0xEE, 0xEE), Color.rgb(0x21, 0x21, 0x21));
    }

    public void setText(String text) {
        view.setText(text);
    }

    public void setTranslationY(int pixels) {
        view.setTranslationY(pixels);
    }

    /**
     * Adds the toast over the content in its neutral look; a pending hide is cancelled.
     */
    public void show() {
        handler.removeCallbacks(hide);
        setColors(Color.rgb(0xEE, 0xEE, 0xEE), Color.rgb(0x21, 0x21, 0x21));
        if (view.getParent() == null && context instanceof Activity) {
            ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            if (content != null) {
                content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            }
        }
    }

    public void success() {
        finish(Color.rgb(0x2E, 0x7D, 0x32));
    }

    public void error() {
        finish(Color.rgb(0xC6, 0x28, 0x28));
    }

    private void finish(int background) {
        setColors(background, Color.WHITE);
        handler.removeCallbacks(hide);
        handler.postDelayed(hide, HIDE_DELAY);
    }

    private void setColors(int background, int text) {
        view.setBackgroundColor(background);
        view.setTextColor(text);
    }
}
