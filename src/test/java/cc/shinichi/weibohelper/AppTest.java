/*
 * Checks under Robolectric that the app starts with App as its Application and that
 * App.getApplication returns that same instance. It also checks that the file downloader's
 * foreground-service config uses the "weibo_helper" channel, and that the notification it builds
 * carries the same channel and the expected title.
 */
package cc.shinichi.weibohelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Notification;

import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.services.ForegroundServiceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startCreatesAppAndGivesDownloaderItsNotification() {
        assertSame(App.class, RuntimeEnvironment.getApplication().getClass());
        assertSame(RuntimeEnvironment.getApplication(), App.getApplication());

        // The config is read back from the downloader's component holder, so this test passes only
        // if App's startup has already handed the config over.
        ForegroundServiceConfig config = CustomComponentHolder.getImpl().getForegroundConfigInstance();
        assertEquals("weibo_helper", config.getNotificationChannelId());
        Notification notification = config.getNotification(App.getApplication());
        assertEquals("weibo_helper", notification.getChannelId());
        assertEquals("微博图片助手", notification.extras.getString(Notification.EXTRA_TITLE));
    }
}
