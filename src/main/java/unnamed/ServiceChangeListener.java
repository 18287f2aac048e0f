/*
 * Refreshes the widgets through the held service whenever the interval setting changes; the new
 * minute value is not used here.
 */
package unnamed;

import app.theme.morning.flight.weather.WidgetService;

/**
 * 改变service的listener
 * 
 * 
 */
public class ServiceChangeListener implements IntervalSetting.ChangeListener {

    final WidgetService service;

    public ServiceChangeListener(WidgetService service) {
        this.service = service;
    }

    @Override
    public void onChange(int minutes) {
        WidgetService.refreshWidgets(this.service);
    }

}
