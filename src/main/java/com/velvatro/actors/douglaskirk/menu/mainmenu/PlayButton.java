/*
 * Implements the main menu's play and stop button. A press starts playing from the main screen or
 * returns to the main screen while playing. draw shows a play or pause image according to the
 * current game condition.
 */
package com.velvatro.actors.douglaskirk.menu.mainmenu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.buttons.ButtonListener;
import com.velvatro.actors.douglaskirk.buttons.ButtonMainMenu;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.TweenAnimation;

public class PlayButton extends ButtonMainMenu {

    private TextureRegion playTexture, pauseTexture;

    public float scale, alpha;

    public PlayButton(TweenAnimation tweenAnimation) {
        super(new ButtonListener() {
            @Override
            public void onButtonClick() {
                // Starting play always enters the mode with controls. A press in any state other
                // than the main screen or the two playing states, such as the settings screen, is
                // ignored.
                if (AppController.gameCondition == AppController.GameCondition.MAIN_SCREEN) {
                    AppController.gameCondition = AppController.GameCondition.PLAYING_WITH_CONTROLS;
                    AppController.androidInterface.flurryLogEvent("play_pressed");
                } else if ((AppController.gameCondition == AppController.GameCondition.PLAYING_WITH_CONTROLS || AppController.gameCondition == AppController.GameCondition.PLAYING_WITHOUT_CONTROLS)
                        && !AppController.isGoingToPlayWithoutControls) {
                    // Stopping is refused while a switch to playing without controls is pending.
                    AppController.gameCondition = AppController.GameCondition.MAIN_SCREEN;
                    AppController.androidInterface.flurryLogEvent("stop_pressed");
                }
            }
        });

        this.playTexture = new TextureRegion(Assets.getTexture("general/1280x800/buttons/play_button.png"));
        this.pauseTexture = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/pause_popup.png"));

        scale = 0.8f;
        alpha = 0;

        // Size comes from the play image only, and the pause image is drawn into the same box.
        width = playTexture.getRegionWidth();
        height = playTexture.getRegionHeight();
        // The button is centred on the point (400, 640); a 200-pixel-wide texture gives x = 300.
        x = 400f - width / 2f;
        y = 640f - height / 2f;
        originX = width / 2f;
        originY = height / 2f;

    }

    @Override
    public void draw(SpriteBatch spriteBatch, float alpha) {

        spriteBatch.setColor(spriteBatch.getColor().r, spriteBatch.getColor().g, spriteBatch.getColor().b, this.alpha);
        // Pause shows while either playing state is active. A pressed button draws at full size 1
        // instead of its resting scale of 0.8.
        spriteBatch.draw(AppController.gameCondition != AppController.GameCondition.PLAYING_WITH_CONTROLS && AppController.gameCondition != AppController.GameCondition.PLAYING_WITHOUT_CONTROLS ? playTexture : pauseTexture, x, y, originX, originY, width, height, !pressed ? scale : 1f, !pressed ? scale : 1f, rotation);
        spriteBatch.setColor(spriteBatch.getColor().r, spriteBatch.getColor().g, spriteBatch.getColor().b, 1f);

    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

}
