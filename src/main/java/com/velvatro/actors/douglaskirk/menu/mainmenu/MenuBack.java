/*
 * Draws one texture at a uniform scale with its own alpha and lets touches pass through;
 * subclasses hand their texture to the protected constructor and inherit the placement and
 * drawing.
 */
package com.velvatro.actors.douglaskirk.menu.mainmenu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.Consts;

/**
 * Backdrop disc of the main and settings menus, centred on (400, 640); it starts unseen until its
 * show tween raises the alpha.
 */
public class MenuBack extends Actor {

    public TextureRegion menuBack;
    public float scale, alpha;

    public MenuBack() {
        this(Consts.MENU_POPUP);
    }

    protected MenuBack(String texturePath) {

        menuBack = new TextureRegion(Assets.getTexture(texturePath));

        scale = 1;
        // Starts at full size but fully transparent.
        alpha = 0;

        width = menuBack.getRegionWidth();
        height = menuBack.getRegionHeight();
        originX = width / 2f;
        originY = height / 2f;

        // Placing the lower-left corner half a size back centres the region; a 300-pixel-wide
        // texture, for one, gets x = 400 - 150 = 250.
        x = 400f - width / 2f;
        y = 640f - height / 2f;
    }

    @Override
    public void draw(SpriteBatch spriteBatch, float alpha) {

        // The parameter named alpha is the parent's and goes unused; this.alpha is the actor's
        // own.
        spriteBatch.setColor(spriteBatch.getColor().r, spriteBatch.getColor().g, spriteBatch.getColor().b, this.alpha);
        spriteBatch.draw(menuBack, x, y, originX, originY, width, height, scale, scale, rotation);
        spriteBatch.setColor(spriteBatch.getColor().r, spriteBatch.getColor().g, spriteBatch.getColor().b, 1f);

    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

}
