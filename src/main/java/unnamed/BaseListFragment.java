/*
 * Base fragment for theme lists: a ListView inside a SwipeRefreshLayout, with a progress header at
 * the top. onRefresh runs both when the view is created and on pull-down. It loads the themes for
 * the post id in the fragment arguments, lets the subclass build the adapter through initAdapter,
 * fades the list in and posts RefreshThemeListTask. Instances must come from create so that
 * getPostId finds its argument.
 */
package unnamed;

import android.app.*;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.*;
import android.view.animation.AlphaAnimation;
import android.widget.*;

import app.theme.fragment.ThemeObj;

import java.util.List;

/**
 * 主题列表碎片基类：加载、下拉刷新、点击
 */
public abstract class BaseListFragment extends Fragment implements
    ThemeListAdapter.ItemListener, SwipeRefreshLayout.OnRefreshListener {

    Activity activity;

    List<ThemeObj.ThemeData> topics;

    int pageIndex;

    ThemeListAdapter adapter;

    ThemeListAdapter.ItemListener itemListener = this;

    SwipeRefreshLayout refreshLayout;

    ListView listView;

    ProgressBar loading;

    /**
     * Built by reflection, so each subclass needs a public no-argument constructor; a failure is
     * rethrown as IllegalArgumentException wrapping the cause.
     */
    public static BaseListFragment create(Class<? extends BaseListFragment> cls, int postId) {
        try {
            BaseListFragment fragment = cls.newInstance();
            Bundle args = new Bundle();
            args.putInt("postId", postId);
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept because onCreateView and onRefresh build views and load data with this activity.
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        listView = new ListView(activity);
        // 首次加载提示
        loading = new ProgressBar(activity);
        // The header has no data and cannot be selected; hideLoading only hides it, and it stays
        // in the list.
        listView.addHeaderView(loading, null, false);
        refreshLayout = new SwipeRefreshLayout(activity);
        refreshLayout.addView(listView);
        refreshLayout.setOnRefreshListener(this);
        // Called directly so the first load happens without a swipe; listView and refreshLayout
        // must already exist here, since onRefresh uses both.
        onRefresh();
        return refreshLayout;
    }

    /** 加载主题列表（首次和下拉） */
    @Override
    public void onRefresh() {
        // topics may be null; TopicFragment then leaves the adapter as it was, and setAdapter
        // receives that.
        topics = ThemeObj.load(activity, getPostId());
        initAdapter();
        listView.setAdapter(adapter);
        // 淡入
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(300);
        // Index 0 and the null payload are passed through unchanged to the pre-draw listener.
        new ViewAnimator().animate(new ViewAnimator.AnimationRecord(listView, fade), 0, null);
        refreshLayout.post(new RefreshThemeListTask(this));
    }

    protected abstract void initAdapter();

    void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    protected void openIntent(Intent intent) {
        activity.startActivity(intent);
    }

    protected int getPostId() {
        // Throws NullPointerException when the fragment has no arguments, that is when it was not
        // built through create.
        return getArguments().getInt("postId");
    }
}
