/*
 * Drives the menu, button, popup and background animations of the app through one Universal Tween
 * Engine manager. The constructor registers accessors that map small integer tween types onto
 * fields of each animated object, and initialize then hands over the objects to animate. update
 * must be called once per frame, because no tween moves and no scheduled callback runs until the
 * manager is advanced. Each show or hide method queues a call tween whose callback builds the real
 * timeline on a later update. Several callbacks re-register themselves on that timeline, so that
 * on completion they can kill leftover tweens or change the shared static game state in
 * AppController.
 */
package com.velvatro.actors.douglaskirk.utils;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Circ;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Expo;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Quart;

import com.velvatro.actors.douglaskirk.buttons.Button;
import com.velvatro.actors.douglaskirk.buttons.ButtonMainMenu;
import com.velvatro.actors.douglaskirk.buttons.ButtonSettingsMenu;
import com.velvatro.actors.douglaskirk.buttons.MoreAppsButton;
import com.velvatro.actors.douglaskirk.buttons.PlayButton;
import com.velvatro.actors.douglaskirk.buttons.RateButton;
import com.velvatro.actors.douglaskirk.buttons.RemoveAdsButton;
import com.velvatro.actors.douglaskirk.buttons.SettingsButton;
import com.velvatro.actors.douglaskirk.buttons.share.ShareButton;
import com.velvatro.actors.douglaskirk.buttons.share.SharePopup;
import com.velvatro.actors.douglaskirk.menu.mainmenu.MainMenu;
import com.velvatro.actors.douglaskirk.menu.settingsmenu.SettingsMenu;

/**
 * One instance owns the manager. The accessor registrations are static on Tween, so every instance
 * shares them, and a later construction replaces the earlier entries class by class.
 */
public class TweenAnimation {

    /**
     * Public, unlike the other targets, and like them null until initialize runs. The callbacks
     * read this field when they fire, not when a show or hide method is called, so replacing the
     * object in between redirects the animation.
     */
    public SettingsButton settingsButton;
    public PlayButton playButton;
    private MoreAppsButton moreAppsButton;
    private RemoveAdsButton removeAdsButton;
    private RateButton rateButton;
    /**
     * This is the only manager that any tween or timeline here is started on. killTarget on it
     * removes every tween it holds for a given object, and that is how one animation of an object
     * cancels another.
     */
    private TweenManager manager;
    private MainMenu mainMenu;
    private SettingsMenu settingsMenu;
    private SharePopup sharePopup;
    private ShareButton shareButton;
    private AppController appController;

    /**
     * Tween.to looks up the accessor from the target's class, walking up through its superclasses.
     * The engine cannot build a tween for a target with no accessor registered for its class or
     * any superclass, so every animated class is registered here before any show or hide can run.
     */
    public TweenAnimation() {
        Tween.registerAccessor(ButtonSettingsMenu.class, new ButtonSettingsMenuAccessor());
        Tween.registerAccessor(ButtonMainMenu.class, new ButtonMainMenuAccessor());
        // Registered for the base Button class. A subclass with no accessor of its own resolves to
        // this one through the superclass walk.
        Tween.registerAccessor(Button.class, new ButtonAccessor());
        Tween.registerAccessor(ShareButton.class, new ShareButtonAccessor());
        Tween.registerAccessor(SharePopup.class, new SharePopupAccessor());
        Tween.registerAccessor(MainMenu.class, new MainMenuAccessor());
        Tween.registerAccessor(SettingsMenu.class, new SettingsMenuAccessor());
        Tween.registerAccessor(AppBackgroundChanger.class, new AppBackgroundChangerAccessor());
        // Created empty. It holds every running tween, timeline and pending call, and only moves
        // them forward in update.
        manager = new TweenManager();
    }

    /**
     * Stores the objects that the show and hide callbacks animate. Call it before any show or hide
     * callback fires, because the callbacks dereference these fields during the manager's next
     * update. Nothing here checks for null.
     */
    public void initialize(
            SettingsButton settingsButton,
            PlayButton playButton,
            MoreAppsButton moreAppsButton,
            RemoveAdsButton removeAdsButton,
            RateButton rateButton,
            ShareButton shareButton,
            SharePopup sharePopup,
            MainMenu mainMenu,
            SettingsMenu settingsMenu,
            AppController appController
            ) {
        this.settingsButton = settingsButton;
        this.playButton = playButton;
        this.moreAppsButton = moreAppsButton;
        this.removeAdsButton = removeAdsButton;
        this.rateButton = rateButton;
        this.shareButton = shareButton;
        this.sharePopup = sharePopup;
        this.mainMenu = mainMenu;
        this.settingsMenu = settingsMenu;
        this.appController = appController;
    }

    /**
     * Advances all tweens, timelines and pending calls by deltaTime seconds. Every callback below
     * runs inside this call, and so does every AppController state change those callbacks make.
     * With deltaTime 0.016, a 1 s tween needs about 63 frames to finish.
     */
    public void update(float deltaTime) {
        manager.update(deltaTime);
    }

    /**
     * Cross-fades AppController.appBackgroundChanger over 1 s. Accessor type 1 drives currentAlpha
     * toward 0 and nextAlpha toward 1. The listener is called once, after the fade completes, from
     * inside update. Nothing checks the listener for null.
     */
    public void changeBackground(final AppBackgroundChanger.AppBackgroundChangerListener appBackgroundChangerListener) {
        TweenCallback changeBackground1 = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // This line runs once when the call tween fires and again when the fade's own
                // COMPLETE arrives through setCallback(this). Each run starts a new 1 s fade from
                // whatever alphas the object holds at that moment.
                Tween.to(AppController.appBackgroundChanger, 1, 1).target(0, 1).setCallback(this).start(manager);
                if (type == COMPLETE) {
                    // killTarget also removes the fade that the line above has just started. The
                    // completion run therefore ends the animation instead of repeating it, and the
                    // listener is told the change is done.
                    manager.killTarget(AppController.appBackgroundChanger);
                    appBackgroundChangerListener.onBackgroundChangeComplete();
                }
            }
        };
        // Tween.call has no target, so this only schedules the callback. The fade itself is built
        // when the manager next updates.
        Tween.call(changeBackground1).start(manager);
    }

    /**
     * Spins and slides the settings button in. In each button accessor below, type 1 is rotation
     * and type 2 is x,y. The rotation goes to 90 in 0.5 s and back to 0 in 1 s with Cubic in-out.
     * In parallel, the position eases to x = 10 and the y of BUTTON_SETTINGS_POSITION over 1 s.
     * The move ends at 1 s and the spin at 1.5 s, so the whole animation lasts 1.5 s.
     */
    public void showSettingsButton() {
        TweenCallback buttonCircularRotate = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                Timeline.createParallel()
                        .push(Timeline.createSequence()
                                .push(Tween.to(settingsButton, 1, 0.5f).target(90))
                                .push(Tween.to(settingsButton, 1, 1).target(0).ease(Cubic.INOUT)))
                        .push(Tween.to(settingsButton, 2, 1).target(10, ConstsPositions.BUTTON_SETTINGS_POSITION.y)).start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(settingsButton);
                }
            }
        };
        // Deferring the build to the callback means the timeline starts from the button's values
        // as they are on that update, not as they were when this method was called.
        Tween.call(buttonCircularRotate).start(manager);
    }

    /**
     * Sends the settings button back to BUTTON_SETTINGS_POSITION over 1 s. During the first 0.2 s
     * it makes a short turn, to 90 in 0.1 s and back to 0 in 0.1 s.
     */
    public void hideSettingsButton() {
        TweenCallback buttonCircularRotate = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // Killing inside the callback, not only when hide is called, also stops a show
                // timeline that was built between the call and this update. Without it, two
                // timelines would write the same x, y and rotation at once.
                manager.killTarget(settingsButton);
                Timeline.createParallel()
                        .push(Tween.to(settingsButton, 2, 1).target(ConstsPositions.BUTTON_SETTINGS_POSITION.x, ConstsPositions.BUTTON_SETTINGS_POSITION.y))
                        .push(Timeline.createSequence()
                                .push(Tween.to(settingsButton, 1, 0.1f).target(90))
                                .push(Tween.to(settingsButton, 1, 0.1f).target(0).ease(Cubic.INOUT)))
                        .start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(settingsButton);
                }
            }
        };
        Tween.call(buttonCircularRotate).start(manager);
    }

    /**
     * Uses type 3 (scale, alpha) and type 2 (x, y) of the button accessors. Scale and alpha are
     * tweened to 1,1 twice in a row, over 0.5 s and then 1 s; once the first step lands, the
     * second holds the values there. In parallel, the position moves to x = 10 and the y of
     * BUTTON_SETTINGS_POSITION over 1 s. The animation lasts 1.5 s.
     */
    public void showPlayButton() {
        TweenCallback showPlayButton = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                Timeline.createParallel()
                        .push(Timeline.createSequence()
                                .push(Tween.to(playButton, 3, 0.5f).target(1, 1))
                                .push(Tween.to(playButton, 3, 1).target(1, 1).ease(Cubic.INOUT)))
                        .push(Tween.to(playButton, 2, 1).target(10, ConstsPositions.BUTTON_SETTINGS_POSITION.y)).start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(playButton);
                }
            }
        };
        Tween.call(showPlayButton).start(manager);
    }

    /**
     * Kills the button's tweens, then moves it to the full BUTTON_SETTINGS_POSITION over 1 s.
     * Meanwhile scale and alpha are set to 1,1 in two 0.1 s steps, so a button caught halfway
     * through its show leaves at normal scale and full alpha.
     */
    public void hidePlayButton() {
        TweenCallback hidePlayButton = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                manager.killTarget(playButton);
                Timeline.createParallel()
                        .push(Tween.to(playButton, 2, 1).target(ConstsPositions.BUTTON_SETTINGS_POSITION.x, ConstsPositions.BUTTON_SETTINGS_POSITION.y))
                        .push(Timeline.createSequence()
                                .push(Tween.to(playButton, 3, 0.1f).target(1, 1))
                                .push(Tween.to(playButton, 3, 0.1f).target(1, 1).ease(Cubic.INOUT)))
                        .start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(playButton);
                }
            }
        };
        Tween.call(hidePlayButton).start(manager);
    }

    /**
     * The popup accessor has a single type, 1, for y. The popup eases to
     * BUTTON_SHARE_POPUP_END_POSITION.y over 1 s with Expo in-out, and its x is not touched.
     */
    public void showSharePopup() {
        TweenCallback showSharePopup = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // A sequence with one child plays exactly like that child started on its own, so
                // it lasts 1 s.
                Timeline.createSequence()
                        .push(Tween.to(sharePopup, 1, 1).target(ConstsPositions.BUTTON_SHARE_POPUP_END_POSITION.y).ease(Expo.INOUT)).start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(sharePopup);
                }
            }
        };
        Tween.call(showSharePopup).start(manager);
    }

    /**
     * The same 1 s Expo move, back to BUTTON_SHARE_POPUP_START_POSITION.y. Show and hide are
     * mirror images, and only y changes.
     */
    public void hideSharePopup() {
        TweenCallback hideSharePopup = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                Timeline.createSequence()
                        .push(Tween.to(sharePopup, 1, 1).target(ConstsPositions.BUTTON_SHARE_POPUP_START_POSITION.y).ease(Expo.INOUT)).start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(sharePopup);
                }
            }
        };
        Tween.call(hideSharePopup).start(manager);
    }

    /**
     * Slides the share button in and then builds its parts one after another. It kills the
     * button's tweens when called, so a hide that is still running stops before this show is
     * queued.
     */
    public void showShareButton() {
        manager.killTarget(shareButton);
        TweenCallback shareButtonAnimation = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // Timing of the sequence: the 1 s slide, then three 0.13 s circle pops and two
                // line growths of 0.13 s and 0.3 s, for 1.82 s in all. Share accessor types 1 to 3
                // are the circles, 4 and 5 the line widths, and 6 the x.
                Timeline.createSequence()
                        .push(Tween.to(shareButton, 6, 1).target(ConstsPositions.BUTTON_SHARE_POSITION.x))
                        .push(Tween.to(shareButton, 1, 0.1f).target(1, 1.1f, 1.1f))
                        .push(Tween.to(shareButton, 1, 0.03f).target(1, 1, 1))
                        .push(Tween.to(shareButton, 4, 0.13f).target(shareButton.line1.line.getRegionWidth()))
                        .push(Tween.to(shareButton, 2, 0.1f).target(1, 1.1f, 1.1f))
                        .push(Tween.to(shareButton, 2, 0.03f).target(1, 1, 1))
                        .push(Tween.to(shareButton, 5, 0.3f).target(shareButton.line1.line.getRegionWidth()))
                        .push(Tween.to(shareButton, 3, 0.1f).target(1, 1.1f, 1.1f))
                        .push(Tween.to(shareButton, 3, 0.03f).target(1, 1, 1))
                        .start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(shareButton);
                }
            }
        };
        Tween.call(shareButtonAnimation).start(manager);
    }

    /**
     * Kills the button's tweens first, so a running show stops, and then plays the parts back in
     * reverse order, from circle 3 to circle 1.
     */
    public void hideShareButton() {
        manager.killTarget(shareButton);
        TweenCallback shareButtonAnimation = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                Timeline.createSequence()
                        .push(Tween.to(shareButton, 6, 1).target(850))
                        .push(Tween.to(shareButton, 3, 0.3f).target(0, 0, 0))
                        .push(Tween.to(shareButton, 3, 0.1f).target(0, 0, 0))
                        .push(Tween.to(shareButton, 5, 1).target(0))
                        .push(Tween.to(shareButton, 2, 0.3f).target(0, 0, 0))
                        .push(Tween.to(shareButton, 2, 0.1f).target(0, 0, 0))
                        .push(Tween.to(shareButton, 4, 0.5f).target(0))
                        .push(Tween.to(shareButton, 1, 0.3f).target(0, 0, 0))
                        .push(Tween.to(shareButton, 1, 0.1f).target(0, 0, 0))
                        .start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(shareButton);
                }
            }
        };
        Tween.call(shareButtonAnimation).start(manager);
    }

    /**
     * Eases the button's x,y (type 2) to x = 0 and the y of BUTTON_MOREAPPS_POSITION over 1 s with
     * Expo in-out. hideMoreAppsButton moves it back to the full constant, so only x differs
     * between the shown and hidden positions.
     */
    public void showMoreAppsButton() {
        TweenCallback showMoreApps = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                Timeline.createSequence()
                        .push(Tween.to(moreAppsButton, 2, 1).target(0, ConstsPositions.BUTTON_MOREAPPS_POSITION.y).ease(Expo.INOUT)).start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(moreAppsButton);
                }
            }
        };
        Tween.call(showMoreApps).start(manager);
    }

    public void hideMoreAppsButton() {
        TweenCallback hideMoreApps = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // Both coordinates come from the constant, so hiding ends at the same spot however
                // far a show had got.
                Timeline.createSequence()
                        .push(Tween.to(moreAppsButton, 2, 1).target(ConstsPositions.BUTTON_MOREAPPS_POSITION.x, ConstsPositions.BUTTON_MOREAPPS_POSITION.y).ease(Expo.INOUT)).start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(moreAppsButton);
                }
            }
        };
        Tween.call(hideMoreApps).start(manager);
    }

    /**
     * Starts an endless pulse on the minute circle, which is MainMenu type 22 (scale, alpha). Over
     * 2 s with Expo in-out it grows to scale 1.1 while fading to alpha 0. Then a zero-length tween
     * snaps it back to 1,1.
     */
    public void showMinuteCircle() {
        TweenCallback showMinuteCircle = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // repeat(-1, 0f) restarts the sequence at once and without limit. The pulse stops
                // only when something kills mainMenu's tweens, as showMainMenu and hideMainMenu
                // both do.
                Timeline.createSequence()
                        .push(Tween.to(mainMenu, 22, 2).target(1.1f, 0f).ease(Expo.INOUT))
                        .push(Tween.to(mainMenu, 22, 0).target(1, 1)).repeat(-1, 0f).start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(moreAppsButton);
                }
            }
        };
        Tween.call(showMinuteCircle).start(manager);
    }

    /**
     * Plays the menu entrance after delay seconds and then updates AppController.gameCondition.
     * Total length is delay + 2.2 s: a 0.3 s swell, 1.4 s for the slowest parallel branch, and 0.5
     * s for the play button. For delay 1, the state changes about 3.2 s after the callback first
     * runs.
     */
    public void showMainMenu(final float delay) {
        // Killing here and again inside the callback stops an endless minute-circle pulse or an
        // unfinished hide before either can keep writing the same menu fields.
        manager.killTarget(mainMenu);
        TweenCallback showMainMenu = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                manager.killTarget(mainMenu);
                // pushPause(0) adds no wait, so a zero delay starts the swell on the same update.
                Timeline.createSequence()
                        .pushPause(delay)
                        .push(Timeline.createParallel()
                                .push(Tween.to(mainMenu, 1, 0.3f).target(1.05f, 1).ease(Linear.INOUT))
                                .push(Tween.to(mainMenu, 2, 0.3f).target(1.05f, 1).ease(Linear.INOUT)))
                        .push(Timeline.createParallel()
                                .push(Tween.to(mainMenu, 1, 0.5f).target(1, 1).ease(Quart.INOUT))
                                .push(Tween.to(mainMenu, 2, 0.7f).target(1.08f, 0).ease(Linear.INOUT))
                                .push(Timeline.createSequence()
                                        .push(Tween.to(mainMenu, 4, 0.05f).target(1.1f, 1f))
                                        .push(Tween.to(mainMenu, 4, 0.05f).target(1.0f, 1f))
                                        .push(Tween.to(mainMenu, 5, 0.05f).target(1.1f, 1f))
                                        .push(Tween.to(mainMenu, 5, 0.05f).target(1.0f, 1f))
                                        .push(Tween.to(mainMenu, 6, 0.05f).target(1.1f, 1f))
                                        .push(Tween.to(mainMenu, 6, 0.05f).target(1.0f, 1f))
                                        .push(Tween.to(mainMenu, 7, 0.05f).target(1.1f, 1f))
                                        .push(Tween.to(mainMenu, 7, 0.05f).target(1.0f, 1f))
                                        .push(Tween.to(mainMenu, 8, 0.05f).target(1.1f, 1f))
                                        .push(Tween.to(mainMenu, 8, 0.05f).target(1.0f, 1f))
                                        .push(Tween.to(mainMenu, 9, 0.05f).target(1.1f, 1f))
                                        .push(Tween.to(mainMenu, 9, 0.05f).target(1.0f, 1f))
                                        .push(Tween.to(mainMenu, 10, 0.05f).target(1.1f, 1f))
                                        .push(Tween.to(mainMenu, 10, 0.05f).target(1.0f, 1f))
                                        .push(Tween.to(mainMenu, 11, 0.05f).target(1.1f, 1f))
                                        .push(Tween.to(mainMenu, 11, 0.05f).target(1.0f, 1f))
                                        .push(Tween.to(mainMenu, 12, 0.05f).target(1.1f, 1f))
                                        .push(Tween.to(mainMenu, 12, 0.05f).target(1.0f, 1f))
                                        .push(Timeline.createParallel()
                                                .push(Tween.to(mainMenu, 13, 0.5f).target(1, 1).ease(Circ.INOUT))
                                                .push(Tween.to(mainMenu, 14, 0.5f).target(1, 1).ease(Circ.INOUT))
                                                .push(Tween.to(mainMenu, 15, 0.5f).target(1, 1).ease(Circ.INOUT))
                                                .push(Tween.to(mainMenu, 16, 0.5f).target(1, 1).ease(Circ.INOUT))
                                                .push(Tween.to(mainMenu, 17, 0.5f).target(1, 1).ease(Circ.INOUT))
                                                .push(Tween.to(mainMenu, 18, 0.5f).target(1, 1).ease(Circ.INOUT))
                                                .push(Tween.to(mainMenu, 19, 0.5f).target(1, 1).ease(Circ.INOUT))
                                                .push(Tween.to(mainMenu, 20, 0.5f).target(1, 1).ease(Circ.INOUT))
                                                .push(Tween.to(mainMenu, 21, 0.5f).target(1, 1).ease(Circ.INOUT))
                                                .push(Tween.to(mainMenu, 22, 0.5f).target(1, 1).ease(Circ.INOUT)))))
                        .push(Tween.to(mainMenu, 3, 0.5f).target(0.95f, 1))
                        .setCallback(this).start(manager);
                // This branch runs when the timeline above, re-armed with setCallback(this),
                // finishes. By then the callback has already killed mainMenu's tweens again and
                // started a second copy of the timeline. The kill below removes that copy before
                // it plays.
                if (type == COMPLETE) {
                    manager.killTarget(mainMenu);
                    // A game in PLAYING_WITHOUT_CONTROLS moves to PLAYING_WITH_CONTROLS. Every
                    // other state, SETTINGS_SCREEN included, becomes MAIN_SCREEN.
                    if (AppController.gameCondition == AppController.GameCondition.PLAYING_WITHOUT_CONTROLS) {
                        AppController.gameCondition = AppController.GameCondition.PLAYING_WITH_CONTROLS;
                    } else {
                        AppController.gameCondition = AppController.GameCondition.MAIN_SCREEN;
                    }
                }
            }
        };
        Tween.call(showMainMenu).start(manager);
    }

    /**
     * Plays the menu exit. It lasts 0.9 + 0.5 + 0.3 + 0.5 = 2.2 s, and its end can switch the game
     * state. Tweens on mainMenu, including an endless minute-circle pulse, are killed when this
     * method is called.
     */
    public void hideMainMenu() {
        manager.killTarget(mainMenu);
        TweenCallback hideMainMenu = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // Each small circle flicks to scale 1.1 and then drops to scale 0 while alpha
                // stays 1. The circles go one after another at 0.1 s each, 0.9 s for all nine.
                Timeline.createSequence()
                        .push(Tween.to(mainMenu, 4, 0.05f).target(1.1f, 1f))
                        .push(Tween.to(mainMenu, 4, 0.05f).target(0, 1f))
                        .push(Tween.to(mainMenu, 5, 0.05f).target(1.1f, 1f))
                        .push(Tween.to(mainMenu, 5, 0.05f).target(0, 1f))
                        .push(Tween.to(mainMenu, 6, 0.05f).target(1.1f, 1f))
                        .push(Tween.to(mainMenu, 6, 0.05f).target(0, 1f))
                        .push(Tween.to(mainMenu, 7, 0.05f).target(1.1f, 1f))
                        .push(Tween.to(mainMenu, 7, 0.05f).target(0, 1f))
                        .push(Tween.to(mainMenu, 8, 0.05f).target(1.1f, 1f))
                        .push(Tween.to(mainMenu, 8, 0.05f).target(0, 1f))
                        .push(Tween.to(mainMenu, 9, 0.05f).target(1.1f, 1f))
                        .push(Tween.to(mainMenu, 9, 0.05f).target(0, 1f))
                        .push(Tween.to(mainMenu, 10, 0.05f).target(1.1f, 1f))
                        .push(Tween.to(mainMenu, 10, 0.05f).target(0, 1f))
                        .push(Tween.to(mainMenu, 11, 0.05f).target(1.1f, 1f))
                        .push(Tween.to(mainMenu, 11, 0.05f).target(0, 1f))
                        .push(Tween.to(mainMenu, 12, 0.05f).target(1.1f, 1f))
                        .push(Tween.to(mainMenu, 12, 0.05f).target(0, 1f))
                        .push(Timeline.createParallel()
                                .push(Tween.to(mainMenu, 13, 0.5f).target(0, 0).ease(Circ.INOUT))
                                .push(Tween.to(mainMenu, 14, 0.5f).target(0, 0).ease(Circ.INOUT))
                                .push(Tween.to(mainMenu, 15, 0.5f).target(0, 0).ease(Circ.INOUT))
                                .push(Tween.to(mainMenu, 16, 0.5f).target(0, 0).ease(Circ.INOUT))
                                .push(Tween.to(mainMenu, 17, 0.5f).target(0, 0).ease(Circ.INOUT))
                                .push(Tween.to(mainMenu, 18, 0.5f).target(0, 0).ease(Circ.INOUT))
                                .push(Tween.to(mainMenu, 19, 0.5f).target(0, 0).ease(Circ.INOUT))
                                .push(Tween.to(mainMenu, 20, 0.5f).target(0, 0).ease(Circ.INOUT))
                                .push(Tween.to(mainMenu, 21, 0.5f).target(0, 0).ease(Circ.INOUT))
                                .push(Tween.to(mainMenu, 22, 0.5f).target(0, 0).ease(Circ.INOUT)))
                        .push(Timeline.createParallel()
                                .push(Tween.to(mainMenu, 1, 0.3f).target(1.05f, 1).ease(Linear.INOUT)))
                        .push(Timeline.createParallel()
                                .push(Tween.to(mainMenu, 1, 0.5f).target(0.8f, 0).ease(Quart.INOUT))
                                .push(Tween.to(mainMenu, 3, 0.5f).target(0.8f, 0)))
                        .setCallback(this).start(manager);
                // Reached through setCallback(this), as in showMainMenu. The kill also removes the
                // copy of the exit timeline that this callback has just rebuilt.
                if (type == COMPLETE) {
                    manager.killTarget(mainMenu);
                    // This flag is cleared whenever the exit completes, whatever the current game
                    // state is.
                    AppController.isGoingToPlayWithoutControls = false;
                    // Only a game that is playing with controls changes state. It becomes
                    // PLAYING_WITHOUT_CONTROLS, and its appear timer is reset to
                    // Consts.PLAYING_WITH_CONTROLS_APPEAR_TIME.
                    if (AppController.gameCondition == AppController.GameCondition.PLAYING_WITH_CONTROLS) {
                        AppController.gameCondition = AppController.GameCondition.PLAYING_WITHOUT_CONTROLS;
                        AppController.playingWithControlsAppearTime = Consts.PLAYING_WITH_CONTROLS_APPEAR_TIME;
                    }

                }
            }
        };
        Tween.call(hideMainMenu).start(manager);
    }

    /**
     * Plays the settings entrance after a fixed 2.5 s pause and sets gameCondition to
     * SETTINGS_SCREEN at the end. That happens 2.5 + 0.3 + 0.7 = 3.5 s after the callback runs,
     * because the big circle's 0.7 s fade is the slowest part of the second stage.
     */
    public void showSettingsMenu() {
        manager.killTarget(settingsMenu);
        TweenCallback showSettingsMenu = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // Killing again at callback time also stops a hideSettingsMenu timeline that was
                // built after this method was called.
                manager.killTarget(settingsMenu);
                Timeline.createSequence()
                        .pushPause(2.5f)
                        .push(Timeline.createParallel()
                                .push(Tween.to(settingsMenu, 1, 0.3f).target(1.05f, 1).ease(Linear.INOUT))
                                .push(Tween.to(settingsMenu, 2, 0.3f).target(1.05f, 1).ease(Linear.INOUT))
                                .push(Tween.to(settingsMenu, 3, 0.3f).target(1.05f, 1))
                                .push(Tween.to(settingsMenu, 4, 0.3f).target(1.05f, 0.7f))
                                .push(Tween.to(settingsMenu, 5, 0.3f).target(1.05f, 0.7f))
                                .push(Tween.to(settingsMenu, 6, 0.3f).target(1.05f, 0.7f))
                                .push(Tween.to(settingsMenu, 7, 0.3f).target(1.05f, 0.7f))
                                .push(Tween.to(settingsMenu, 8, 0.3f).target(1.05f, 0.7f))
                                .push(Tween.to(settingsMenu, 9, 0.3f).target(1.05f, 0.7f))
                                .push(Tween.to(settingsMenu, 10, 0.3f).target(1.05f, 0.7f)))
                        .push(Timeline.createParallel()
                                .push(Tween.to(settingsMenu, 1, 0.5f).target(1, 1).ease(Quart.INOUT))
                                .push(Tween.to(settingsMenu, 2, 0.7f).target(1.08f, 0).ease(Linear.INOUT))
                                .push(Tween.to(settingsMenu, 3, 0.3f).target(1, 1))
                                .push(Tween.to(settingsMenu, 4, 0.3f).target(1, 1))
                                .push(Tween.to(settingsMenu, 5, 0.3f).target(1, 1))
                                .push(Tween.to(settingsMenu, 6, 0.3f).target(1, 1))
                                .push(Tween.to(settingsMenu, 7, 0.3f).target(1, 1))
                                .push(Tween.to(settingsMenu, 8, 0.3f).target(1, 1))
                                .push(Tween.to(settingsMenu, 9, 0.3f).target(1, 1))
                                .push(Tween.to(settingsMenu, 10, 0.3f).target(1, 1))
                                .push(Tween.to(settingsMenu, 11, 0.3f).target(1, 1))
                                .push(Tween.to(settingsMenu, 12, 0.3f).target(1, 1)))
                        .setCallback(this).start(manager);
                // Runs when the re-armed timeline completes. The state is set first; the kill then
                // removes the copy of the timeline that this callback rebuilt just above.
                if (type == COMPLETE) {
                    AppController.gameCondition = AppController.GameCondition.SETTINGS_SCREEN;
                    manager.killTarget(settingsMenu);
                }
            }
        };
        Tween.call(showSettingsMenu).start(manager);
    }

    /**
     * Uses the same two stages as showSettingsMenu, with no pause. Stage two takes every part to
     * scale 0 and alpha 0, except the big circle, which again grows to 1.08 and fades out. The
     * exit lasts 1 s. No callback is re-armed on this timeline, so gameCondition is not changed
     * here.
     */
    public void hideSettingsMenu() {
        manager.killTarget(settingsMenu);
        TweenCallback hideSettingsMenu = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                Timeline.createSequence()
                        .push(Timeline.createParallel()
                                .push(Tween.to(settingsMenu, 1, 0.3f).target(1.05f, 1).ease(Linear.INOUT))
                                .push(Tween.to(settingsMenu, 2, 0.3f).target(1.05f, 1).ease(Linear.INOUT))
                                .push(Tween.to(settingsMenu, 3, 0.3f).target(1.05f, 1))
                                .push(Tween.to(settingsMenu, 4, 0.3f).target(1.05f, 0.7f))
                                .push(Tween.to(settingsMenu, 5, 0.3f).target(1.05f, 0.7f))
                                .push(Tween.to(settingsMenu, 6, 0.3f).target(1.05f, 0.7f))
                                .push(Tween.to(settingsMenu, 7, 0.3f).target(1.05f, 0.7f))
                                .push(Tween.to(settingsMenu, 8, 0.3f).target(1.05f, 0.7f))
                                .push(Tween.to(settingsMenu, 9, 0.3f).target(1.05f, 0.7f))
                                .push(Tween.to(settingsMenu, 10, 0.3f).target(1.05f, 0.7f)))
                        .push(Timeline.createParallel()
                                .push(Tween.to(settingsMenu, 1, 0.5f).target(0, 0).ease(Quart.INOUT))
                                .push(Tween.to(settingsMenu, 2, 0.7f).target(1.08f, 0).ease(Linear.INOUT))
                                .push(Tween.to(settingsMenu, 3, 0.3f).target(0, 0))
                                .push(Tween.to(settingsMenu, 4, 0.3f).target(0, 0))
                                .push(Tween.to(settingsMenu, 5, 0.3f).target(0, 0))
                                .push(Tween.to(settingsMenu, 6, 0.3f).target(0, 0))
                                .push(Tween.to(settingsMenu, 7, 0.3f).target(0, 0))
                                .push(Tween.to(settingsMenu, 8, 0.3f).target(0, 0))
                                .push(Tween.to(settingsMenu, 9, 0.3f).target(0, 0))
                                .push(Tween.to(settingsMenu, 10, 0.3f).target(0, 0))
                                .push(Tween.to(settingsMenu, 11, 0.3f).target(0, 0))
                                .push(Tween.to(settingsMenu, 12, 0.3f).target(0, 0)))
                        .start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(settingsMenu);
                }
            }
        };
        Tween.call(hideSettingsMenu).start(manager);
    }

    /**
     * Eases the button's x,y to x = 10 and the y of BUTTON_REMOVE_ADS_POSITION over 1 s with Expo
     * in-out. hideRemoveAdsButton returns it to the full constant, so only x differs between the
     * two states.
     */
    public void showRemoveAdsButton() {
        TweenCallback showRemoveAdsButton = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                Timeline.createSequence()
                        .push(Tween.to(removeAdsButton, 2, 1).target(10, ConstsPositions.BUTTON_REMOVE_ADS_POSITION.y).ease(Expo.INOUT)).start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(removeAdsButton);
                }
            }
        };
        Tween.call(showRemoveAdsButton).start(manager);
    }

    public void hideRemoveAdsButton() {
        TweenCallback hideRemoveAdsButton = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // Nothing kills an earlier tween on this button first. A show and a hide started
                // close together both run until one of them finishes.
                Timeline.createSequence()
                        .push(Tween.to(removeAdsButton, 2, 1).target(ConstsPositions.BUTTON_REMOVE_ADS_POSITION.x, ConstsPositions.BUTTON_REMOVE_ADS_POSITION.y).ease(Expo.INOUT)).start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(removeAdsButton);
                }
            }
        };
        Tween.call(hideRemoveAdsButton).start(manager);
    }

    /**
     * Moves the button to x = 1100 with the y of BUTTON_RATE_POSITION over 1 s with Expo in-out.
     * The hide method sends it back to BUTTON_RATE_POSITION itself.
     */
    public void showRateButton() {
        TweenCallback showRateButton = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                Timeline.createSequence()
                        .push(Tween.to(rateButton, 2, 1).target(1100, ConstsPositions.BUTTON_RATE_POSITION.y).ease(Expo.INOUT)).start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(rateButton);
                }
            }
        };
        Tween.call(showRateButton).start(manager);
    }

    public void hideRateButton() {
        TweenCallback hideRateButton = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                Timeline.createSequence()
                        .push(Tween.to(rateButton, 2, 1).target(ConstsPositions.BUTTON_RATE_POSITION.x, ConstsPositions.BUTTON_RATE_POSITION.y).ease(Expo.INOUT)).start(manager);
                if (type == COMPLETE) {
                    manager.killTarget(rateButton);
                }
            }
        };
        Tween.call(hideRateButton).start(manager);
    }

    /**
     * Maps tween types to button fields: 1 is rotation (one value), 2 is x and y, and 3 is scale
     * and alpha. getValues returns how many slots it filled, and the engine uses that count as the
     * number of values to interpolate. An unknown type returns 1 without filling a slot, and
     * setValues ignores it. As an inner class, each accessor holds a reference to the
     * TweenAnimation that created it.
     */
    public class ButtonSettingsMenuAccessor implements TweenAccessor<ButtonSettingsMenu> {
        @Override
        public int getValues(ButtonSettingsMenu target, int tweenType, float[] returnValues) {
            switch (tweenType) {
                case 1:
                    returnValues[0] = target.rotation;
                    return 1;
                case 2:
                    returnValues[0] = target.x;
                    returnValues[1] = target.y;
                    return 2;
                case 3:
                    returnValues[0] = target.scale;
                    returnValues[1] = target.alpha;
                    return 2;
                default:
                    return 1;
            }
        }

        @Override
        public void setValues(ButtonSettingsMenu target, int tweenType, float[] newValues) {
            switch (tweenType) {
                case 1:
                    target.rotation = newValues[0];
                    break;
                case 2:
                    target.x = newValues[0];
                    target.y = newValues[1];
                    break;
                case 3:
                    target.scale = newValues[0];
                    target.alpha = newValues[1];
                    break;
            }
        }
    }

    /**
     * Same type mapping as the settings-menu button accessor, applied to ButtonMainMenu. Keep the
     * numbers matched across the button accessors, because the show and hide methods choose types
     * by number alone.
     */
    public class ButtonMainMenuAccessor implements TweenAccessor<ButtonMainMenu> {
        @Override
        public int getValues(ButtonMainMenu target, int tweenType, float[] returnValues) {
            switch (tweenType) {
                case 1:
                    returnValues[0] = target.rotation;
                    return 1;
                case 2:
                    returnValues[0] = target.x;
                    returnValues[1] = target.y;
                    return 2;
                case 3:
                    returnValues[0] = target.scale;
                    returnValues[1] = target.alpha;
                    return 2;
                default:
                    return 1;
            }
        }

        @Override
        public void setValues(ButtonMainMenu target, int tweenType, float[] newValues) {
            switch (tweenType) {
                case 1:
                    target.rotation = newValues[0];
                    break;
                case 2:
                    target.x = newValues[0];
                    target.y = newValues[1];
                    break;
                case 3:
                    target.scale = newValues[0];
                    target.alpha = newValues[1];
                    break;
            }
        }
    }

    /**
     * Base-class accessor with the same 1/2/3 mapping. The engine uses it for a Button subclass
     * only when no class closer in that subclass's hierarchy has an accessor registered.
     */
    public class ButtonAccessor implements TweenAccessor<Button> {
        @Override
        public int getValues(Button target, int tweenType, float[] returnValues) {
            switch (tweenType) {
                case 1:
                    returnValues[0] = target.rotation;
                    return 1;
                case 2:
                    returnValues[0] = target.x;
                    returnValues[1] = target.y;
                    return 2;
                case 3:
                    returnValues[0] = target.scale;
                    returnValues[1] = target.alpha;
                    return 2;
                default:
                    return 1;
            }
        }

        @Override
        public void setValues(Button target, int tweenType, float[] newValues) {
            switch (tweenType) {
                case 1:
                    target.rotation = newValues[0];
                    break;
                case 2:
                    target.x = newValues[0];
                    target.y = newValues[1];
                    break;
                case 3:
                    target.scale = newValues[0];
                    target.alpha = newValues[1];
                    break;
            }
        }
    }

    /**
     * Types 1 to 3 each carry three values, the alpha, scaleX and scaleY of circle1 to circle3.
     * Types 4 and 5 are the widths of line1 and line2, and type 6 is the button's x. Three values
     * is the engine's default limit for one tween, so giving a type a fourth field would need
     * Tween.setCombinedAttributesLimit raised first.
     */
    public class ShareButtonAccessor implements TweenAccessor<ShareButton> {
        @Override
        public int getValues(ShareButton target, int tweenType, float[] returnValues) {
            switch (tweenType) {
                case 1:
                    returnValues[0] = target.circle1.alpha;
                    returnValues[1] = target.circle1.scaleX;
                    returnValues[2] = target.circle1.scaleY;
                    return 3;
                case 2:
                    returnValues[0] = target.circle2.alpha;
                    returnValues[1] = target.circle2.scaleX;
                    returnValues[2] = target.circle2.scaleY;
                    return 3;
                case 3:
                    returnValues[0] = target.circle3.alpha;
                    returnValues[1] = target.circle3.scaleX;
                    returnValues[2] = target.circle3.scaleY;
                    return 3;
                case 4:
                    returnValues[0] = target.line1.width;
                    return 1;
                case 5:
                    returnValues[0] = target.line2.width;
                    return 1;
                case 6:
                    returnValues[0] = target.x;
                    return 1;
                default:
                    return 1;
            }
        }

        @Override
        public void setValues(ShareButton target, int tweenType, float[] newValues) {
            switch (tweenType) {
                case 1:
                    target.circle1.alpha = newValues[0];
                    target.circle1.scaleX = newValues[1];
                    target.circle1.scaleY = newValues[2];
                    break;
                case 2:
                    target.circle2.alpha = newValues[0];
                    target.circle2.scaleX = newValues[1];
                    target.circle2.scaleY = newValues[2];
                    break;
                case 3:
                    target.circle3.alpha = newValues[0];
                    target.circle3.scaleX = newValues[1];
                    target.circle3.scaleY = newValues[2];
                    break;
                case 4:
                    target.line1.width = newValues[0];
                    break;
                case 5:
                    target.line2.width = newValues[0];
                    break;
                case 6:
                    target.x = newValues[0];
                    break;
            }
        }
    }

    /**
     * Only type 1, the popup's y, is mapped. getValues reports one value for any type, but only
     * type 1 fills it.
     */
    public class SharePopupAccessor implements TweenAccessor<SharePopup> {
        @Override
        public int getValues(SharePopup target, int tweenType, float[] returnValues) {
            switch (tweenType) {
                case 1:
                    returnValues[0] = target.y;
                    break;
            }
            return 1;
        }

        @Override
        public void setValues(SharePopup target, int tweenType, float[] newValues) {
            switch (tweenType) {
                case 1:
                    target.y = newValues[0];
                    break;
            }
        }
    }

    /**
     * Types 1 to 3 are the background, the big circle and the play button. Types 4 to 12 are
     * smallCircles[type − 4], so type 9 is smallCircles[5]. Types 13 to 21 are minuteButtons[type
     * − 13], and type 22 is minuteCircle. Every known type yields scale then alpha, so its case
     * breaks to the final return 2. Both arrays need at least nine entries, or types 12 and 21
     * index past their ends.
     */
    public class MainMenuAccessor implements TweenAccessor<MainMenu> {
        @Override
        public int getValues(MainMenu target, int tweenType, float[] returnValues) {
            switch (tweenType) {
                case 1:
                    returnValues[0] = target.back.scale;
                    returnValues[1] = target.back.alpha;
                    break;
                case 2:
                    returnValues[0] = target.menuCircleBig.scale;
                    returnValues[1] = target.menuCircleBig.alpha;
                    break;
                case 3:
                    returnValues[0] = target.playButton.scale;
                    returnValues[1] = target.playButton.alpha;
                    break;
                case 4:
                    returnValues[0] = target.smallCircles[0].scale;
                    returnValues[1] = target.smallCircles[0].alpha;
                    break;
                case 5:
                    returnValues[0] = target.smallCircles[1].scale;
                    returnValues[1] = target.smallCircles[1].alpha;
                    break;
                case 6:
                    returnValues[0] = target.smallCircles[2].scale;
                    returnValues[1] = target.smallCircles[2].alpha;
                    break;
                case 7:
                    returnValues[0] = target.smallCircles[3].scale;
                    returnValues[1] = target.smallCircles[3].alpha;
                    break;
                case 8:
                    returnValues[0] = target.smallCircles[4].scale;
                    returnValues[1] = target.smallCircles[4].alpha;
                    break;
                case 9:
                    returnValues[0] = target.smallCircles[5].scale;
                    returnValues[1] = target.smallCircles[5].alpha;
                    break;
                case 10:
                    returnValues[0] = target.smallCircles[6].scale;
                    returnValues[1] = target.smallCircles[6].alpha;
                    break;
                case 11:
                    returnValues[0] = target.smallCircles[7].scale;
                    returnValues[1] = target.smallCircles[7].alpha;
                    break;
                case 12:
                    returnValues[0] = target.smallCircles[8].scale;
                    returnValues[1] = target.smallCircles[8].alpha;
                    break;
                case 13:
                    returnValues[0] = target.minuteButtons[0].scale;
                    returnValues[1] = target.minuteButtons[0].alpha;
                    break;
                case 14:
                    returnValues[0] = target.minuteButtons[1].scale;
                    returnValues[1] = target.minuteButtons[1].alpha;
                    break;
                case 15:
                    returnValues[0] = target.minuteButtons[2].scale;
                    returnValues[1] = target.minuteButtons[2].alpha;
                    break;
                case 16:
                    returnValues[0] = target.minuteButtons[3].scale;
                    returnValues[1] = target.minuteButtons[3].alpha;
                    break;
                case 17:
                    returnValues[0] = target.minuteButtons[4].scale;
                    returnValues[1] = target.minuteButtons[4].alpha;
                    break;
                case 18:
                    returnValues[0] = target.minuteButtons[5].scale;
                    returnValues[1] = target.minuteButtons[5].alpha;
                    break;
                case 19:
                    returnValues[0] = target.minuteButtons[6].scale;
                    returnValues[1] = target.minuteButtons[6].alpha;
                    break;
                case 20:
                    returnValues[0] = target.minuteButtons[7].scale;
                    returnValues[1] = target.minuteButtons[7].alpha;
                    break;
                case 21:
                    returnValues[0] = target.minuteButtons[8].scale;
                    returnValues[1] = target.minuteButtons[8].alpha;
                    break;
                case 22:
                    returnValues[0] = target.minuteCircle.scale;
                    returnValues[1] = target.minuteCircle.alpha;
                    break;
                default:
                    return 1;
            }
            return 2;
        }

        /**
         * Writes the pair back in the order getValues read it, scale in slot 0 and alpha in slot
         * 1. Adding a type means adding the same case to both methods.
         */
        @Override
        public void setValues(MainMenu target, int tweenType, float[] newValues) {
            switch (tweenType) {
                case 1:
                    target.back.scale = newValues[0];
                    target.back.alpha = newValues[1];
                    break;
                case 2:
                    target.menuCircleBig.scale = newValues[0];
                    target.menuCircleBig.alpha = newValues[1];
                    break;
                case 3:
                    target.playButton.scale = newValues[0];
                    target.playButton.alpha = newValues[1];
                    break;
                case 4:
                    target.smallCircles[0].scale = newValues[0];
                    target.smallCircles[0].alpha = newValues[1];
                    break;
                case 5:
                    target.smallCircles[1].scale = newValues[0];
                    target.smallCircles[1].alpha = newValues[1];
                    break;
                case 6:
                    target.smallCircles[2].scale = newValues[0];
                    target.smallCircles[2].alpha = newValues[1];
                    break;
                case 7:
                    target.smallCircles[3].scale = newValues[0];
                    target.smallCircles[3].alpha = newValues[1];
                    break;
                case 8:
                    target.smallCircles[4].scale = newValues[0];
                    target.smallCircles[4].alpha = newValues[1];
                    break;
                case 9:
                    target.smallCircles[5].scale = newValues[0];
                    target.smallCircles[5].alpha = newValues[1];
                    break;
                case 10:
                    target.smallCircles[6].scale = newValues[0];
                    target.smallCircles[6].alpha = newValues[1];
                    break;
                case 11:
                    target.smallCircles[7].scale = newValues[0];
                    target.smallCircles[7].alpha = newValues[1];
                    break;
                case 12:
                    target.smallCircles[8].scale = newValues[0];
                    target.smallCircles[8].alpha = newValues[1];
                    break;
                case 13:
                    target.minuteButtons[0].scale = newValues[0];
                    target.minuteButtons[0].alpha = newValues[1];
                    break;
                case 14:
                    target.minuteButtons[1].scale = newValues[0];
                    target.minuteButtons[1].alpha = newValues[1];
                    break;
                case 15:
                    target.minuteButtons[2].scale = newValues[0];
                    target.minuteButtons[2].alpha = newValues[1];
                    break;
                case 16:
                    target.minuteButtons[3].scale = newValues[0];
                    target.minuteButtons[3].alpha = newValues[1];
                    break;
                case 17:
                    target.minuteButtons[4].scale = newValues[0];
                    target.minuteButtons[4].alpha = newValues[1];
                    break;
                case 18:
                    target.minuteButtons[5].scale = newValues[0];
                    target.minuteButtons[5].alpha = newValues[1];
                    break;
                case 19:
                    target.minuteButtons[6].scale = newValues[0];
                    target.minuteButtons[6].alpha = newValues[1];
                    break;
                case 20:
                    target.minuteButtons[7].scale = newValues[0];
                    target.minuteButtons[7].alpha = newValues[1];
                    break;
                case 21:
                    target.minuteButtons[8].scale = newValues[0];
                    target.minuteButtons[8].alpha = newValues[1];
                    break;
                case 22:
                    target.minuteCircle.scale = newValues[0];
                    target.minuteCircle.alpha = newValues[1];
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Types 1 to 3 are the background, the big circle and the frame-rate backdrop. Types 4 to 7
     * are frameRateButtons[type − 4], 11 is the settings button, and 12 is popups[0]; each yields
     * scale then alpha. Any other type makes getValues return 0, so the engine has nothing to
     * interpolate for it, and setValues leaves the menu unchanged.
     */
    public class SettingsMenuAccessor implements TweenAccessor<SettingsMenu> {
        @Override
        public int getValues(SettingsMenu target, int tweenType, float[] returnValues) {
            switch (tweenType) {
                case 1:
                    returnValues[0] = target.back.scale;
                    returnValues[1] = target.back.alpha;
                    break;
                case 2:
                    returnValues[0] = target.menuCircleBig.scale;
                    returnValues[1] = target.menuCircleBig.alpha;
                    break;
                case 3:
                    returnValues[0] = target.frameRateBack.scale;
                    returnValues[1] = target.frameRateBack.alpha;
                    break;
                case 4:
                    returnValues[0] = target.frameRateButtons[0].scale;
                    returnValues[1] = target.frameRateButtons[0].alpha;
                    break;
                case 5:
                    returnValues[0] = target.frameRateButtons[1].scale;
                    returnValues[1] = target.frameRateButtons[1].alpha;
                    break;
                case 6:
                    returnValues[0] = target.frameRateButtons[2].scale;
                    returnValues[1] = target.frameRateButtons[2].alpha;
                    break;
                case 7:
                    returnValues[0] = target.frameRateButtons[3].scale;
                    returnValues[1] = target.frameRateButtons[3].alpha;
                    break;
                case 11:
                    returnValues[0] = target.settingsButton.scale;
                    returnValues[1] = target.settingsButton.alpha;
                    break;
                case 12:
                    returnValues[0] = target.popups[0].scale;
                    returnValues[1] = target.popups[0].alpha;
                    break;
                default:
                    return 0;
            }
            return 2;
        }

        /**
         * Slot order here must match getValues above, scale first and alpha second.
         */
        @Override
        public void setValues(SettingsMenu target, int tweenType, float[] newValues) {
            switch (tweenType) {
                case 1:
                    target.back.scale = newValues[0];
                    target.back.alpha = newValues[1];
                    break;
                case 2:
                    target.menuCircleBig.scale = newValues[0];
                    target.menuCircleBig.alpha = newValues[1];
                    break;
                case 3:
                    target.frameRateBack.scale = newValues[0];
                    target.frameRateBack.alpha = newValues[1];
                    break;
                case 4:
                    target.frameRateButtons[0].scale = newValues[0];
                    target.frameRateButtons[0].alpha = newValues[1];
                    break;
                case 5:
                    target.frameRateButtons[1].scale = newValues[0];
                    target.frameRateButtons[1].alpha = newValues[1];
                    break;
                case 6:
                    target.frameRateButtons[2].scale = newValues[0];
                    target.frameRateButtons[2].alpha = newValues[1];
                    break;
                case 7:
                    target.frameRateButtons[3].scale = newValues[0];
                    target.frameRateButtons[3].alpha = newValues[1];
                    break;
                case 11:
                    target.settingsButton.scale = newValues[0];
                    target.settingsButton.alpha = newValues[1];
                    break;
                case 12:
                    target.popups[0].scale = newValues[0];
                    target.popups[0].alpha = newValues[1];
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Type 1 pairs the current and next background alphas, so one tween drives both in step. With
     * changeBackground's target of 0,1 and a start of 1 and 0, both alphas pass 0.5 at the 0.5 s
     * mark, because the engine's default Quad in-out ease is symmetric. Other types return 0 here
     * and are ignored by setValues.
     */
    public class AppBackgroundChangerAccessor implements TweenAccessor<AppBackgroundChanger> {
        @Override
        public int getValues(AppBackgroundChanger target, int tweenType, float[] returnValues) {
            switch (tweenType) {
                case 1:
                    returnValues[0] = target.currentAlpha;
                    returnValues[1] = target.nextAlpha;
                    return 2;
            }
            return 0;
        }

        @Override
        public void setValues(AppBackgroundChanger target, int tweenType, float[] newValues) {
            switch (tweenType) {
                case 1:
                    target.currentAlpha = newValues[0];
                    target.nextAlpha = newValues[1];
                    break;
            }
        }
    }
}
