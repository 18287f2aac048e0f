package unnamed;

import app.theme.morning.flight.weather.WeatherUpdateService;

/**
 * 执行更新runnable
 * 
 */
public class ServiceStartTask implements Runnable {

    final WeatherUpdateService.UpdateServiceTask helper;

    public ServiceStartTask(WeatherUpdateService.UpdateServiceTask helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        WeatherUpdateService.UpdateServiceTask.runUpdate(helper);
    }

}
