/*
 * Click handler for the confirm action. In this order, it dismisses the dialog, asks the settings
 * activity to uninstall, and then finishes that activity.
 */
package unnamed;

import android.view.View;

import app.theme.morning.flight.weather.SettingsActivity;

/**
 * 确认点击listener
 * 
 * 
 */
public class ConfirmClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    final ActivityDialog dialog;

    public ConfirmClickListener(SettingsActivity activity, ActivityDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 取消弹窗
        this.dialog.dismiss();
        // 执行卸载
        activity.uninstall();
        // 结束activity
        activity.finish();
    }
}
