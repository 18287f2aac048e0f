/*
 * Click handler that sends any click on its view to the settings activity's feedback screen
 * through openFeedback.
 */
package unnamed;

import android.view.View;

import app.theme.morning.flight.weather.SettingsActivity;

/**
 * 提建议listener
 * 
 */
public class ActionClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public ActionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 跳转建议页
        this.activity.openFeedback();
    }

}
