/*
 * Handles the city lookup for the mini widget. Any reply sets the load state to SUCESSED. When the
 * list has at least one city, the first city's id is passed to requestWeather; a null or empty
 * list just pushes the current views from getViews. Weather-library errors and connection errors
 * both set FAILED and push the views again, so the widget can show the failure.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.morning.flight.weather.MiniWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

/**
 * 获取城市listener
 * 
 */
public final class MiniWidgetCityListener implements WeatherClient.CityEventListener {

    final Context context;

    public MiniWidgetCityListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List<City> cities) {
        // 更新状态
        MiniWidgetProvider.setLoadState(MiniWidgetProvider.MiniWidgetStatus.SUCESSED);

        // Success is recorded even when no city matched, and only the first city is used.
        if (null != cities && cities.size() > 0) {
            // 加载天气数据
            MiniWidgetProvider.requestWeather(this.context, cities.get(0).getId());
        } else {
            // 更新ui
            RemoteViews views = MiniWidgetProvider.getViews(this.context);
            MiniWidgetProvider.pushViews(this.context, views);
        }
    }

    /**
     * The state is set before getViews is called, so the pushed views are built after FAILED is
     * recorded.
     */
    @Override
    public void onWeatherError(WeatherLibException ex) {
        // 更新状态
        MiniWidgetProvider.setLoadState(MiniWidgetProvider.MiniWidgetStatus.FAILED);
        // 更新ui
        RemoteViews views = MiniWidgetProvider.getViews(this.context);
        MiniWidgetProvider.pushViews(this.context, views);
    }

    @Override
    public void onConnectionError(Throwable connectionError) {
        // 更新状态
        MiniWidgetProvider.setLoadState(MiniWidgetProvider.MiniWidgetStatus.FAILED);
        // 更新ui
        RemoteViews views = MiniWidgetProvider.getViews(this.context);
        MiniWidgetProvider.pushViews(this.context, views);
    }
}
