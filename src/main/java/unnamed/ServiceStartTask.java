/*
 * Runnable that, when run, performs one update by passing the held WeatherUpdateService task to
 * its static runUpdate.
 */
package unnamed;

import app.theme.morning.flight.weather.WeatherUpdateService;

/**
 * 执行更新runnable
 * 
 */
public class ServiceStartTask implements Runnable {

    final WeatherUpdateService.UpdateServiceTask task;

    public ServiceStartTask(WeatherUpdateService.UpdateServiceTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WeatherUpdateService.UpdateServiceTask.runUpdate(task);
    }

}
