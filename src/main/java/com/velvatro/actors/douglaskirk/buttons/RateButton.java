/*
 * A scene2d actor that draws the rate-it texture at a fixed position. When clicked, the listener
 * handed to the Button base class logs a Flurry event and then asks the Android side to open
 * rating. While pressed it is drawn at scale 1; otherwise it uses its own scaleX and scaleY, so
 * any scaling applied to the actor shows only when not pressed.
 */
package com.velvatro.actors.douglaskirk.buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.ConstsPositions;
import com.velvatro.actors.douglaskirk.utils.TweenAnimation;

public class RateButton extends Button {

    private TextureRegion textureRegion;

    public RateButton( final TweenAnimation tweenAnimation ) {

        super( new ButtonListener() {
            @Override
            public void onButtonClick() {
                AppController.androidInterface.flurryLogEvent( "rate_button_pressed" );
                AppController.androidInterface.rateIt();
            }
        } );

        textureRegion = new TextureRegion( Assets.getTexture( "general/1280x800/buttons/rate_it.png" ) );

        this.x = ConstsPositions.BUTTON_RATE_POSITION.x;
        this.y = ConstsPositions.BUTTON_RATE_POSITION.y;

        width = textureRegion.getRegionWidth();
        height = textureRegion.getRegionHeight();
        // The origin is the centre of the region, so scaling and rotation pivot around the middle;
        // a 200x100 region gives an origin of 100,50.
        originX = width / 2f;
        originY = height / 2f;
    }

    @Override
    public void draw( SpriteBatch batch , float parentAlpha ) {
        batch.draw( textureRegion , x , y , originX , originY , width , height , !pressed ? scaleX : 1.f , !pressed ? scaleY : 1.f , rotation );
    }

    @Override
    public Actor hit( float x , float y ) {
        return null;
    }
}
