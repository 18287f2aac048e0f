/*
 * Builds a WeatherClient for the OpenWeatherMap provider over the library's OkHttp-based default
 * client. The API key comes from a string resource.
 */
package unnamed;

import android.content.Context;

import app.theme.R;

import com.survivingwithandroid.weather.lib.*;
import com.survivingwithandroid.weather.lib.client.okhttp.WeatherDefaultClient;
import com.survivingwithandroid.weather.lib.exception.WeatherProviderInstantiationException;
import com.survivingwithandroid.weather.lib.provider.openweathermap.OpenweathermapProviderType;

/**
 * 天气客户端工厂
 */
public class WeatherClientFactory {

    public static WeatherClient createClient(Context context) {
        WeatherConfig config = new WeatherConfig();
        config.ApiKey = context.getString(R.string.weather_api_key);
        try {
            return new WeatherClient.ClientBuilder().attach(context).httpClient(WeatherDefaultClient.class)
                .provider(new OpenweathermapProviderType()).config(config).build();
        } catch (WeatherProviderInstantiationException e) {
            // Wraps the library's checked exception so callers need no try block. A provider that
            // cannot be created fails at call time.
            throw new IllegalStateException(e);
        }
    }
}
