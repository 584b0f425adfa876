/*
 * On launch, sends the user to the system input method settings if this app's keyboard is not yet
 * enabled, then starts a watcher task that keeps polling in the background.
 */
package com.myphotokeyboard.theme_keyboard.gold_keyboard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import java.util.Timer;

import unnamed.SettingsScreenWatcher;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsScreenWatcher watcher = new SettingsScreenWatcher(this, false);
        if (!watcher.isKeyboardEnabled(this)) {
            startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            // The watcher first runs after 500 ms, then every 500 ms, on the Timer's own
            // background thread rather than the main thread.
            new Timer().schedule(watcher, 500, 500);
        }
    }
}
