/*
 * Handles the city lookup for the large widget. Any reply sets the load state to SUCESSED. When
 * the list has at least one city, the first city's id starts a weather refresh; a null or empty
 * list just redraws the widget from getViews. Weather-library errors and connection errors both
 * set FAILED and then redraw, so the widget can show the failure.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.morning.flight.weather.LargeWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

/**
 * 获取城市listener
 * 
 */
public final class LargeWidgetCityListener implements WeatherClient.CityEventListener {

    final Context context;

    public LargeWidgetCityListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List<City> cities) {
        // 更新状态
        LargeWidgetProvider.setLoadState(LargeWidgetProvider.LoadState.SUCESSED);

        // Success is recorded even when no city matched, and only the first city is used.
        if (null != cities && cities.size() > 0) {
            // 根据城市数据刷新天气 更新ui
            LargeWidgetProvider.refreshWeather(this.context, cities.get(0).getId());
        } else {
            // 更新ui
            RemoteViews views = LargeWidgetProvider.getViews(this.context);
            LargeWidgetProvider.updateWidget(this.context, views);
        }
    }

    /**
     * The error path sets the state before building the views, so getViews runs after FAILED is
     * recorded.
     */
    @Override
    public void onWeatherError(WeatherLibException ex) {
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
