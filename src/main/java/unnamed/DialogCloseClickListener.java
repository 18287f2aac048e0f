/*
 * Click handler that dismisses an AlertDialog and then finishes the settings activity that showed
 * it, so the dialog is gone before the activity ends.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import app.theme.morning.flight.weather.SettingsActivity;

/**
 * 对话框关闭的点击listener
 * 
 * 
 */
public class DialogCloseClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    final AlertDialog dialog;

    public DialogCloseClickListener(SettingsActivity activity,
        AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.finish();
    }

}
