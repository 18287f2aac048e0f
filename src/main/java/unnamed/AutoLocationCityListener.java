/*
 * Handles the result of an automatic city lookup. When at least one city comes back, it cancels
 * the pending toast, broadcasts the first city's name as "set_automatic_value" limited to this
 * app's package, and writes that city through LocationSettingsWriter. A null or empty list and a
 * weather-library error both show the no-data message, while a connection error shows the
 * no-network message.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.theme.morning.flight.weather.CitySearchDialog;
import app.theme.weather.R;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

/**
 * 定位城市listener
 * 
 */
public class AutoLocationCityListener implements WeatherClient.CityEventListener {

    final CitySearchDialog.CityToastHelper helper;

    final Toast toast;

    final Context context;

    public AutoLocationCityListener(CitySearchDialog.CityToastHelper helper, Toast toast,
        Context context) {
        this.helper = helper;
        this.toast = toast;
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List<City> cities) {
        // Only the first city is used; any later entries are ignored.
        if (null != cities && cities.size() > 0) {
            toast.cancel();

            // 广播
            Intent autoLocationBroadcast =
                new Intent("set_automatic_value").putExtra("value",
                    cities.get(0).getName()).setPackage(
                    context.getPackageName());
            this.helper.getContext().sendBroadcast(autoLocationBroadcast);

            // The stored value joins the name and id with a comma, so a city named Paris with id
            // 123 is written as "Paris,123".
            LocationSettingsWriter.writeLocation(context.getContentResolver(),
                cities.get(0).getName() + "," + cities.get(0).getId());
        } else {
            CitySearchDialog.CityToastHelper.showMessage(this.context, R.string.weather_no_data);
        }
    }

    @Override
    public void onWeatherError(WeatherLibException weatherErr) {
        // 显示toast
        CitySearchDialog.CityToastHelper.showMessage(this.context, R.string.weather_no_data);
    }

    @Override
    public void onConnectionError(Throwable connectionError) {
        // 显示toast
        CitySearchDialog.CityToastHelper.showMessage(this.context, R.string.weather_no_network);
    }

}
