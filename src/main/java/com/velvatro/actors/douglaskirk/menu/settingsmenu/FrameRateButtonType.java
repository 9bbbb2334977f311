/*
 * Lists the four frame-rate choices, each mapped to one FrameRateButton.
 */
package com.velvatro.actors.douglaskirk.menu.settingsmenu;

public enum FrameRateButtonType {

    FRAME_RATE_BUTTON_5_SEC,

    FRAME_RATE_BUTTON_10_SEC,

    FRAME_RATE_BUTTON_30_SEC,

    FRAME_RATE_BUTTON_1_MIN

}
