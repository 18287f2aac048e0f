/*
 * Auto-update switch kept in private preferences, on by default, with one static listener told of
 * each change after it is written.
 */
package unnamed;

import android.content.*;

/**
 * 自动更新开关设置
 */
public class ToggleSetting {

    public interface ToggleListener {
        void onToggle(boolean state);
    }

    private static ToggleListener listener;

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("weather_settings", Context.MODE_PRIVATE);
    }

    public static void setListener(ToggleListener l) {
        listener = l;
    }

    public static boolean isEnabled(Context context) {
        // Returns true when the switch was never set.
        return prefs(context).getBoolean("auto_update", true);
    }

    public static void setEnabled(Context context, boolean state) {
        // apply writes to disk later, but the in-memory value changes at once, so a listener that
        // calls isEnabled sees the new state.
        prefs(context).edit().putBoolean("auto_update", state).apply();
        if (null != listener) {
            // Only the listener set last is told; setListener replaces any earlier one.
            listener.onToggle(state);
        }
    }
}
