package com.torveren.fivelink.screen;

import com.badlogic.gdx.Game;

public class FiveLinkGame extends Game {

    @Override
    public void create() {
        // The main menu is the first screen, and it receives this game instance.
        setScreen(new MainMenuScreen(this));
    }
}
