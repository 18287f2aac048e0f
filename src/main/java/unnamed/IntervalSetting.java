/*
 * Stores the update interval in minutes in ToggleSetting's preferences under "update_minutes",
 * with a default of 60. It notifies at most one static listener, which WidgetService sets while it
 * runs.
 */
package unnamed;

import android.content.Context;

/**
 * 更新间隔设置（分钟）
 */
public class IntervalSetting {

    public interface ChangeListener {
        void onChange(int minutes);
    }

    private static ChangeListener listener;

    public static void setListener(ChangeListener l) {
        listener = l;
    }

    public static int getMinutes(Context context) {
        return ToggleSetting.prefs(context).getInt("update_minutes", 60);
    }

    public static void setMinutes(Context context, int minutes) {
        ToggleSetting.prefs(context).edit().putInt("update_minutes", minutes).apply();
        // The listener is null when no WidgetService holds it, and then only the stored value
        // changes.
        if (null != listener) {
            listener.onChange(minutes);
        }
    }
}
