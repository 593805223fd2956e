/*
 * Runs MainActivity under Robolectric and prints the list rows and visible page text, or the
 * failure toast. The static helpers are shared with MainActivityTest. await pumps the main looper
 * until the pager has an adapter or a toast exists. tap clicks a list row and drains the looper,
 * and text reads a TextView. Callers must await before reading the pager, because the load ends on
 * a background thread and its result is posted to the main looper.
 */
package com.prilerel.khmerplacestory;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: Robolectric hosts MainActivity and this prints what it shows.
 * mvn -q test -Dtest=Launch [-Dstories.url=URL] [-Dtap=N]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws InterruptedException {
        // Set before the activity starts, because onCreate reads Constants.url to begin the load;
        // without the property the current value stays.
        Constants.url = System.getProperty("stories.url", Constants.url);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        await();
        // No adapter after waiting means onPostExecute took the failure path, or the wait ran out.
        if (MainActivity.pager.getAdapter() == null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("row " + i + ": " + list.getItemAtPosition(i));
        }
        print(activity);
        if (System.getProperty("tap") != null) {
            tap(activity, Integer.parseInt(System.getProperty("tap")));
            print(activity);
        }
    }

    /** Waits, bounded, until the stories are loaded or the load has failed. */
    static void await() throws InterruptedException {
        // At most 300 rounds of 50 ms, about 15 seconds; idle runs posted main-thread work such as
        // onPostExecute, and the sleep gives the background load time to finish.
        for (int i = 0; i < 300 && MainActivity.pager.getAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle drains work posted after the last check, so views exist before the caller
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(MainActivity activity, int row) {
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // row serves as both the adapter position and the visible-child index, which match only
        // while the first row is on screen; the idle then runs whatever the click posts.
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void print(MainActivity activity) {
        // Prints the pager's current page index, then the text of textView1 and of article.
        System.out.println("page " + MainActivity.pager.getCurrentItem() + ": " + text(activity, R.id.textView1));
        System.out.println(text(activity, R.id.article));
    }
}
