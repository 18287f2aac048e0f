/*
 * Wraps a VIEW intent for the given URL in a system chooser that shows the given title.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * 打开网页的intent工厂
 */
public class IntentFactory {

    public static Intent createIntent(String url, String title) {
        return Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), title);
    }
}
