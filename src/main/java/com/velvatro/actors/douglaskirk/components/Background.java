/*
 * Draws a full-screen photo backdrop that cross-fades between actor images. The constructor loads
 * one texture per actor. Each frame, draw reads the current and next index and their alphas from
 * AppController's background changer and paints the current photo, then the next one over it.
 */
package com.velvatro.actors.douglaskirk.components;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.Graphics;

import java.util.ArrayList;

public class Background extends Actor {

    public float alpha = 0.5f;
    private Vector2 wh = new Vector2();
    private Vector2 dxdy = new Vector2();

    /**
     * One texture per actor, indexed from 0, so the changer's currentBackground and nextBackground
     * must stay within 0 to Assets.actorsCount - 1.
     */
    private ArrayList<Texture> backgrounds;

    public Background() {
        backgrounds = new ArrayList<Texture>();
        Texture texture;
        for (int i = 0; i < Assets.actorsCount; i++) {
            try {
                // Image i is stored as file i + 1. If loading the lower-case name throws, the
                // upper-case extension is tried, and a failure there propagates out of the
                // constructor.
                texture = Assets.getTexture("actors/" + (i + 1) + ".jpg.jpeg");
            } catch (Exception e) {
                texture = Assets.getTexture("actors/" + (i + 1) + ".JPG.jpeg");
            }
            // Linear filtering keeps the photo smooth when it is scaled to screen size.
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            backgrounds.add(texture);
        }
    }

    @Override
    public void draw(SpriteBatch spriteBatch, float alpha) {

        // Size and offset for each photo come from Graphics, based on that texture's pixel size.
        wh = Graphics.getCurrentWidthAndHeight(backgrounds.get(AppController.appBackgroundChanger.currentBackground).getWidth(), backgrounds.get(AppController.appBackgroundChanger.currentBackground).getHeight());
        dxdy = Graphics.getDxDy(wh.x, wh.y);
        spriteBatch.setColor(spriteBatch.getColor().r, spriteBatch.getColor().g, spriteBatch.getColor().b, AppController.appBackgroundChanger.currentAlpha);
        spriteBatch.draw(backgrounds.get(AppController.appBackgroundChanger.currentBackground), dxdy.x, dxdy.y, wh.x, wh.y);

        wh = Graphics.getCurrentWidthAndHeight(backgrounds.get(AppController.appBackgroundChanger.nextBackground).getWidth(), backgrounds.get(AppController.appBackgroundChanger.nextBackground).getHeight());
        dxdy = Graphics.getDxDy(wh.x, wh.y);
        spriteBatch.setColor(spriteBatch.getColor().r, spriteBatch.getColor().g, spriteBatch.getColor().b, AppController.appBackgroundChanger.nextAlpha);
        spriteBatch.draw(backgrounds.get(AppController.appBackgroundChanger.nextBackground), dxdy.x, dxdy.y, wh.x, wh.y);
        // Restore full opacity so actors drawn later are not faded.
        spriteBatch.setColor(spriteBatch.getColor().r, spriteBatch.getColor().g, spriteBatch.getColor().b, 1f);

    }

    @Override
    public void act(float delta) {
        super.act(delta);

    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

}
