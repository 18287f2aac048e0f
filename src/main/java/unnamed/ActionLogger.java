package unnamed;

import android.util.*;

/**
 * 点击统计，每个postId一个
 */
public class ActionLogger {

    private static final SparseArray<ActionLogger> LOGGERS = new SparseArray<ActionLogger>();

    final int postId;

    int clicks;

    ActionLogger(int postId) {
        this.postId = postId;
    }

    public static synchronized ActionLogger getInstance(int postId) {
        ActionLogger logger = LOGGERS.get(postId);
        if (null == logger) {
            logger = new ActionLogger(postId);
            LOGGERS.put(postId, logger);
        }
        return logger;
    }

    public void logClick() {
        clicks++;
        Log.i("ActionLogger", "post " + postId + " clicks: " + clicks);
    }
}
