/*
 * Base activity that gives subclasses three centered short toasts: a plain text one and two
 * custom-view ones for download start and download completion. Each method posts its work with
 * runOnUiThread, so subclasses can call it from a background thread. Each Toast is created on
 * first use and then reused, so repeated calls reshow the same toast instead of making new ones.
 * The custom views are inflated in onCreate, so the download toasts depend on that having run
 * first.
 */
package cc.shinichi.weibohelper;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public class BaseActivity extends AppCompatActivity {
    private Context context;
    private Toast toast;
    private Toast toastStart;
    private Toast toastComplete;
    private View toastViewStartDownload;
    private View toastViewDownloadComplete;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept for the Runnables below, which build each toast on the application context rather
        // than the activity.
        context = this;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated once with no parent and handed to the download-start toast on every show.
        toastViewStartDownload = inflater.inflate(R.layout.layout_toast_download_start, null, false);
        toastViewDownloadComplete = inflater.inflate(R.layout.layout_toast_download_complete, null, false);
    }

    protected void toast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null == toast) {
                    toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
                }
                // The text is set on each call because a reused toast still holds the text from
                // the previous call.
                toast.setText(text);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    protected void toastDownloadStart() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null == toastStart) {
                    // The empty text only serves to create the Toast; setView below replaces what
                    // it shows with the inflated layout.
                    toastStart = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
                }
                toastStart.setView(toastViewStartDownload);
                toastStart.setGravity(Gravity.CENTER, 0, 0);
                toastStart.show();
            }
        });
    }

    protected void toastDownloadComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null == toastComplete) {
                    toastComplete = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
                }
                // Same pattern as the start toast, using the completion layout.
                toastComplete.setView(toastViewDownloadComplete);
                toastComplete.setGravity(Gravity.CENTER, 0, 0);
                toastComplete.show();
            }
        });
    }
}
