/*
 * Handles a tap on a city search result. It reads the tapped row's name from the dialog's adapter
 * by position and sends it in a "set_value" broadcast limited to this app's package. The dialog
 * then reports a positive result and finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.theme.morning.flight.weather.CitySearchDialog;

/**
 * 天气点击 listener
 * 
 */
public class CityItemClickListener implements AdapterView.OnItemClickListener {

    final CitySearchDialog dialog;

    public CityItemClickListener(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
        View view, int position, long id) {
        // 获取city
        String cityName = CitySearchDialog.getAdapter(dialog).getItemName(position);

        // 发送广播
        Intent cityUpdateBroadcast =
            new Intent("set_value").putExtra("value", cityName).setPackage(
                dialog.getPackageName());
        dialog.sendBroadcast(cityUpdateBroadcast);

        // 结束
        CitySearchDialog.notifyResult(dialog, true);
        dialog.finish();
    }

}
