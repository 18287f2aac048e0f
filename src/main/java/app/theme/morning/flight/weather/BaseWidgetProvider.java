/*
 * Shared base for the weather app widgets: each subclass supplies views built from cached data
 * through currentViews, and onUpdate pushes those at once before starting WeatherUpdateService to
 * fetch fresh data. onEnabled and onDisabled report the first and last instance of a provider to
 * WidgetCountTracker, and onEnabled also starts WidgetService. The static push and request helpers
 * let subclasses and listeners send views to every instance of one provider class, and ask the
 * weather client for current and forecast data by city id.
 */
package app.theme.morning.flight.weather;

import android.appwidget.*;
import android.content.*;
import android.widget.RemoteViews;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.request.WeatherRequest;

import unnamed.*;

/**
 * 三个天气小部件共用：计数、启动服务、请求天气、推送views
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {

    abstract RemoteViews currentViews(Context context);

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        // 先显示缓存，再更新天气
        push(context, getClass(), currentViews(context));
        context.startService(new Intent(context, WeatherUpdateService.class));
    }

    @Override
    public void onEnabled(Context context) {
        WidgetCountTracker.onWidgetEnabled(context);
        context.startService(new Intent(context, WidgetService.class));
    }

    @Override
    public void onDisabled(Context context) {
        WidgetCountTracker.onWidgetDisabled(context);
    }

    static void push(Context context, Class<?> provider, RemoteViews views) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // getAppWidgetIds returns every placed instance of that provider class, so one RemoteViews
        // replaces the content of all of them together.
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, provider)), views);
    }

    /** 请求当前天气，forecast不为null时也请求预测 */
    static void request(Context context, String cityId,
        WeatherClient.WeatherEventListener current,
        WeatherClient.ForecastWeatherEventListener forecast) {
        WeatherClient client = WeatherClientFactory.createClient(context);
        client.getCurrentCondition(new WeatherRequest(cityId), current);
        if (null != forecast) {
            client.getForecastWeather(new WeatherRequest(cityId), forecast);
        }
    }
}
