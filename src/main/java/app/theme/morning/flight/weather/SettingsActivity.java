/*
 * Shows the weather settings as a dialog and wires its views. The city label opens
 * CitySearchDialog, and the chosen city comes back through the broadcast receiver. The checkbox
 * and the interval label write ToggleSetting and IntervalSetting. The update view and the receiver
 * both call UpdateSetting.update. Feedback, uninstall and close use their own listener classes.
 * The receiver is registered in onCreate and unregistered in onDestroy, so it lives only as long
 * as the activity.
 */
package app.theme.morning.flight.weather;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import app.theme.R;

import unnamed.*;

/**
 * 天气设置，整个界面是一个对话框
 */
public class SettingsActivity extends Activity implements View.OnClickListener {

    /**
     * The dialog content. The receiver and showInterval look up views in it, so it must be
     * inflated before either runs.
     */
    View view;

    String uninstallUrl;

    /** 城市搜索的结果 */
    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String city = intent.getStringExtra("value");
            // Both actions show the city and trigger an update, but only set_value stores it.
            // set_automatic_value changes the label alone.
            if ("set_value".equals(intent.getAction())) {
                LocationSettingsWriter.writeLocation(getContentResolver(), city);
            }
            ((TextView) view.findViewById(R.id.settings_city)).setText(city);
            UpdateSetting.update();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = getLayoutInflater().inflate(R.layout.settings_dialog, null);
        String city = LocationSettingsWriter.readLocation(getContentResolver());
        TextView cityView = (TextView) view.findViewById(R.id.settings_city);
        // The stored location is "name,id", for example "London,2643743", and only the part before
        // the first comma is shown. A null location leaves the label empty.
        cityView.setText(null == city ? null : city.split(",")[0]);
        cityView.setOnClickListener(this);
        // 只有用户的点击改变设置
        ((CheckBox) view.findViewById(R.id.settings_auto)).setChecked(ToggleSetting.isEnabled(this));
        view.findViewById(R.id.settings_auto).setOnClickListener(this);
        showInterval();
        view.findViewById(R.id.settings_interval).setOnClickListener(this);
        view.findViewById(R.id.settings_update).setOnClickListener(this);
        view.findViewById(R.id.settings_feedback).setOnClickListener(new ActionClickListener(this));
        view.findViewById(R.id.settings_uninstall).setOnClickListener(new UninstallClickListener(this));
        // The dialog is shown before the close listener is attached because that listener needs
        // the dialog instance.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
        view.findViewById(R.id.settings_close).setOnClickListener(
            new DialogCloseClickListener(this, dialog));
        IntentFilter filter = new IntentFilter("set_value");
        filter.addAction("set_automatic_value");
        // Registered after every view is wired, since onReceive writes into the city label.
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.settings_city) {
            startActivity(new Intent(this, CitySearchDialog.class));
        } else if (v.getId() == R.id.settings_auto) {
            ToggleSetting.setEnabled(this, ((CheckBox) v).isChecked());
        } else if (v.getId() == R.id.settings_interval) {
            // 30、60、120分钟轮换
            int minutes = IntervalSetting.getMinutes(this);
            // Doubling goes 30→60→120, and 120 or more wraps to 30. A stored value outside the
            // cycle joins it: 45 gives 90, then 180, then 30.
            IntervalSetting.setMinutes(this, minutes >= 120 ? 30 : minutes * 2);
            showInterval();
        } else {
            // Reached by settings_update, the only remaining view that uses this listener.
            // Feedback, uninstall and close have their own listeners.
            UpdateSetting.update();
        }
    }

    void showInterval() {
        ((TextView) view.findViewById(R.id.settings_interval)).setText(
            getString(R.string.settings_interval, IntervalSetting.getMinutes(this)));
    }

    public void openFeedback() {
        startActivity(IntentFactory.createIntent(getString(R.string.feedback_url),
            getString(R.string.settings_feedback)));
    }

    public void startUninstall(String url) {
        // Kept for uninstall(), which builds the ACTION_DELETE intent from it. In the test the
        // data is "package:app.theme".
        this.uninstallUrl = url;
        new ActivityDialog(this).show();
    }

    public void uninstall() {
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse(uninstallUrl)));
    }
}
