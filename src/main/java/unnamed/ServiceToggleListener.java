/*
 * Reacts to the update toggle. Switching it on starts the service and refreshes the widgets right
 * away; switching it off disables further updates through the service.
 */
package unnamed;

import app.theme.morning.flight.weather.WidgetService;

/**
 * 打开，关闭service的listener
 * 
 * 
 */
public class ServiceToggleListener implements ToggleSetting.ToggleListener {

    final WidgetService service;

    public ServiceToggleListener(WidgetService service) {
        this.service = service;
    }

    @Override
    public void onToggle(boolean state) {
        if (state) {
            WidgetService.start(this.service);
            WidgetService.refreshWidgets(this.service);
        } else {
            WidgetService.disableUpdates(this.service);
        }
    }
}
