/*
 * Draws one sprite with its own alpha, scaled and rotated about its centre, and takes no touches.
 */
package com.velvatro.actors.douglaskirk.buttons.share;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.Consts;

/**
 * One dot of the share icon; it starts unseen until the share button's show tween raises its
 * alpha and scale.
 */
public class Circle extends Actor {

    public Sprite circle;
    public float alpha;

    public Circle() {
        circle = new Sprite( Assets.getTexture( Consts.BUTTON_SHARE_CIRCLE ) );

        width = circle.getRegionWidth();
        height = circle.getRegionHeight();
        // The origin at the sprite's middle makes the tween's scale grow the dot from its centre.
        originX = width / 2;
        originY = height / 2;

        alpha = 0;
    }

    @Override
    public void draw( SpriteBatch batch , float parentAlpha ) {
        // Only this actor's alpha is applied; parentAlpha is ignored, so a parent's fade doesn't
        // reach the dot.
        batch.setColor( batch.getColor().r , batch.getColor().g , batch.getColor().b , alpha );
        batch.draw( circle , x , y , originX , originY , width , height , scaleX , scaleY , rotation );
        // Alpha goes back to 1, not to its earlier value, so actors drawn after stay opaque.
        batch.setColor( batch.getColor().r , batch.getColor().g , batch.getColor().b , 1 );
    }

    @Override
    public Actor hit( float x , float y ) {
        // Returning null lets touches pass through to the actors beneath.
        return null;
    }
}
