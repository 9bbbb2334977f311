/*
 * Builds the whole settings screen as one actor: background, large circle, frame-rate backing,
 * four frame-rate buttons, popups and the settings button, drawn in that order so later parts sit
 * on top. The four frame-rate buttons behave as a radio group: clicking one on the settings screen
 * clears the others' pressed flags, saves its time and logs an event. The saved times 5, 10, 30
 * and 60 are the values FrameRateButton compares against, so reopening the menu marks the stored
 * choice.
 */
package com.velvatro.actors.douglaskirk.menu.settingsmenu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.buttons.ButtonListener;
import com.velvatro.actors.douglaskirk.menu.mainmenu.MenuBack;
import com.velvatro.actors.douglaskirk.menu.mainmenu.MenuCircleBig;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.AppSettings;
import com.velvatro.actors.douglaskirk.utils.Consts;
import com.velvatro.actors.douglaskirk.utils.TweenAnimation;

public class SettingsMenu extends Actor {

    public MenuBack back;
    public MenuCircleBig menuCircleBig;

    public FrameRateBack frameRateBack;
    public FrameRateButton[] frameRateButtons;

    public Popup[] popups;

    public SettingsButton settingsButton;

    private final int frameDx = -240;
    private final int frameDy = 220;

    public SettingsMenu(final TweenAnimation tweenAnimation) {
        back = new MenuBack();
        menuCircleBig = new MenuCircleBig();

        frameRateBack = new FrameRateBack();
        // The array length comes from Consts, while the constructor fills slots 0 to 3 and draw
        // loops over the full length, so the count must be 4.
        frameRateButtons = new FrameRateButton[Consts.SETTINGS_MENU_FRAME_RATE_BUTTONS_COUNT];
        // Each listener reads frameRateButtons when clicked, not when created, so it can reach
        // buttons built later in this constructor. It clears only the other three flags and leaves
        // the clicked button's own flag alone.
        frameRateButtons[0] = new FrameRateButton(new ButtonListener() {
            @Override
            public void onButtonClick() {
                if (AppController.gameCondition == AppController.GameCondition.SETTINGS_SCREEN) {
                    frameRateButtons[1].pressed = false;
                    frameRateButtons[2].pressed = false;
                    frameRateButtons[3].pressed = false;
                    AppSettings.saveFrameRateTime(5);
                    AppController.androidInterface.flurryLogEvent("frame_rate_5_pressed");
                }
            }
        }, FrameRateButtonType.FRAME_RATE_BUTTON_5_SEC);
        frameRateButtons[1] = new FrameRateButton(new ButtonListener() {
            @Override
            public void onButtonClick() {
                if (AppController.gameCondition == AppController.GameCondition.SETTINGS_SCREEN) {
                    frameRateButtons[0].pressed = false;
                    frameRateButtons[2].pressed = false;
                    frameRateButtons[3].pressed = false;
                    AppSettings.saveFrameRateTime(10);
                    AppController.androidInterface.flurryLogEvent("frame_rate_10_pressed");
                }
            }
        }, FrameRateButtonType.FRAME_RATE_BUTTON_10_SEC);
        frameRateButtons[2] = new FrameRateButton(new ButtonListener() {
            @Override
            public void onButtonClick() {
                if (AppController.gameCondition == AppController.GameCondition.SETTINGS_SCREEN) {
                    frameRateButtons[1].pressed = false;
                    frameRateButtons[0].pressed = false;
                    frameRateButtons[3].pressed = false;
                    AppSettings.saveFrameRateTime(30);
                    AppController.androidInterface.flurryLogEvent("frame_rate_30_pressed");
                }
            }
        }, FrameRateButtonType.FRAME_RATE_BUTTON_30_SEC);
        frameRateButtons[3] = new FrameRateButton(new ButtonListener() {
            @Override
            public void onButtonClick() {
                if (AppController.gameCondition == AppController.GameCondition.SETTINGS_SCREEN) {
                    frameRateButtons[1].pressed = false;
                    frameRateButtons[2].pressed = false;
                    frameRateButtons[0].pressed = false;
                    AppSettings.saveFrameRateTime(60);
                    AppController.androidInterface.flurryLogEvent("frame_rate_60_pressed");
                }
            }
        }, FrameRateButtonType.FRAME_RATE_BUTTON_1_MIN);

        // Only slot 0 is filled, with the frame-rate help popup, so the popup count must be 1 for
        // the draw loop to work.
        popups = new Popup[Consts.SETTINGS_MENU_POPUPS_COUNT];
        popups[0] = new Popup(PopupType.POPUP_FRAMERATE);

        settingsButton = new SettingsButton(tweenAnimation);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        back.draw(batch, parentAlpha);
        menuCircleBig.draw(batch, parentAlpha);

        frameRateBack.draw(batch, parentAlpha);
        // Buttons are placed on a fixed arc every frame
        frameRateButtons[0].x = 200;
        frameRateButtons[0].y = 730;
        frameRateButtons[1].x = 296;
        frameRateButtons[1].y = 794;
        frameRateButtons[2].x = 414;
        frameRateButtons[2].y = 794;
        frameRateButtons[3].x = 515;
        frameRateButtons[3].y = 730;
        // Because the coordinates above are written before each draw, the Consts positions set in
        // the FrameRateButton constructor never show.
        for (int i = 0 ; i < frameRateButtons.length ; i++) frameRateButtons[i].draw(batch, parentAlpha);

        // The popup is likewise pinned to (321, 700) each frame, overriding the position Popup
        // read from Consts.
        popups[0].x = 321;
        popups[0].y = 700;
        for (int i = 0 ; i < popups.length ; i++) popups[i].draw(batch, parentAlpha);

        settingsButton.draw(batch, parentAlpha);
    }

    @Override
    public Actor hit(float x, float y) {
        // Returning null keeps scene2d hit testing from selecting this actor.
        return null;
    }

}
