/*
 * Receives current weather for the large widget. It marks the load state SUCESSED, saves the data
 * to WeatherCache, and then redraws the widget from getViews. Weather-library errors and
 * connection errors both set FAILED and redraw.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.morning.flight.weather.LargeWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

/**
 * 当前天气listener
 * 
 */
public final class LargeWidgetCurrentListener implements WeatherClient.WeatherEventListener {

    final Context context;

    public LargeWidgetCurrentListener(Context context) {
        this.context = context;
    }

    /**
     * The state and the cache are both set before getViews is called.
     */
    @Override
    public void onWeatherRetrieved(CurrentWeather data) {
        // 更新状态
        LargeWidgetProvider.setLoadState(LargeWidgetProvider.LoadState.SUCESSED);
        // 放入缓存
        WeatherCache.getInstance(context).save(data);
        // 更新ui
        RemoteViews views = LargeWidgetProvider.getViews(this.context);
        // Success updates the widget only when getViews returns a value; the error paths below
        // pass its result on without this check.
        if (null != views) {
            LargeWidgetProvider.updateWidget(this.context, views);
        }
    }

    @Override
    public void onWeatherError(WeatherLibException weatherErr) {
        // 更新状态
        LargeWidgetProvider.setLoadState(LargeWidgetProvider.LoadState.FAILED);
        // 更新ui
        RemoteViews views = LargeWidgetProvider.getViews(this.context);
        LargeWidgetProvider.updateWidget(this.context, views);
    }

    @Override
    public void onConnectionError(Throwable connectionError) {
        // 更新状态
        LargeWidgetProvider.setLoadState(LargeWidgetProvider.LoadState.FAILED);
        // 更新ui
        RemoteViews views = LargeWidgetProvider.getViews(this.context);
        LargeWidgetProvider.updateWidget(this.context, views);
    }

}
