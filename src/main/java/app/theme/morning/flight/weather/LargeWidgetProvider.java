/*
 * Large widget, showing forecast as well as current weather. refreshWeather sends both requests
 * for a city id to this widget's own listeners, while setLoadState and updateWidget are the hooks
 * for recording the outcome and pushing new views. getViews builds from WeatherCache with the
 * forecast shown, swapping the condition text for the no-data message while the state is FAILED.
 */
package app.theme.morning.flight.weather;

import android.content.Context;
import android.widget.RemoteViews;

import unnamed.*;

/**
 * 大天气小部件：当前天气和预测
 */
public class LargeWidgetProvider extends BaseWidgetProvider {

    public enum LoadState {
        SUCESSED, FAILED
    }

    /**
     * Static, so one value is shared by the whole process and starts again at the success value
     * after the process restarts.
     */
    private static LoadState loadState = LoadState.SUCESSED;

    public static void setLoadState(LoadState state) {
        loadState = state;
    }

    public static void refreshWeather(Context context, String cityId) {
        request(context, cityId, new LargeWidgetCurrentListener(context),
            new LargeWidgetForecastListener(context));
    }

    public static RemoteViews getViews(Context context) {
        return WeatherCache.getInstance(context).getViews(context,
            LoadState.FAILED == loadState, true);
    }

    public static void updateWidget(Context context, RemoteViews views) {
        push(context, LargeWidgetProvider.class, views);
    }

    @Override
    RemoteViews currentViews(Context context) {
        return getViews(context);
    }
}
