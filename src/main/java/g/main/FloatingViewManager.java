/*
 * Adds one floating icon to an activity's content view and removes it again, keyed by the view id
 * gsdk_floating_view. A lookup by that id stops a second icon from being added. Both calls ignore
 * contexts that are not activities.
 */
package g.main;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import game_sdk.packers.rocket_sdk.R;

/**
 * The floating module's view manager: puts the SDK's floating view on an activity's window, once,
 * and takes it off.
 */
public class FloatingViewManager {

    /**
     * Gives callers the single shared instance through getInstance.
     */
    public static final Companion COMPANION = new Companion();

    private static final FloatingViewManager INSTANCE = new FloatingViewManager();

    public static class Companion {
        public FloatingViewManager getInstance() {
            return INSTANCE;
        }
    }

    public void showFloatingView(Context context) {
        if (!(context instanceof Activity) || find(context) != null) {
            return;
        }
        ImageView view = new ImageView(context);
        view.setId(R.id.gsdk_floating_view);
        view.setImageResource(R.drawable.gsdk_floating_icon);
        view.setContentDescription(context.getString(R.string.gsdk_floating_view));
        // 48 density-independent pixels turned into pixels and truncated: at density 2.75 this is
        // 132.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        content(context).addView(view, new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void hideFloatingView(Context context) {
        // With no icon present nothing is removed; otherwise it is taken off whatever parent holds
        // it.
        View view = context instanceof Activity ? find(context) : null;
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static ViewGroup content(Context context) {
        // The window's content frame, where the icon is added at the start edge and centred
        // vertically.
        return ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
    }

    private static View find(Context context) {
        return content(context).findViewById(R.id.gsdk_floating_view);
    }
}
