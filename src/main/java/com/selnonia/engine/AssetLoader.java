/*
 * Loads textures from the app's internal assets, with linear filtering for both shrinking and
 * enlarging.
 */
package com.selnonia.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class AssetLoader {

    /**
     * A texture from an internal asset path, filtered linear so it stays smooth when scaled.
     */
    public static Texture loadTexture(String path) {
        // The caller owns the returned texture and has to dispose it.
        Texture texture = new Texture(Gdx.files.internal(path));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }
}
