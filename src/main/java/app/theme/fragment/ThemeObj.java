/*
 * Loads the themes for one post id from a raw JSON resource whose top-level keys are post ids
 * written as strings, making one ThemeData per array entry with its name, url and new flag.
 * Callers read the flag with getNewFlag and can clear it with cancelFlag.
 */
package app.theme.fragment;

import android.content.Context;

import app.theme.R;

import org.json.*;

import java.util.*;

/**
 * 主题列表数据（res/raw/themes.json，按postId分组）
 */
public class ThemeObj {

    /** 一个主题 */
    public static class ThemeData {

        public String url;

        public String name;

        int newFlag;

        public int getNewFlag() {
            return newFlag;
        }

        public void cancelFlag() {
            newFlag = 0;
        }
    }

    /** 读取postId的主题，数据有误时返回null */
    public static List<ThemeData> load(Context context, int postId) {
        try (Scanner in = new Scanner(context.getResources().openRawResource(R.raw.themes), "UTF-8")) {
            // Reads the whole stream as one token, since \A matches only at the start of input. A
            // post id with no key in the object throws JSONException, so load returns null.
            JSONArray array = new JSONObject(in.useDelimiter("\\A").next()).getJSONArray(String.valueOf(postId));
            List<ThemeData> themes = new ArrayList<ThemeData>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ThemeData theme = new ThemeData();
                theme.name = item.getString("name");
                theme.url = item.getString("url");
                // optInt gives 0 when "new" is absent, so an entry without it counts as not new.
                theme.newFlag = item.optInt("new");
                themes.add(theme);
            }
            return themes;
        } catch (JSONException e) {
            return null;
        }
    }
}
