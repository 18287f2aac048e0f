/*
 * Runs queued city searches: a message with what 0 carries the query string in obj and calls
 * searchCities on the dialog, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import app.theme.morning.flight.weather.CitySearchDialog;

/**
 * 搜索城市名称handler
 * 
 */
public class CitySearchHandler extends Handler {

    final CitySearchDialog dialog;

    public CitySearchHandler(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            // 搜索
            CitySearchDialog.searchCities(dialog, (String) msg.obj);
            break;

        default:
            break;
        }
    }

}
