/*
 * Checks the enable-keyboard flow under Robolectric. Launching MainActivity with the keyboard
 * disabled opens input method settings. Once a settings process is running and this package's
 * input method is enabled, the watcher must restart MainActivity in a fresh task exactly once.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.myphotokeyboard.theme_keyboard.gold_keyboard.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenWatcherTest {

    @Test
    public void opensSettingsThenMainScreenOnceEnabled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        ActivityManager.RunningAppProcessInfo settings = new ActivityManager.RunningAppProcessInfo();
        settings.processName = "com.android.settings";
        // Fakes the state in which the test expects the watcher to act: a running settings process
        // and an enabled input method from this package.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(settings));
        shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(List.of(
                new InputMethodInfo(app.getPackageName(), "Keyboard", "Keyboard", null)));
        // A real wall-clock sleep, because the Timer runs on its own thread; 1500 ms allows
        // several 500 ms runs.
        Thread.sleep(1500);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        // After two more periods, no further start proves the relaunch happens only once.
        Thread.sleep(1000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
