/*
 * Confirmation dialog bound to a SettingsActivity: its confirm and cancel buttons each get a
 * listener that receives both the activity and this dialog.
 */
package unnamed;

import android.app.Dialog;

import app.theme.R;
import app.theme.morning.flight.weather.SettingsActivity;

/**
 * 卸载确认对话框
 */
public class ActivityDialog extends Dialog {

    public ActivityDialog(SettingsActivity activity) {
        super(activity);
        setContentView(R.layout.activity_dialog);
        findViewById(R.id.dialog_confirm).setOnClickListener(new ConfirmClickListener(activity, this));
        findViewById(R.id.dialog_cancel).setOnClickListener(new CancelClickListener(activity, this));
    }
}
