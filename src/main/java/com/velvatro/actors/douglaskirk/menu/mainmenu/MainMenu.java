/*
 * Builds and draws the main menu as one actor that owns its parts: a back panel, a large circle,
 * the play button, nine small circles, the minute marker circle and nine time buttons. The play
 * button and time buttons get the TweenAnimation passed in. Every time button is given the same
 * MinuteCircle so a press can move it. draw paints the parts back to front and then sets the small
 * circles to fixed coordinates; the menu itself never receives touches.
 */
package com.velvatro.actors.douglaskirk.menu.mainmenu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.Consts;
import com.velvatro.actors.douglaskirk.utils.TweenAnimation;

public class MainMenu extends Actor {

    private final int smallCircleDx = -239, smallCircleDy = 233;

    public MenuBack back;
    public MenuCircleBig menuCircleBig;
    public PlayButton playButton;
    public SmallCircle[] smallCircles;
    public MinuteCircle minuteCircle;
    public MinuteButton[] minuteButtons;

    public MainMenu(TweenAnimation tweenAnimation) {
        back = new MenuBack();
        menuCircleBig = new MenuCircleBig();

        playButton = new PlayButton(tweenAnimation);

        // The small circles start at positions from Consts, one per index.
        smallCircles = new SmallCircle[Consts.MAIN_MENU_BUTTONS_COUNT];
        for (int i = 0; i < smallCircles.length; i++) {
            smallCircles[i] = new SmallCircle(Consts.MAIN_MENU_BUTTONS_SMALL_CIRCLE_POSITIONS[i]);
        }

        minuteCircle = new MinuteCircle();

        // Slots 0 to 8 are filled below, so MAIN_MENU_BUTTONS_COUNT must be 9 for no slot to stay
        // null when draw loops over the array.
        minuteButtons = new MinuteButton[Consts.MAIN_MENU_BUTTONS_COUNT];

        minuteButtons[0] = new MinuteButton(tweenAnimation, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[0], MinuteButtonType.MINUTE_1, minuteCircle);
        minuteButtons[1] = new MinuteButton(tweenAnimation, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[1], MinuteButtonType.MINUTE_5, minuteCircle);
        minuteButtons[2] = new MinuteButton(tweenAnimation, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[2], MinuteButtonType.MINUTE_15, minuteCircle);
        minuteButtons[3] = new MinuteButton(tweenAnimation, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[3], MinuteButtonType.MINUTE_30, minuteCircle);
        minuteButtons[4] = new MinuteButton(tweenAnimation, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[4], MinuteButtonType.HOUR_1, minuteCircle);
        minuteButtons[5] = new MinuteButton(tweenAnimation, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[5], MinuteButtonType.HOUR_2, minuteCircle);
        minuteButtons[6] = new MinuteButton(tweenAnimation, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[6], MinuteButtonType.HOUR_3, minuteCircle);
        minuteButtons[7] = new MinuteButton(tweenAnimation, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[7], MinuteButtonType.HOUR_5, minuteCircle);
        minuteButtons[8] = new MinuteButton(tweenAnimation, Consts.MAIN_MENU_BUTTONS_MINUTES_POSITIONS[8], MinuteButtonType.HOUR_8, minuteCircle);

    }

    @Override
    public void draw(SpriteBatch spriteBatch, float alpha) {

        // Order matters: later draws cover earlier ones, so the minute marker lies under the time
        // buttons and everything lies over the back panel.
        back.draw(spriteBatch, alpha);

        menuCircleBig.draw(spriteBatch, alpha);

        playButton.draw(spriteBatch, alpha);

        for (int i = 0; i < smallCircles.length; i++) {
            smallCircles[i].draw(spriteBatch, alpha);
        }

        minuteCircle.draw(spriteBatch, alpha);

        for (int i = 0; i < minuteButtons.length; i++) {
            minuteButtons[i].draw(spriteBatch, alpha);
        }

        // These coordinates replace the Consts positions after the parts are drawn, so they take
        // effect from the next frame on; the first frame still uses the constructor's positions.
        smallCircles[0].x = 386;
        smallCircles[0].y = 738;

        smallCircles[1].x = 466;
        smallCircles[1].y = 703;

        smallCircles[2].x = 496;
        smallCircles[2].y = 643;

        smallCircles[3].x = 476;
        smallCircles[3].y = 563;

        smallCircles[4].x = 431;
        smallCircles[4].y = 523;

        smallCircles[5].x = 351;
        smallCircles[5].y = 523;

        smallCircles[6].x = 296;
        smallCircles[6].y = 563;

        smallCircles[7].x = 281;
        smallCircles[7].y = 643;

        smallCircles[8].x = 311;
        smallCircles[8].y = 703;
    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

}
