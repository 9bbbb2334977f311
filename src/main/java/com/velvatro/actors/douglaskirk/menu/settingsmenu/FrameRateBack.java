package com.velvatro.actors.douglaskirk.menu.settingsmenu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.Consts;

/**
 * Panel behind the slide-interval buttons, centred on (400, 640); it starts unseen until the
 * settings menu's show tween raises scale and alpha.
 */
public class FrameRateBack extends Actor {

    public TextureRegion frameRateBack;
    public float scale, alpha;

    public FrameRateBack() {

        frameRateBack = new TextureRegion(Assets.getTexture(Consts.MENU_FRAME_RATE));

        scale = 0;
        alpha = 0;

        width = frameRateBack.getRegionWidth();
        height = frameRateBack.getRegionHeight();
        originX = width / 2f;
        originY = height / 2f;

        x = 400f - width / 2f;
        y = 640f - height / 2f;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha);
        batch.draw(frameRateBack, x, y, originX, originY, width, height, scale, scale, rotation);
        batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1);
    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

}
