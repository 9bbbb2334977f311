/*
 * Enumerates three option-button kinds: decrease volume, wakelock and quit.
 */
package com.velvatro.actors.douglaskirk.menu.settingsmenu;

public enum OptionsButtonType {

    OPTIONS_BUTTON_DECREASE_VOLUME,

    OPTIONS_BUTTON_WAKELOCK,

    OPTIONS_BUTTON_QUITTHEAPP

}
