/*
 * Keeps the running Application in a static field for app-wide access and, at process start,
 * configures FileDownloader so its download service runs in the foreground with a persistent
 * notification.
 */
package cc.shinichi.weibohelper;

import android.app.Application;
import android.app.Notification;
import android.support.v4.app.NotificationCompat;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.ForegroundServiceConfig;

public class App extends Application {
    /**
     * Assigned in onCreate, so getApplication returns null until the Application has been created.
     */
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // The channel id "weibo_helper" matches notificationChannelId in the config below, so the
        // notification and the foreground service share one channel.
        Notification notification = new NotificationCompat.Builder(this, "weibo_helper")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("微博图片助手正在为您服务...")
                .setContentTitle("微博图片助手")
                .build();

        final ForegroundServiceConfig config =
                new ForegroundServiceConfig.Builder()
                        .notification(notification)
                        .notificationChannelId("weibo_helper")
                        .notificationChannelName("name")
                        .needRecreateChannelId(true)
                        .notificationId(R.mipmap.ic_launcher)
                        .build();
        // The foreground-service config takes effect only through commit; setup(this) is then
        // called as well.
        FileDownloader.setupOnApplicationOnCreate(this)
                .foregroundServiceConfig(config)
                .commit();
        FileDownloader.setup(this);
    }
}
