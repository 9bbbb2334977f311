/*
 * Draws the settings button as two stacked textures centred on (400, 640). When clicked on the
 * settings screen, it asks TweenAnimation to close the settings menu and bring back the main menu.
 * Scale and alpha start at 0, so the button is invisible until they are raised, and while it is
 * pressed fixed scales replace the scale field.
 */
package com.velvatro.actors.douglaskirk.menu.settingsmenu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.buttons.ButtonListener;
import com.velvatro.actors.douglaskirk.buttons.ButtonSettingsMenu;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.TweenAnimation;

public class SettingsButton extends ButtonSettingsMenu {

    public float scale;
    public float alpha;

    private TextureRegion backTextureRegion = new TextureRegion(Assets.getTexture("general/1280x800/buttons/settings_button_0.png"));
    private TextureRegion upTextureRegion = new TextureRegion(Assets.getTexture("general/1280x800/buttons/settings_button_1.png"));

    public SettingsButton(final TweenAnimation tweenAnimation) {
        super(new ButtonListener() {
            @Override
            public void onButtonClick() {
                // The click is ignored unless the app is on the settings screen; the four tween
                // calls run in this order, the last with a 1.50f argument.
                if (AppController.gameCondition == AppController.GameCondition.SETTINGS_SCREEN) {
                    tweenAnimation.hideSettingsMenu();
                    tweenAnimation.hidePlayButton();
                    tweenAnimation.showSettingsButton();
                    tweenAnimation.showMainMenu(1.50f);
                }
            }
        });

        width = backTextureRegion.getRegionWidth();
        height = backTextureRegion.getRegionHeight();

        // Subtracting half the size centres the button on (400, 640); a 120-wide region gives x
        // 340.
        x = 400 - width / 2;
        y = 640 - height / 2;

        originX = width / 2;
        originY = height / 2;

        scale = 0;
        alpha = 0;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha);

        // The position is recomputed every frame, so outside changes to x and y do not stick.
        x = 400 - width / 2;
        y = 640 - height / 2;
        batch.draw(backTextureRegion, x, y, originX, originY, width, height, (!pressed) ? scale : 1f, (!pressed) ? scale : 1f, 0);
        // The top texture is centred over the back one, so a 100-wide top on a 120-wide back is
        // offset by 10. While pressed, the top draws at 1.05 against the back's 1, slightly larger
        // than the back.
        batch.draw(upTextureRegion, x + (width - upTextureRegion.getRegionWidth()) / 2, y + (height - upTextureRegion.getRegionHeight()) / 2, upTextureRegion.getRegionWidth() / 2, upTextureRegion.getRegionHeight() / 2, upTextureRegion.getRegionWidth(), upTextureRegion.getRegionHeight(), (!pressed) ? scale : 1.05f, (!pressed) ? scale : 1.05f, rotation);

        batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1);
    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

}
