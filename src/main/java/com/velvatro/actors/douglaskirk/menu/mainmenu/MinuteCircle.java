/*
 * Draws the marker circle that shows which play duration is selected. Time buttons move it with
 * changePosition, and it is drawn at its own scale and alpha.
 */
package com.velvatro.actors.douglaskirk.menu.mainmenu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.Consts;

public class MinuteCircle extends Actor {

    public TextureRegion minuteCircle;
    /**
     * Alpha starts at 0, so the circle is hidden until other code raises it.
     */
    public float scale, alpha;

    public MinuteCircle() {

        minuteCircle = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/circle.png"));

        scale = 1;
        alpha = 0;

        width = minuteCircle.getRegionWidth();
        height = minuteCircle.getRegionHeight();
        originX = width / 2f;
        originY = height / 2f;

        // The default spot is the second duration slot, moved half a unit right and down. That is
        // the same offset MinuteButton adds, so it sits where a 5-minute selection would put it.
        x = Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[1].x + 0.5f;
        y = Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[1].y - 0.5f;

    }

    public void changePosition(Vector2 position) {
        x = position.x;
        y = position.y;
    }

    @Override
    public void draw(SpriteBatch spriteBatch, float alpha) {

        spriteBatch.setColor(spriteBatch.getColor().r, spriteBatch.getColor().g, spriteBatch.getColor().b, this.alpha);
        spriteBatch.draw(minuteCircle, x, y, originX, originY, width, height, scale, scale, rotation);
        spriteBatch.setColor(spriteBatch.getColor().r, spriteBatch.getColor().g, spriteBatch.getColor().b, 1f);

    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

}
