package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * 打开网页的intent工厂
 */
public class IntentFactory {

    public static Intent createIntent(String url, String title) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return Intent.createChooser(view, title);
    }
}
