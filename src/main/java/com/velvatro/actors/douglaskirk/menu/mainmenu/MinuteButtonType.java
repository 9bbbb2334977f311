package com.velvatro.actors.douglaskirk.menu.mainmenu;

/**
 * Playing times of the minute buttons, in the order of MainMenu.minuteButtons.
 */
public enum MinuteButtonType {

    /**
     * Order matters: it must match the order of the minute buttons.
     */
    MINUTE_1,

    MINUTE_5,

    MINUTE_15,

    MINUTE_30,

    HOUR_1,

    HOUR_2,

    HOUR_3,

    HOUR_5,

    HOUR_8

}
