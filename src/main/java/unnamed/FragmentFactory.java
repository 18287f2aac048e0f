/*
 * Maps a post id to the list fragment that shows it, building each fragment through
 * BaseListFragment.create with that id.
 */
package unnamed;

public class FragmentFactory {

  private static final String TAG = FragmentFactory.class.getSimpleName();
    public static BaseListFragment createFragment(int postId) {
        // 获取碎片
        BaseListFragment fragment = null;
        switch (postId) {
        case 101:
            fragment = BaseListFragment.create(ThemeListFragment.class, postId);
            break;

        case 102:
            fragment = BaseListFragment.create(TopicFragment.class, postId);
            break;
         default:
            // Only 101 and 102 are accepted; any other id throws, so the method never returns
            // null.
            throw new IllegalArgumentException("wrong postid:" + postId);
        }

        return fragment;
    }
}
