/*
 * Groups a flat theme list into rows of perRow themes. Each adapter item is a sublist, getView
 * lays out one TextView per theme in a horizontal row, and every tap goes to the ItemListener with
 * the theme taken from the view's tag.
 */
package unnamed;

import android.app.Activity;
import android.view.*;
import android.widget.*;

import app.theme.R;
import app.theme.fragment.ThemeObj;

import java.util.List;

/**
 * 主题列表adapter，每行perRow个主题
 */
public class ThemeListAdapter extends ArrayAdapter<List<ThemeObj.ThemeData>> implements View.OnClickListener {

    public interface ItemListener {
        void onItemClick(View view, ThemeObj.ThemeData themeData);
    }

    final int perRow;

    final ItemListener listener;

    public ThemeListAdapter(Activity activity, List<ThemeObj.ThemeData> themes, int perRow,
        ItemListener listener) {
        super(activity, 0);
        this.perRow = perRow;
        this.listener = listener;
        // With 7 themes and a perRow of 3 the rows cover [0,3), [3,6) and [6,7). perRow must be
        // positive, and each row is a subList view of the given list.
        for (int i = 0; i < themes.size(); i += perRow) {
            add(themes.subList(i, Math.min(themes.size(), i + perRow)));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; every call builds a fresh row.
        LinearLayout row = new LinearLayout(getContext());
        for (ThemeObj.ThemeData theme : getItem(position)) {
            TextView item = new TextView(getContext());
            // 新主题标记
            item.setText(theme.getNewFlag() == 1
                ? theme.name + " " + getContext().getString(R.string.theme_new) : theme.name);
            item.setTag(theme);
            item.setOnClickListener(this);
            row.addView(item);
        }
        return row;
    }

    @Override
    public void onClick(View v) {
        // Relies on the tag set for each item in getView.
        listener.onItemClick(v, (ThemeObj.ThemeData) v.getTag());
    }
}
