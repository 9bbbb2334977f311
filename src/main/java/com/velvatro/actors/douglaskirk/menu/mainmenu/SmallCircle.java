/*
 * Draws one dot texture at a uniform scale with its own alpha, and lets touches pass through.
 */
package com.velvatro.actors.douglaskirk.menu.mainmenu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.Consts;

/**
 * Dot on the main menu's dial; it starts unseen until the show tween raises scale and alpha.
 */
public class SmallCircle extends Actor {

    public TextureRegion smallCircle;
    public float scale, alpha;

    /**
     * The given position is copied into x and y as the lower-left corner, not as the centre.
     */
    public SmallCircle(Vector2 position) {

        smallCircle = new TextureRegion(Assets.getTexture(Consts.MENU_TOCHKA));

        // Scale 0 draws the dot at no size at all, so it is hidden even apart from alpha 0.
        scale = 0;
        alpha = 0;

        width = smallCircle.getRegionWidth();
        height = smallCircle.getRegionHeight();
        // A centred origin makes the scale tween grow the dot about its middle rather than from
        // its corner.
        originX = width / 2f;
        originY = height / 2f;

        x = position.x;
        y = position.y;
    }

    @Override
    public void draw(SpriteBatch spriteBatch, float alpha) {

        spriteBatch.setColor(spriteBatch.getColor().r, spriteBatch.getColor().g, spriteBatch.getColor().b, this.alpha);
        spriteBatch.draw(smallCircle, x, y, originX, originY, width, height, scale, scale, rotation);
        // Resets the batch alpha to 1 for the actors drawn after this one.
        spriteBatch.setColor(spriteBatch.getColor().r, spriteBatch.getColor().g, spriteBatch.getColor().b, 1f);

    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

}
