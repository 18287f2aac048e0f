/*
 * Launcher activity that hosts two list fragments, one per container, built by FragmentFactory for
 * post ids 101 and 102.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import app.theme.R;

/**
 * 启动页：主题列表和专题列表
 */
public class ThemeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Added only on a fresh start; after recreation the fragment manager restores the existing
        // fragments, and adding them again would duplicate them.
        if (null == savedInstanceState) {
            getFragmentManager().beginTransaction().add(R.id.theme_list, FragmentFactory.createFragment(101))
                .add(R.id.topic_list, FragmentFactory.createFragment(102)).commit();
        }
    }
}
