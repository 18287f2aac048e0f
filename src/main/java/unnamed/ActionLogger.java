/*
 * Keeps one click counter per post id in a process-wide SparseArray, creating each counter on
 * first request and logging the running total on every click.
 */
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

    /**
     * Synchronized so that two threads asking for the same new id get one shared instance.
     */
    public static synchronized ActionLogger getInstance(int postId) {
        if (null == LOGGERS.get(postId)) {
            LOGGERS.put(postId, new ActionLogger(postId));
        }
        return LOGGERS.get(postId);
    }

    public void logClick() {
        // Pre-increment, so the first click logs 1.
        Log.i("ActionLogger", "post " + postId + " clicks: " + ++clicks);
    }
}
