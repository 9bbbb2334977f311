/*
 * Draws a help popup image that fades and scales about its centre through its public alpha and
 * scale fields, both starting at 0 so it stays hidden until they are changed.
 */
package com.velvatro.actors.douglaskirk.menu.settingsmenu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.Consts;

public class Popup extends Actor {

    public float scale;
    public float alpha;

    public TextureRegion popup;

    public Popup(PopupType type) {
        // Only POPUP_FRAMERATE assigns a texture and takes its position from slot 0 of the popup
        // position table; the other types leave popup unset.
        switch (type) {
            case POPUP_FRAMERATE:
                popup = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/frame_rate_help.png"));
                x = Consts.SETTINGS_MENU_POPUPS_POSITIONS[0].x;
                y = Consts.SETTINGS_MENU_POPUPS_POSITIONS[0].y;
                break;
            case POPUP_VOLUME:
                break;
            case POPUP_LIGHT:
                break;
            case POPUP_POWER:
                break;
        }

        width = popup.getRegionWidth();
        height = popup.getRegionHeight();

        originX = width / 2;
        originY = height / 2;

        scale = 0;
        alpha = 0;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Alpha is swapped in for this draw and restored to 1 afterwards; rotation is passed
        // through from the actor.
        batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha);
        batch.draw(popup, x, y, originX, originY, width, height, scale, scale, rotation);
        batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1);
    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

}
