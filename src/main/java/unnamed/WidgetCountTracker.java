/*
 * Keeps a count of enabled widgets in the "widgets" preference, so the total survives a process
 * restart, and stops WidgetService once the count falls to zero.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import app.theme.morning.flight.weather.WidgetService;

/**
 * 统计widget数量
 *
 */
public class WidgetCountTracker {

    /**
     * This field holds the last computed value, but each update reads from the preference, not
     * from this field.
     */
    private static int count = 0;

    /**
     * 小部件可用时，更新计数器
     */
    public static void onWidgetEnabled(Context context) {
        // count ++，存起来，进程重启后不丢
        count = ToggleSetting.prefs(context).getInt("widgets", 0) + 1;
        ToggleSetting.prefs(context).edit().putInt("widgets", count).apply();
        Log.i("WidgetCountTracker", "onWidgetEnabled count: " + count);
    }

    /**
     * 小部件不可用时，更新计数器
     */
    public static void onWidgetDisabled(Context context) {
        // count --
        count = ToggleSetting.prefs(context).getInt("widgets", 0) - 1;
        Log.i("WidgetCountTracker", "onWidgetDisabled count: " + count);
        // A stored 0 gives -1 here; clamping keeps the saved count from going negative, and the
        // service stops at zero or below.
        if (count <= 0) {
            // 重置计数器
            count = 0;
            // 停止服务
            WidgetService.stop(context);
        }
        // The clamped value is saved only after the stop call.
        ToggleSetting.prefs(context).edit().putInt("widgets", count).apply();
    }
}
