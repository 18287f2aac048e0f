/*
 * Handles the city lookup for the small widget. Any reply sets the load state to SUCESSED. When
 * the list has at least one city, the first city's id is passed to requestWeather; a null or empty
 * list just pushes the current views from getViews. Weather-library errors and connection errors
 * both set FAILED and push the views again, so the widget can show the failure.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.morning.flight.weather.SmallWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

/**
 * 获取城市listener
 *
 */
public final class SmallWidgetCityListener implements WeatherClient.CityEventListener {

    final Context context;

    public SmallWidgetCityListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List<City> cities) {
        // 更新状态
        SmallWidgetProvider.setLoadState(SmallWidgetProvider.LoadState.SUCESSED);

        // Success is recorded even when no city matched, and only the first city is used.
        if (null != cities && cities.size() > 0) {
            // 加载天气数据
            SmallWidgetProvider.requestWeather(this.context, cities.get(0).getId());
        } else {
            // 更新ui
            RemoteViews views = SmallWidgetProvider.getViews(this.context);
            SmallWidgetProvider.pushViews(this.context, views);
        }
    }

    /**
     * The state is set before getViews is called, so the pushed views are built after FAILED is
     * recorded.
     */
    @Override
    public void onWeatherError(WeatherLibException ex) {
        // 更新状态
        SmallWidgetProvider.setLoadState(SmallWidgetProvider.LoadState.FAILED);
        // 更新ui
        RemoteViews views = SmallWidgetProvider.getViews(this.context);
        SmallWidgetProvider.pushViews(this.context, views);
    }

    @Override
    public void onConnectionError(Throwable connectionError) {
        // 更新状态
        SmallWidgetProvider.setLoadState(SmallWidgetProvider.LoadState.FAILED);
        // 更新ui
        RemoteViews views = SmallWidgetProvider.getViews(this.context);
        SmallWidgetProvider.pushViews(this.context, views);
    }
}
