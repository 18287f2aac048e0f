/*
 * Click handler that starts the uninstall flow: it reads a string resource through the settings
 * activity and passes that string to the activity's startUninstall.
 */
package unnamed;

import android.view.View;

import app.theme.R;
import app.theme.morning.flight.weather.SettingsActivity;

/**
 * 卸载的点击listener
 * 
 * 
 */

public class UninstallClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public UninstallClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url =
            this.activity.getResources().getString(
                R.string.intrnal_uninstall_QQ_q_key);
        this.activity.startUninstall(url);
    }
}
