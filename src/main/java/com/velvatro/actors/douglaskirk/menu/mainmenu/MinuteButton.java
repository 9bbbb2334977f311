/*
 * Implements one of the nine play-duration buttons of the main menu. Each button knows its
 * duration type and a shared MinuteCircle. Pressing it moves that circle to the button, stores the
 * duration in seconds through AppSettings and logs an analytics event. On construction the button
 * also places the circle at the slot matching the saved duration and picks its own texture;
 * drawing uses the public scale and alpha fields and enlarges the button while pressed.
 */
package com.velvatro.actors.douglaskirk.menu.mainmenu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.buttons.ButtonListener;
import com.velvatro.actors.douglaskirk.buttons.ButtonMainMenu;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.AppSettings;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.Consts;
import com.velvatro.actors.douglaskirk.utils.TweenAnimation;

public class MinuteButton extends ButtonMainMenu {

    /**
     * Offset added to a button position to place the marker circle. It is static so all buttons
     * and the click handler share it, and it matches the offset MinuteCircle uses for its default
     * position.
     */
    private static float dx = 0.5f, dy = -0.5f;

    public MinuteButtonType minuteButtonType;
    /**
     * Public so other code can change them: scale applies while the button is not pressed, and
     * alpha is the drawing opacity.
     */
    public float scale, alpha;
    public TextureRegion minuteButton;

    public MinuteButton(TweenAnimation tweenAnimation, Vector2 position, final MinuteButtonType minuteButtonType, final MinuteCircle minuteCircle) {
        // The anonymous listener captures the final type and circle parameters, so each button's
        // handler acts on its own duration and the shared circle.
        super(new ButtonListener() {
            @Override
            public void onButtonClick() {
                // Presses are ignored while playing without controls, while switching to that
                // mode, and on the settings screen, so the duration cannot change then.
                if (AppController.gameCondition != AppController.GameCondition.PLAYING_WITHOUT_CONTROLS
                        && !AppController.isGoingToPlayWithoutControls
                        && AppController.gameCondition != AppController.GameCondition.SETTINGS_SCREEN) {
                    switch (minuteButtonType) {
                        case MINUTE_1:
                            // Each case does the same three steps for its slot index, which
                            // matches the order buttons are built in MainMenu: move the circle to
                            // the slot offset by dx and dy, save the duration and log an event.
                            // For example, MINUTE_15 uses slot 2 and saves 15 * 60 = 900 seconds.
                            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[0].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[0].y + dy));
                            AppSettings.savePlayingTime(1f * 60f);
                            AppController.androidInterface.flurryLogEvent("minute_1_pressed");
                            break;
                        case MINUTE_5:
                            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[1].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[1].y + dy));
                            AppSettings.savePlayingTime(5f * 60f);
                            AppController.androidInterface.flurryLogEvent("minute_5_pressed");
                            break;
                        case MINUTE_15:
                            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[2].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[2].y + dy));
                            AppSettings.savePlayingTime(15f * 60f);
                            AppController.androidInterface.flurryLogEvent("minute_15_pressed");
                            break;
                        case MINUTE_30:
                            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[3].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[3].y + dy));
                            AppSettings.savePlayingTime(30f * 60f);
                            AppController.androidInterface.flurryLogEvent("minute_30_pressed");
                            break;
                        case HOUR_1:
                            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[4].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[4].y + dy));
                            // Hour cases multiply by 60 twice, so HOUR_1 saves 3600 seconds and
                            // HOUR_8 saves 28800.
                            AppSettings.savePlayingTime(1f * 60 * 60f);
                            AppController.androidInterface.flurryLogEvent("hour_1_pressed");
                            break;
                        case HOUR_2:
                            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[5].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[5].y + dy));
                            AppSettings.savePlayingTime(2f * 60 * 60f);
                            AppController.androidInterface.flurryLogEvent("hour_2_pressed");
                            break;
                        case HOUR_3:
                            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[6].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[6].y + dy));
                            AppSettings.savePlayingTime(3f * 60 * 60f);
                            AppController.androidInterface.flurryLogEvent("hour_3_pressed");
                            break;
                        case HOUR_5:
                            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[7].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[7].y + dy));
                            AppSettings.savePlayingTime(5f * 60 * 60f);
                            AppController.androidInterface.flurryLogEvent("hour_5_pressed");
                            break;
                        case HOUR_8:
                            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[8].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[8].y + dy));
                            AppSettings.savePlayingTime(8f * 60 * 60f);
                            AppController.androidInterface.flurryLogEvent("hour_8_pressed");
                            break;
                    }
                }
            }
        });

        // Every button runs this check, so the circle lands on the saved duration's slot no matter
        // which button is built last. The saved value is cut to an int and compared with the same
        // products the click handler saves, so 300.0 matches the 5-minute slot; a value matching
        // none leaves the circle at its default slot.
        if ((int) AppSettings.getPlayingTime() == 60) {
            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[0].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[0].y + dy));
        } else if ((int) AppSettings.getPlayingTime() == 5 * 60f) {
            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[1].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[1].y + dy));
        } else if ((int) AppSettings.getPlayingTime() == 15f * 60f) {
            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[2].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[2].y + dy));
        } else if ((int) AppSettings.getPlayingTime() == 30f * 60f) {
            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[3].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[3].y + dy));
        } else if ((int) AppSettings.getPlayingTime() == 1f * 60 * 60f) {
            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[4].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[4].y + dy));
        } else if ((int) AppSettings.getPlayingTime() == 2f * 60 * 60f) {
            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[5].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[5].y + dy));
        } else if ((int) AppSettings.getPlayingTime() == 3f * 60 * 60f) {
            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[6].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[6].y + dy));
        } else if ((int) AppSettings.getPlayingTime() == 5f * 60 * 60f) {
            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[7].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[7].y + dy));
        } else if ((int) AppSettings.getPlayingTime() == 8f * 60 * 60f) {
            minuteCircle.changePosition(new Vector2(Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[8].x + dx, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[8].y + dy));
        }

        this.minuteButtonType = minuteButtonType;

        // The texture is picked by type, and each image is wrapped in a region covering the whole
        // texture.
        switch (minuteButtonType) {
            case MINUTE_1:
                minuteButton = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/1m_0.png"));
                break;
            case MINUTE_5:
                minuteButton = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/5m_0.png"));
                break;
            case MINUTE_15:
                minuteButton = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/15m_0.png"));
                break;
            case MINUTE_30:
                minuteButton = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/30m_0.png"));
                break;
            case HOUR_1:
                minuteButton = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/1h_0.png"));
                break;
            case HOUR_2:
                minuteButton = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/2h_0.png"));
                break;
            case HOUR_3:
                minuteButton = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/3h_0.png"));
                break;
            case HOUR_5:
                minuteButton = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/5h_0.png"));
                break;
            case HOUR_8:
                minuteButton = new TextureRegion(Assets.getTexture("general/1280x800/menu_popup/8h_0.png"));
                break;
        }

        // Buttons start at half size and fully transparent, so they stay invisible until alpha is
        // raised through the public field.
        scale = 0.5f;
        alpha = 0;

        // Size comes from the texture, and the origin is its centre so scaling in draw grows the
        // button around its middle rather than its corner.
        width = minuteButton.getRegionWidth();
        height = minuteButton.getRegionHeight();
        originX = width / 2f;
        originY = height / 2f;

        // The given position is the button's lower-left corner; only its coordinates are copied,
        // so the Vector2 is not kept.
        x = position.x;
        y = position.y;

    }

    @Override
    public void draw(SpriteBatch spriteBatch, float alpha) {

        // The batch keeps its colour but takes this button's alpha; the parent alpha argument is
        // not used.
        spriteBatch.setColor(spriteBatch.getColor().r, spriteBatch.getColor().g, spriteBatch.getColor().b, this.alpha);
        // A pressed button draws at 1.1 regardless of scale, so with the default 0.5 a press more
        // than doubles its size.
        spriteBatch.draw(minuteButton, x, y, originX, originY, width, height, !pressed ? scale : 1.1f, !pressed ? scale : 1.1f, rotation);
        // Alpha goes back to 1 so the next actor drawn is not faded.
        spriteBatch.setColor(spriteBatch.getColor().r, spriteBatch.getColor().g, spriteBatch.getColor().b, 1f);

    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

}
