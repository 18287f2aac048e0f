/*
 * Caches the last fetched weather as strings in private preferences and builds widget RemoteViews
 * from them. Current and forecast data are saved separately, so one can be newer than the other.
 * getViews reads whatever is stored, using empty text for missing keys, and every view it builds
 * opens SettingsActivity when tapped.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.*;
import android.view.View;
import android.widget.RemoteViews;

import app.theme.R;
import app.theme.morning.flight.weather.SettingsActivity;

import com.survivingwithandroid.weather.lib.model.*;

/**
 * 天气缓存，三个小部件共用
 */
public class WeatherCache {

    final SharedPreferences prefs;

    WeatherCache(Context context) {
        this.prefs = context.getSharedPreferences("weather_cache", Context.MODE_PRIVATE);
    }

    public static WeatherCache getInstance(Context context) {
        // Returns a new wrapper on every call; all instances read and write the same preferences
        // file, so they see the same data.
        return new WeatherCache(context);
    }

    public void save(CurrentWeather data) {
        // The temperature is rounded and given a degree sign, so 21.6 is stored as "22°".
        prefs.edit().putString("city", data.weather.location.getCity())
            .putString("temp", Math.round(data.weather.temperature.getTemp()) + "°")
            .putString("condition", data.weather.currentCondition.getDescr()).apply();
    }

    public void save(WeatherForecast data) {
        StringBuilder forecast = new StringBuilder();
        for (DayForecast day : data.getForecast()) {
            // Each day adds "min/max°" and two spaces; days of 12.4 to 20.5 and 14 to 23 give
            // "12/21°  14/23°  ", and the trim below makes it "12/21°  14/23°".
            forecast.append(Math.round(day.forecastTemp.min)).append('/')
                .append(Math.round(day.forecastTemp.max)).append("°  ");
        }
        // An empty forecast list stores an empty string.
        prefs.edit().putString("forecast", forecast.toString().trim()).apply();
    }

    /** 用缓存填充小部件（forecast为false时不显示预测），点击打开设置 */
    public RemoteViews getViews(Context context, boolean failed, boolean forecast) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        views.setTextViewText(R.id.widget_city, prefs.getString("city", ""));
        views.setTextViewText(R.id.widget_temp, prefs.getString("temp", ""));
        // failed replaces only the condition line; city, temperature and forecast still show the
        // cached values.
        views.setTextViewText(R.id.widget_condition, failed
            ? context.getString(R.string.weather_no_data) : prefs.getString("condition", ""));
        views.setTextViewText(R.id.widget_forecast, prefs.getString("forecast", ""));
        views.setViewVisibility(R.id.widget_forecast, forecast ? View.VISIBLE : View.GONE);
        // NEW_TASK starts the settings screen as a new task, because the tap comes from the widget
        // host and not from an activity of this app.
        Intent settings = new Intent(context, SettingsActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, 0, settings, 0));
        return views;
    }
}
