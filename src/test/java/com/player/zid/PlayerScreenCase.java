package com.player.zid;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the player-screen tests share: a local media server, and one screen open at a time. */
abstract class PlayerScreenCase {
    protected LocalMedia media;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        media = new LocalMedia();
    }

    @After
    public void stop() throws Exception {
        close();
        media.close();
    }

    /** Starts the screen with the intent, after closing the one before. */
    protected MainActivity open(Intent intent) {
        close();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    private void close() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }
}
