/*
 * Debounces typing in the city search box. Each text change removes any search message that has
 * not run yet and posts a new one carrying the current text 500 ms later. Only input that stays
 * unchanged for half a second reaches CitySearchHandler.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.theme.morning.flight.weather.CitySearchDialog;

/**
 * 城市搜索框输入监听器
 * 
 */
public class CitySearchTextWatcher implements TextWatcher {

    final CitySearchDialog dialog;

    public CitySearchTextWatcher(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 取消未执行的搜索，只搜最后的输入
        CitySearchDialog.getHandler(dialog).removeMessages(0);
        // 清空adapter
        if (TextUtils.isEmpty(s)) {
            // An emptied box clears the shown results at once, but an empty query is still posted.
            CitySearchDialog.getAdapter(dialog).clear();
        }
        // 搜索
        CitySearchDialog.getHandler(dialog).sendMessageDelayed(
            CitySearchDialog.getHandler(dialog).obtainMessage(0, s.toString()),
            500);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
        int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
