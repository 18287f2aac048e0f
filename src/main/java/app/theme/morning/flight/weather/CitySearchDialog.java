/*
 * Activity shown as a city-search dialog. Typing in the input is observed by
 * CitySearchTextWatcher, matches from the weather client fill a CityAdapter, and tapping a row
 * goes to CityItemClickListener, while the locate button searches by the device's location
 * instead. The static accessors let those separate listener classes reach this activity's adapter,
 * handler and result, so onCreate must have run before any of them is used.
 */
package app.theme.morning.flight.weather;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.*;

import app.theme.R;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.LocationProviderNotFoundException;
import com.survivingwithandroid.weather.lib.model.City;

import unnamed.*;

/**
 * 城市搜索对话框
 */
public class CitySearchDialog extends Activity {

    CityAdapter adapter;

    CitySearchHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_search);
        // Adapter and handler are created before the listeners are attached, since the watcher and
        // click listeners reach them through getAdapter and getHandler.
        this.adapter = new CityAdapter(this);
        this.handler = new CitySearchHandler(this);
        ((EditText) findViewById(R.id.city_input)).addTextChangedListener(new CitySearchTextWatcher(this));
        ListView list = (ListView) findViewById(R.id.city_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new CityItemClickListener(this));
        findViewById(R.id.city_locate).setOnClickListener(new CityToastHelper(this));
    }

    public static CityAdapter getAdapter(CitySearchDialog dialog) {
        return dialog.adapter;
    }

    public static CitySearchHandler getHandler(CitySearchDialog dialog) {
        return dialog.handler;
    }

    public static void searchCities(CitySearchDialog dialog, String text) {
        // Null or empty text starts no request; otherwise each call creates a fresh client and
        // hands the matches to CitySearchResultListener.
        if (!TextUtils.isEmpty(text)) {
            WeatherClientFactory.createClient(dialog).searchCity(text,
                new CitySearchResultListener(dialog));
        }
    }

    public static void notifyResult(CitySearchDialog dialog, boolean ok) {
        // Maps the outcome onto the result the calling activity receives: true gives RESULT_OK,
        // false gives RESULT_CANCELED.
        dialog.setResult(ok ? RESULT_OK : RESULT_CANCELED);
    }

    /** 城市列表adapter */
    public static class CityAdapter extends ArrayAdapter<City> {

        CityAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        public String getItemName(int position) {
            // The row label is the city name taken from the City at that position.
            return getItem(position).getName();
        }

    }

    /** 定位按钮：提示并按位置搜索城市 */
    public static class CityToastHelper implements View.OnClickListener {

        final Context context;

        CityToastHelper(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public static void showMessage(Context context, int resId) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onClick(View v) {
            // The long toast stays on screen while locating and is passed, with this helper, to
            // AutoLocationCityListener.
            Toast toast = Toast.makeText(context, R.string.weather_locating, Toast.LENGTH_LONG);
            toast.show();
            try {
                WeatherClientFactory.createClient(context).searchCityByLocation(
                    WeatherClient.createDefaultCriteria(),
                    new AutoLocationCityListener(this, toast, context));
            } catch (LocationProviderNotFoundException e) {
                // When no location provider is available the search never starts, and a short
                // no-data message follows the locating toast.
                showMessage(context, R.string.weather_no_data);
            }
        }
    }
}
