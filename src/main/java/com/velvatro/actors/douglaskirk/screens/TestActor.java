/*
 * A scene2d actor that draws the first actor picture at the origin at its pixel size. hit always
 * returns null, so it never takes touches. The texture is loaded when the actor is constructed,
 * and only the lower-case file name is tried.
 */
package com.velvatro.actors.douglaskirk.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class TestActor extends Actor {
    TextureRegion texture = new TextureRegion(new Texture(Gdx.files.internal("actors/1.jpg.jpeg")));
    
    @Override
    public void draw (SpriteBatch batch, float parentAlpha) {
            batch.draw(texture, 0, 0);
    }
    
   @Override
   public Actor hit(float x, float y) {
		return null;
	}
}
