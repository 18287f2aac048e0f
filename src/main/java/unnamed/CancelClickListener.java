/*
 * Click handler for the cancel action: it dismisses the dialog first and then finishes the
 * settings activity, so the dialog is closed before the activity ends.
 */
package unnamed;

import android.view.View;

import app.theme.morning.flight.weather.SettingsActivity;

/**
 * 取消点击listener
 * 
 * 
 */
public class CancelClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    final ActivityDialog dialog;

    public CancelClickListener(SettingsActivity activity, ActivityDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 取消弹窗
        this.dialog.dismiss();
        // 结束activity
        this.activity.finish();
    }
}
