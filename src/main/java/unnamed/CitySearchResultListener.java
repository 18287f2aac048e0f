/*
 * Fills the city search dialog's list with the cities returned by a search, then tells the adapter
 * to redraw.
 */
package unnamed;

import app.theme.morning.flight.weather.CitySearchDialog;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

/**
 * 获取城市搜索结果
 * 
 */
public class CitySearchResultListener implements WeatherClient.CityEventListener {

    final CitySearchDialog dialog;

    public CitySearchResultListener(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The list is cleared before addAll, so each response replaces the earlier results instead of
     * adding to them.
     */
    @Override
    public void onCityListRetrieved(List<City> cities) {
        // 清空数据
        CitySearchDialog.getAdapter(dialog).clear();
        // 添加数据
        CitySearchDialog.getAdapter(dialog).addAll(cities);
        // 更新ui
        CitySearchDialog.getAdapter(dialog).notifyDataSetChanged();
    }

    /**
     * Errors of either kind leave the current list as it is and show nothing to the user.
     */
    @Override
    public void onWeatherError(WeatherLibException weatherErr) {
        // NOOP
    }

    @Override
    public void onConnectionError(Throwable connectionError) {
        // NOOP
    }
}
