/*
 * A rotatable line sprite, drawn at the actor's position, size, scale and rotation, which
 * ShareButton uses to join the circles of its glyph.
 */
package com.velvatro.actors.douglaskirk.buttons.share;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.Assets;

public class Line extends Actor {

    public Sprite line;

    public Line( float rotation ) {
        line = new Sprite( Assets.getTexture( "general/1280x800/buttons/share_button_2.png" ) );

        // The width starts at 0, so the line has no visible length until its width is changed. The
        // origin still uses half the full region width, so the line pivots as if it were full
        // length.
        width = 0;
        height = line.getRegionHeight();
        originX = line.getRegionWidth() / 2;
        originY = line.getRegionHeight() / 2;

        this.rotation = rotation;
    }

    @Override
    public void draw( SpriteBatch batch , float parentAlpha ) {
        batch.draw( line , x , y , originX , originY , width , height , scaleX , scaleY , rotation );
    }

    @Override
    public Actor hit( float x , float y ) {
        return null;
    }
}
