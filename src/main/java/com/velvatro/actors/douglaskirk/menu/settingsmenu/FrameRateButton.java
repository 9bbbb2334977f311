/*
 * Draws one of four frame-rate choice buttons, taking its pressed and unpressed textures, position
 * and starting pressed state from the FrameRateButtonType passed in. The starting pressed flag
 * comes from comparing the saved frame-rate time with 5, 10, 30 or 60, so the button that matches
 * the stored setting starts highlighted. Scale and alpha start at 0, so the button stays invisible
 * until other code raises those public fields; draw then applies them around the button's centre.
 */
package com.velvatro.actors.douglaskirk.menu.settingsmenu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.buttons.ButtonListener;
import com.velvatro.actors.douglaskirk.buttons.ButtonTriggerGroup;
import com.velvatro.actors.douglaskirk.utils.AppSettings;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.Consts;

public class FrameRateButton extends ButtonTriggerGroup {

    public FrameRateButtonType frameRateButtonType;

    public float scale;
    public float alpha;

    public TextureRegion textureUnpressed;
    public TextureRegion texturePressed;

    public FrameRateButton(ButtonListener listener, FrameRateButtonType type) {
        super(listener);

        frameRateButtonType = type;

        // Each case loads its two textures, takes its slot from the Consts position table and
        // checks the saved time. The stored value is truncated to int first, so 10.0 matches the
        // 10-second case, while a value matching none of 5, 10, 30 or 60 leaves the button
        // unpressed.
        switch (frameRateButtonType) {
            case FRAME_RATE_BUTTON_5_SEC:
                textureUnpressed = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/5s_sett_0.png"));
                texturePressed = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/5s_sett_1.png"));
                x = Consts.SETTINGS_MENU_BUTTONS_FRAME_RATE_POSTIONS[0].x;
                y = Consts.SETTINGS_MENU_BUTTONS_FRAME_RATE_POSTIONS[0].y;
                if ((int) AppSettings.getFrameRateTime() == 5) pressed = true;
                break;
            case FRAME_RATE_BUTTON_10_SEC:
                textureUnpressed = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/10s_sett_0.png"));
                texturePressed = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/10s_sett_1.png"));
                x = Consts.SETTINGS_MENU_BUTTONS_FRAME_RATE_POSTIONS[1].x;
                y = Consts.SETTINGS_MENU_BUTTONS_FRAME_RATE_POSTIONS[1].y;
                if ((int) AppSettings.getFrameRateTime() == 10) pressed = true;
                break;
            case FRAME_RATE_BUTTON_30_SEC:
                textureUnpressed = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/30s_sett_0.png"));
                texturePressed = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/30s_sett_1.png"));
                x = Consts.SETTINGS_MENU_BUTTONS_FRAME_RATE_POSTIONS[2].x;
                y = Consts.SETTINGS_MENU_BUTTONS_FRAME_RATE_POSTIONS[2].y;
                if ((int) AppSettings.getFrameRateTime() == 30) pressed = true;
                break;
            case FRAME_RATE_BUTTON_1_MIN:
                textureUnpressed = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/1m_sett_0.png"));
                texturePressed = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/1m_sett_1.png"));
                x = Consts.SETTINGS_MENU_BUTTONS_FRAME_RATE_POSTIONS[3].x;
                y = Consts.SETTINGS_MENU_BUTTONS_FRAME_RATE_POSTIONS[3].y;
                if ((int) AppSettings.getFrameRateTime() == 60) pressed = true;
                break;
        }

        width = textureUnpressed.getRegionWidth();
        height = textureUnpressed.getRegionHeight();

        // The origin is the middle of the unpressed texture, so scaling grows from the centre; a
        // 90-pixel-wide region gives originX 45.
        originX = width / 2;
        originY = height / 2;

        scale = 0;
        alpha = 0;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Only the alpha channel is replaced, with the button's own alpha, and parentAlpha is not
        // used. Alpha is set back to 1 afterwards so later sprites in the batch are not faded.
        batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha);
        batch.draw((pressed) ? texturePressed : textureUnpressed, x, y, originX, originY, width, height, scale, scale, rotation);
        batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1);
    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

}
