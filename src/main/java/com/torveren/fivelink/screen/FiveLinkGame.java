package com.torveren.fivelink.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

public class FiveLinkGame extends Game {

    @Override
    public void create() {
        // The main menu is the first screen, and it receives this game instance.
        setScreen(new MainMenuScreen(this));
    }

    @Override
    public void setScreen(Screen screen) {
        // Every screen is built anew each time it is shown, so the one left is disposed. That waits
        // for the next frame, since the screen may be switched from inside its own render.
        final Screen left = getScreen();
        super.setScreen(screen);
        if (left != null) {
            Gdx.app.postRunnable(left::dispose);
        }
    }
}
