/*
 * Theme list fragment. Once topics exist it builds a ThemeListAdapter over them. On a tap it
 * clears the item's new flag, opens the item's URL through IntentFactory, and logs the click under
 * this fragment's post id.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.theme.R;
import app.theme.fragment.ThemeObj;

public class ThemeListFragment extends BaseListFragment {
    private static final String TAG = ThemeListFragment.class.getSimpleName();

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
    }

    @Override
    protected void initAdapter() {

        // Without topics no adapter is built and pageIndex is left unchanged; with topics, paging
        // restarts at 0.
        if (null != topics) {
            Log.d(TAG, "initAdapter:");
            this.pageIndex = 0;

            this.adapter =
                new ThemeListAdapter(this.activity,
                    topics,
                    3,
                    this.itemListener);
        }
    }

    @Override
    public void onItemClick(View view, ThemeObj.ThemeData themeData) {

        // Only a flag value of 1 is cleared, and the list redraws so the change shows.
        if (themeData.getNewFlag() == 1) {
            themeData.cancelFlag();
            this.adapter.notifyDataSetChanged();
        }

        String url = themeData.url;

        Log.d(TAG, "app_name:" + activity.getString(R.string.app_name));
            
        Intent intent = IntentFactory.createIntent(url, activity.getString(R.string.app_name));

        // Any exception from opening the intent is swallowed, so the click is still logged
        // afterwards.
        try {
            openIntent(intent);
        } catch (Exception exception) {

        }

        // logger
        ActionLogger.getInstance(this.getPostId()).logClick();
    }
}
