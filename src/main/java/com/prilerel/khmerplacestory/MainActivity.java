/*
 * Loads stories from a JSON URL on a background thread into the shared Data.data list, then gives
 * the static pager two pages: the title list at position 0 and the content page at position 1.
 * onCreate skips the network when Data.data already holds stories, so a recreated activity reuses
 * them. LoadStories parses off the main thread and hands its list to onPostExecute, which appends
 * it and calls showPages. An empty result leaves the pager without an adapter and shows a toast
 * instead.
 */
package com.prilerel.khmerplacestory;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

public class MainActivity extends FragmentActivity {

    /**
     * Static so tests can reach the pager without an activity reference; each onCreate points it
     * at the new activity's view.
     */
    static ViewPager pager;
    private String tabFragmentB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pager = (ViewPager) findViewById(R.id.pager);
        // A recreated activity keeps the stories already loaded.
        if (Data.data.isEmpty()) {
            new LoadStories().execute(Constants.url);
        } else {
            showPages();
        }
    }

    public String getTabFragmentB() {
        return tabFragmentB;
    }

    public void setTabFragmentB(String tag) {
        tabFragmentB = tag;
    }

    private void showPages() {
        // getCount fixes the pager at two pages, so every position other than 0 gets a
        // ContentFragment.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new TitleListFragment() : new ContentFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    /**
     * Reads the stories from the url into Data.data, then opens the pages; a failed load only
     * says so.
     */
    private class LoadStories extends AsyncTask<String, Void, ArrayList<Story>> {

        @Override
        protected ArrayList<Story> doInBackground(String... urls) {
            ArrayList<Story> stories = new ArrayList<Story>();
            // try-with-resources closes the stream whether parsing succeeds or throws.
            try (InputStream in = new URL(urls[0]).openStream()) {
                // The "\\A" delimiter makes Scanner return the whole stream as one token; an empty
                // body makes next() throw, which the catch turns into an empty list.
                JSONArray items = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                        .getJSONArray(Constants.TAG_STORIES);
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    stories.add(new Story(item.getString(Constants.TAG_TITLE), item.getString(Constants.TAG_CONTENT)));
                }
            } catch (Exception e) {
                // Any failure, including a bad URL, an IO error or a missing key, discards stories
                // already parsed. For example, a bad third item also drops the first two, so
                // onPostExecute sees the same empty list as a feed with no stories.
                stories.clear();
            }
            return stories;
        }

        @Override
        protected void onPostExecute(ArrayList<Story> stories) {
            // Because Data.data stays empty on this path, the next onCreate tries the load again.
            if (stories.isEmpty()) {
                Toast.makeText(MainActivity.this, R.string.load_failed, Toast.LENGTH_LONG).show();
                return;
            }
            Data.data.addAll(stories);
            showPages();
        }
    }
}
