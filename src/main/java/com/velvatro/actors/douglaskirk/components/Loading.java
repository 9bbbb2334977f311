/*
 * Draws a loading bar that grows with asset loading progress, using a texture this actor creates
 * and must dispose.
 */
package com.velvatro.actors.douglaskirk.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.Graphics;

public class Loading extends Actor {

    private Texture loadingTexture;

    public Loading() {
        loadingTexture = new Texture(Gdx.files.internal("separate/1280x800/splash/loading_button.png"));
    }

    @Override
    public void draw(SpriteBatch spriteBatch, float alpha) {

        // Only the left part of the texture is drawn: its source width is the full width times
        // Assets.getProgress(), so 0.5 on a 400-pixel bar shows 200 pixels.
        spriteBatch.draw(loadingTexture, (Graphics.VIRTUAL_WIDTH - loadingTexture.getWidth()) / 2, 180f, 0, 0, (int) (loadingTexture.getWidth() * Assets.getProgress()), loadingTexture.getHeight());

    }

    public void dispose() {
        loadingTexture.dispose();
    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

}
