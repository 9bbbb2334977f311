/*
 * A button inside the share popup that logs a Flurry event and asks the Android side to open the
 * Twitter page when clicked. It keeps its SharePopup and recomputes its own position from the
 * popup's x and y on every draw, so it follows the popup as it moves. It is drawn at scale 1 while
 * pressed.
 */
package com.velvatro.actors.douglaskirk.buttons.share;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.buttons.Button;
import com.velvatro.actors.douglaskirk.buttons.ButtonListener;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.Assets;

public class PopupTwitterButton extends Button {

    private TextureRegion twitterTextureRegion;

    private SharePopup parent;

    public PopupTwitterButton( SharePopup parent ) {

        super( new ButtonListener() {

            @Override
            public void onButtonClick() {
                AppController.androidInterface.flurryLogEvent( "twitter_button_pressed" );
                AppController.androidInterface.openTwitterPage();
            }
        } );

        this.parent = parent;

        twitterTextureRegion = new TextureRegion( Assets.getTexture( "general/1280x800/buttons/twitter_button.png" ) );

        // A y offset of 125 places this button between email at 32 and Facebook at 220.
        this.x = parent.x + 12f;
        this.y = parent.y + 125f;

        width = twitterTextureRegion.getRegionWidth();
        height = twitterTextureRegion.getRegionHeight();

        originX = width / 2f;
        originY = height / 2f;
    }

    @Override
    public void draw( SpriteBatch batch , float parentAlpha ) {

        // Recomputed every frame from the parent; a popup at 500,100 places this button at
        // 512,225.
        this.x = parent.x + 12f;
        this.y = parent.y + 125f;

        batch.draw( twitterTextureRegion , x , y , originX , originY , width , height , !pressed ? scaleX : 1.f , !pressed ? scaleY : 1.f , rotation );
    }

    @Override
    public Actor hit( float x , float y ) {
        return null;
    }
}
