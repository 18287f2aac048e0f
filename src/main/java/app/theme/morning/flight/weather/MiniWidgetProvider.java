/*
 * Drives the mini widget, which shows only current weather. requestWeather asks for current
 * weather alone through CurrentListener. Each callback first records success or failure in the
 * shared static loadState, saves data on success, then rebuilds the views from WeatherCache and
 * pushes them. getViews passes true for the failure flag only when loadState is FAILED.
 */
package app.theme.morning.flight.weather;

import android.content.Context;
import android.widget.RemoteViews;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

import unnamed.WeatherCache;

/**
 * 迷你天气小部件：只显示当前天气
 */
public class MiniWidgetProvider extends BaseWidgetProvider {

    public enum MiniWidgetStatus {
        SUCESSED, FAILED
    }

    /**
     * Static, so it is shared by every instance and every CurrentListener. It starts as SUCESSED
     * and is changed through setLoadState, which each callback below calls before building views.
     */
    private static MiniWidgetStatus loadState = MiniWidgetStatus.SUCESSED;

    public static void setLoadState(MiniWidgetStatus state) {
        loadState = state;
    }

    public static void requestWeather(Context context, String cityId) {
        // The forecast listener is null, so only current weather is requested for this widget.
        request(context, cityId, new CurrentListener(context), null);
    }

    public static RemoteViews getViews(Context context) {
        return WeatherCache.getInstance(context).getViews(context,
            MiniWidgetStatus.FAILED == loadState, false);
    }

    public static void pushViews(Context context, RemoteViews views) {
        push(context, MiniWidgetProvider.class, views);
    }

    @Override
    RemoteViews currentViews(Context context) {
        return getViews(context);
    }

    /** 当前天气listener */
    static final class CurrentListener implements WeatherClient.WeatherEventListener {

        final Context context;

        CurrentListener(Context context) {
            this.context = context;
        }

        @Override
        public void onWeatherRetrieved(CurrentWeather data) {
            // The state is set and the data saved before getViews runs, so the pushed views are
            // built from the new data and the success flag.
            setLoadState(MiniWidgetStatus.SUCESSED);
            WeatherCache.getInstance(context).save(data);
            pushViews(this.context, getViews(this.context));
        }

        @Override
        public void onWeatherError(WeatherLibException weatherErr) {
            // Nothing is saved on failure. The views are rebuilt with the failure flag, over
            // whatever data the cache already holds.
            setLoadState(MiniWidgetStatus.FAILED);
            pushViews(this.context, getViews(this.context));
        }

        @Override
        public void onConnectionError(Throwable connectionError) {
            setLoadState(MiniWidgetStatus.FAILED);
            pushViews(this.context, getViews(this.context));
        }
    }
}
