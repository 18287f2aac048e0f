/*
 * Started service that refreshes the weather widgets: each start posts an UpdateServiceTask,
 * wrapped in ServiceStartTask, to a Handler. The task reads the stored location, searches the city
 * by name once per widget size with that widget's own listener, then stops the service.
 */
package app.theme.morning.flight.weather;

import android.app.Service;
import android.content.*;
import android.os.*;

import com.survivingwithandroid.weather.lib.WeatherClient;

import unnamed.*;

/**
 * 更新三个天气小部件的service
 */
public class WeatherUpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A no-argument Handler binds to the calling thread's looper, the main thread for
        // onStartCommand, so the update runs after this call returns.
        new Handler().post(new ServiceStartTask(new UpdateServiceTask(this)));
        // If the process is killed, the system does not restart the service on its own; it runs
        // again only on the next explicit start, such as a widget onUpdate.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** 更新任务 */
    public static class UpdateServiceTask {

        final WeatherUpdateService service;

        UpdateServiceTask(WeatherUpdateService service) {
            this.service = service;
        }

        public static void runUpdate(UpdateServiceTask task) {
            Context context = task.service.getApplicationContext();
            String location = LocationSettingsWriter.readLocation(context.getContentResolver());
            if (null != location) {
                // 按城市名搜索，各小部件再按城市id取天气
                String name = location.split(",")[0];
                WeatherClient client = WeatherClientFactory.createClient(context);
                client.searchCity(name, new LargeWidgetCityListener(context));
                client.searchCity(name, new SmallWidgetCityListener(context));
                client.searchCity(name, new MiniWidgetCityListener(context));
            }
            // Runs as soon as the three searches are issued; their results come back only through
            // the listeners.
            task.service.stopSelf();
        }
    }
}
