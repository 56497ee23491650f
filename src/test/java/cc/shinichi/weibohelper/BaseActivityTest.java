/*
 * Drives BaseActivity through Robolectric. A fully set-up instance must have an AppCompat action
 * bar. toast must show centred text and reuse one Toast even when called from another thread. Each
 * download toast must show its own TextView, centred.
 */
package cc.shinichi.weibohelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * JUnit creates a fresh test instance per test method, so each test gets a new activity
     * already taken through create, start and resume by setup().
     */
    private final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    @Test
    public void screenOpensWithAppCompatActionBar() {
        assertNotNull(activity.getSupportActionBar());
    }

    @Test
    public void toastShowsTextCentredAndReusesOneToastFromAnyThread() throws Exception {
        activity.toast("first");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("first", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, toast.getGravity());

        Thread worker = new Thread(() -> activity.toast("second"));
        worker.start();
        worker.join();
        // Runs whatever the worker left queued on the main looper, so the second text is shown
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        // A count of two with one Toast instance means the second call showed the first Toast
        // again instead of creating another one.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void downloadToastsShowTheirOwnViewsCentred() {
        activity.toastDownloadStart();
        assertToastShows("开始下载");
        activity.toastDownloadComplete();
        assertToastShows("下载完成");
    }

    private static void assertToastShows(String word) {
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(word, ((TextView) toast.getView()).getText().toString());
        assertEquals(Gravity.CENTER, toast.getGravity());
    }
}
