/*
 * Static hook for updating at once: update calls the single listener set last, and does nothing if
 * none is set.
 */
package unnamed;

/**
 * 立即更新
 */
public class UpdateSetting {

    public interface UpdateListener {
        void onUpdate();
    }

    private static UpdateListener listener;

    public static void setListener(UpdateListener l) {
        listener = l;
    }

    public static void update() {
        if (null != listener) {
            listener.onUpdate();
        }
    }
}
