package com.velvatro.actors.douglaskirk.menu.mainmenu;

import com.velvatro.actors.douglaskirk.utils.Consts;

/**
 * Ring around the disc of the main and settings menus, centred on (400, 640) and drawn as MenuBack
 * draws; it starts unseen until its show tween raises the alpha.
 */
public class MenuCircleBig extends MenuBack {

    public MenuCircleBig() {
        // Only the texture differs from MenuBack.
        super(Consts.MENU_POPUP_CIRCLE);
    }

}
