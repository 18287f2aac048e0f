/*
 * Stores and reads the weather location string under one key in the system settings table, where
 * WeatherUpdateService reads it back; readLocation returns null if it was never written.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * 天气城市存储（"城市名" 或 "城市名,id"）
 */
public class LocationSettingsWriter {

    static final String KEY = "weather_location";

    public static void writeLocation(ContentResolver resolver, String location) {
        Settings.System.putString(resolver, KEY, location);
    }

    public static String readLocation(ContentResolver resolver) {
        return Settings.System.getString(resolver, KEY);
    }
}
