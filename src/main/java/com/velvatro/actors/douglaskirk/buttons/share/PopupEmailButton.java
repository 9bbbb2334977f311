/*
 * A button inside the share popup that logs a Flurry event and asks the Android side to send an
 * email when clicked. It keeps its SharePopup and recomputes its own position from the popup's x
 * and y on every draw, so it moves with the popup. It snaps to scale 1 while pressed.
 */
package com.velvatro.actors.douglaskirk.buttons.share;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.buttons.Button;
import com.velvatro.actors.douglaskirk.buttons.ButtonListener;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.Assets;

public class PopupEmailButton extends Button {

    private TextureRegion emailTextureRegion;

    private SharePopup parent;

    public PopupEmailButton( SharePopup parent ) {

        super( new ButtonListener() {

            @Override
            public void onButtonClick() {
                AppController.androidInterface.flurryLogEvent( "email_button_pressed" );
                AppController.androidInterface.sendEmail();
            }
        } );

        this.parent = parent;

        emailTextureRegion = new TextureRegion( Assets.getTexture( "general/1280x800/buttons/mail_button.png" ) );

        // An offset of 12, 32 from the popup's corner puts this button lowest of the three, below
        // Twitter at 125 and Facebook at 220.
        this.x = parent.x + 12f;
        this.y = parent.y + 32f;

        width = emailTextureRegion.getRegionWidth();
        height = emailTextureRegion.getRegionHeight();

        originX = width / 2f;
        originY = height / 2f;
    }

    @Override
    public void draw( SpriteBatch batch , float parentAlpha ) {

        // Re-derived every frame so the button tracks the popup; a popup at 500,100 puts it at
        // 512,132.
        this.x = parent.x + 12f;
        this.y = parent.y + 32f;

        batch.draw( emailTextureRegion , x , y , originX , originY , width , height , !pressed ? scaleX : 1.f , !pressed ? scaleY : 1.f , rotation );
    }

    @Override
    public Actor hit( float x , float y ) {
        return null;
    }
}
