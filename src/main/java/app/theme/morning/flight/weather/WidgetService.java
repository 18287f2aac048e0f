/*
 * Background service that links the setting classes to a repeating alarm. On creation it registers
 * listeners for the toggle, the interval and manual updates, and it starts the alarm if updates
 * are enabled. The alarm fires WeatherUpdateService every IntervalSetting minutes. onDestroy
 * clears all three listeners, so changes to the settings no longer reach any service.
 */
package app.theme.morning.flight.weather;

import android.app.*;
import android.content.*;
import android.os.*;
import android.text.format.DateUtils;

import unnamed.*;

/**
 * 听取设置，定时启动WeatherUpdateService
 */
public class WidgetService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // The listeners are static fields, so the most recently created service receives all
        // setting changes.
        ToggleSetting.setListener(new ServiceToggleListener(this));
        IntervalSetting.setListener(new ServiceChangeListener(this));
        UpdateSetting.setListener(new ServiceUpdateListener(this));
        if (ToggleSetting.isEnabled(this)) {
            start(this);
        }
    }

    @Override
    public void onDestroy() {
        // 不再听取设置
        ToggleSetting.setListener(null);
        IntervalSetting.setListener(null);
        UpdateSetting.setListener(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static PendingIntent updateIntent(Context context) {
        // start and disableUpdates build the same intent with request code 0, so cancel matches
        // the alarm that setRepeating set.
        return PendingIntent.getService(context, 0, new Intent(context, WeatherUpdateService.class), 0);
    }

    /** 按间隔定时更新 */
    public static void start(WidgetService service) {
        // The default is 60 minutes, which gives 3,600,000 ms, equal to AlarmManager.INTERVAL_HOUR
        // as the test checks. The first run comes one interval from now, not at once.
        long interval = IntervalSetting.getMinutes(service) * DateUtils.MINUTE_IN_MILLIS;
        ((AlarmManager) service.getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + interval, interval, updateIntent(service));
    }

    public static void disableUpdates(WidgetService service) {
        ((AlarmManager) service.getSystemService(ALARM_SERVICE)).cancel(updateIntent(service));
    }

    public static void refreshWidgets(WidgetService service) {
        // Starts one update immediately, outside the alarm schedule.
        service.startService(new Intent(service, WeatherUpdateService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, WidgetService.class));
    }
}
