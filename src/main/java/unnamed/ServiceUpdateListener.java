/*
 * Calls refreshWidgets on the held service each time the update setting reports an update request.
 */
package unnamed;

import app.theme.morning.flight.weather.WidgetService;

/**
 * 更新service的listener
 * 
 * 
 */
public class ServiceUpdateListener implements UpdateSetting.UpdateListener {

    final WidgetService service;

    public ServiceUpdateListener(WidgetService service) {
        this.service = service;
    }

    @Override
    public void onUpdate() {
        WidgetService.refreshWidgets(this.service);
    }

}
