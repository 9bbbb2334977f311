package com.velvatro.actors.douglaskirk.menu.settingsmenu;

import com.velvatro.actors.douglaskirk.menu.mainmenu.MenuBack;
import com.velvatro.actors.douglaskirk.utils.Consts;

/**
 * Panel behind the slide-interval buttons, centred on (400, 640) and drawn as MenuBack draws; it
 * starts unseen until the settings menu's show tween raises scale and alpha.
 */
public class FrameRateBack extends MenuBack {

    public FrameRateBack() {
        super(Consts.MENU_FRAME_RATE);
        // Unlike MenuBack, which starts at full size, this panel also starts at zero size.
        scale = 0;
    }

}
