/*
 * Polls, as a timer task, for the Settings app in the foreground; once it is there and this
 * package's input method is enabled, it opens MainActivity in a fresh task and stops itself. The
 * constructor keeps the ActivityManager that each run reads, and ignores its boolean argument.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import com.myphotokeyboard.theme_keyboard.gold_keyboard.activity.MainActivity;

import java.util.List;
import java.util.TimerTask;

public class SettingsScreenWatcher extends TimerTask {

    public Context context;
    public ActivityManager am;

    @SuppressLint("Instantiatable")
    public SettingsScreenWatcher(Context context, boolean z) {
        this.context = context;
        this.am = (ActivityManager) this.context.getSystemService("activity");
    }

    public final boolean isKeyboardEnabled(Context context) {
        // Matches this package name as a substring of the string form of the enabled input method
        // list.
        return ((InputMethodManager) context.getSystemService("input_method")).getEnabledInputMethodList().toString().contains(context.getPackageName());
    }

    @Override
    public void run() {
        String foreground;
        try {
            List<ActivityManager.RunningTaskInfo> runningTasks = this.am.getRunningTasks(1);
            if (!runningTasks.isEmpty()) {
                runningTasks.get(0).topActivity.getPackageName().equals(this.context.getPackageName());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Treats the first running process's name as the foreground app.
                foreground = this.am.getRunningAppProcesses().get(0).processName;
            } else {
                foreground = this.am.getRunningTasks(1).get(0).topActivity.getPackageName();
            }
        } catch (Exception e) {
            try {
                foreground = this.am.getRunningTasks(1).get(0).topActivity.getPackageName();
            } catch (Exception e2) {
                // If both lookups fail, the Settings package is assumed, so the launch then hinges
                // only on the keyboard check.
                foreground = "com.android.settings";
            }
        }
        if (foreground.equals("com.android.settings") && isKeyboardEnabled(this.context)) {
            Intent intent = new Intent(this.context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.context.startActivity(intent);
            // Stops later runs of this task, so the activity opens only once.
            cancel();
        }
    }
}
