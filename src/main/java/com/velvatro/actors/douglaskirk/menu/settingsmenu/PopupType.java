/*
 * Names four settings popups; only POPUP_FRAMERATE gets a texture in Popup.
 */
package com.velvatro.actors.douglaskirk.menu.settingsmenu;

public enum PopupType {

    POPUP_FRAMERATE,

    POPUP_VOLUME,

    POPUP_LIGHT,

    POPUP_POWER

}
