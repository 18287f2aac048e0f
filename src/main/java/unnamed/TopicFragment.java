/*
 * Topic list whose adapter puts one theme per row and reuses the inherited item listener.
 */
package unnamed;

/**
 * 专题列表，每行一个，点击同主题列表
 */
public class TopicFragment extends ThemeListFragment {

    @Override
    protected void initAdapter() {
        // Null topics leave the adapter unchanged.
        if (null != topics) {
            this.adapter = new ThemeListAdapter(this.activity, topics, 1, this.itemListener);
        }
    }
}
