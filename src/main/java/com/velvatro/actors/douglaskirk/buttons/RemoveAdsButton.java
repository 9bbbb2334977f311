/*
 * An actor that is sized from the remove-ads texture and placed at a fixed position. Its click
 * handler asks the shared TweenAnimation to hide this button.
 */
package com.velvatro.actors.douglaskirk.buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.ConstsPositions;
import com.velvatro.actors.douglaskirk.utils.TweenAnimation;

public class RemoveAdsButton extends Button {

    private TextureRegion textureRegion;

    public RemoveAdsButton( final TweenAnimation tweenAnimation ) {

        super( new ButtonListener() {
            @Override
            public void onButtonClick() {
                tweenAnimation.hideRemoveAdsButton();
            }
        } );

        textureRegion = new TextureRegion( Assets.getTexture( "general/1280x800/buttons/remove_ads.png" ) );

        this.x = ConstsPositions.BUTTON_REMOVE_ADS_POSITION.x;
        this.y = ConstsPositions.BUTTON_REMOVE_ADS_POSITION.y;

        width = textureRegion.getRegionWidth();
        height = textureRegion.getRegionHeight();
        // The origin is half the region size, which makes the centre the pivot for scale and
        // rotation.
        originX = width / 2f;
        originY = height / 2f;
    }

    @Override
    public void draw( SpriteBatch batch , float parentAlpha ) {
    }

    @Override
    public Actor hit( float x , float y ) {
        return null;
    }
}
