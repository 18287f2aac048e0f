/*
 * Ends a theme list refresh for a fragment. It hides the loading view. If the pull-to-refresh
 * indicator is still spinning, it stops it and shows a short toast near the top of the screen.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

import app.theme.R;

class RefreshThemeListTask implements Runnable {

    final BaseListFragment fragment;

    RefreshThemeListTask(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // hide loading
        this.fragment.hideLoading();
        // update indicator
        if (this.fragment.refreshLayout.isRefreshing()) {
            this.fragment.refreshLayout.setRefreshing(false);

            // show toast
            if (null != this.fragment.activity
                && !this.fragment.activity.isFinishing()) {
                Toast toast = Toast
                    .makeText(
                        this.fragment.activity,
                        this.fragment
                            .getString(R.string.loading_new_theme_list),
                        Toast.LENGTH_SHORT);
                // The toast is pinned to the top edge with a 250-pixel vertical offset and no
                // horizontal offset.
                toast.setGravity(Gravity.TOP, 0, 250);
                toast.show();
            }
        }
    }

}
