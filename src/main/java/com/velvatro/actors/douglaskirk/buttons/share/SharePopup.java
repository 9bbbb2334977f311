/*
 * A popup panel that owns the Facebook, Twitter and email buttons. It draws its background texture
 * and then the three buttons over it. The buttons read the popup's x and y in their own draw, so
 * moving the popup moves them too. ShareButton draws it from its own draw.
 */
package com.velvatro.actors.douglaskirk.buttons.share;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.ConstsPositions;

public class SharePopup extends Actor {

    public PopupFacebookButton popupFacebookButton;
    public PopupTwitterButton popupTwitterButton;
    public PopupEmailButton popupEmailButton;

    public TextureRegion popup;

    public SharePopup() {

        // The buttons are created before this popup's x and y are set, so the positions they
        // compute in their constructors are out of date until their first draw recomputes them.
        popupFacebookButton = new PopupFacebookButton( this );
        popupTwitterButton = new PopupTwitterButton( this );
        popupEmailButton = new PopupEmailButton( this );

        popup = new TextureRegion( Assets.getTexture( "general/1280x800/buttons/share_popup.png" ) );

        x = ConstsPositions.BUTTON_SHARE_POPUP_START_POSITION.x;
        y = ConstsPositions.BUTTON_SHARE_POPUP_START_POSITION.y;

        width = popup.getRegionWidth();
        height = popup.getRegionHeight();
        originX = width / 2f;
        originY = height / 2f;
    }

    @Override
    public void draw( SpriteBatch batch , float parentAlpha ) {
        batch.draw( popup , x , y , originX , originY , width , height , scaleX , scaleY , rotation );

        // Drawn after the background so that the buttons appear on top of it.
        popupFacebookButton.draw( batch , parentAlpha );
        popupTwitterButton.draw( batch , parentAlpha );
        popupEmailButton.draw( batch , parentAlpha );
    }

    @Override
    public Actor hit( float x , float y ) {
        return null;
    }
}
