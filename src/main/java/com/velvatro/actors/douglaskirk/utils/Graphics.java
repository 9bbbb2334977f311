/*
 * Sets up shared rendering state for an 800x1280 virtual screen: a centred orthographic camera,
 * one SpriteBatch, and a viewport that fits the real screen while keeping the 0.625 aspect ratio.
 * Two static helpers scale and centre sizes against the base size in Consts.
 */
package com.velvatro.actors.douglaskirk.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Graphics {
	
	private Graphics graphics;


	public static SpriteBatch spriteBatch;
	
	public static float width;
	public static float height;
	public static Rectangle viewport;
	
	public static final int VIRTUAL_WIDTH = 800;
	public static final int VIRTUAL_HEIGHT = 1280;
	public static final float ASPECT_RATIO = 0.625f;
	public static float scale;
	
	public static OrthographicCamera camera;

	public Graphics()
	{
		// The private graphics field is never assigned, so this check holds in every new instance,
		// and each construction replaces the shared camera, batch and viewport.
		if(graphics == null)
		{
			
			// calculate new viewport
			camera = new OrthographicCamera(Graphics.VIRTUAL_WIDTH, Graphics.VIRTUAL_HEIGHT);
			camera.position.set(Graphics.VIRTUAL_WIDTH / 2,
					Graphics.VIRTUAL_HEIGHT / 2, 0);
			spriteBatch = new SpriteBatch();
			spriteBatch.setColor(spriteBatch.getColor().r,
					spriteBatch.getColor().g, spriteBatch.getColor().b, 0.1f);

			float aspectRatio = (float)(Gdx.graphics.getWidth())/Gdx.graphics.getHeight();
			scale = 1f;
		
			Vector2 crop = new Vector2(0f, 0f);
			// Example: 1080x1920 gives 0.5625 and takes the else-if branch, with scale 1.35,
			// crop.y = (1920 - 1728) / 2 = 96 and viewport (0, 96, 1080, 1728).
			if(aspectRatio > ASPECT_RATIO)
			{
				scale = (float)Gdx.graphics.getHeight()/VIRTUAL_HEIGHT;
				crop.x = (Gdx.graphics.getWidth() - VIRTUAL_WIDTH*scale)/2f;
			}
			else if(aspectRatio < ASPECT_RATIO)
			{
				scale = (float)Gdx.graphics.getWidth()/VIRTUAL_WIDTH;
				crop.y = (Gdx.graphics.getHeight() - VIRTUAL_HEIGHT*scale)/2f;
			}
			else
			{
				scale = (float)Gdx.graphics.getWidth()/VIRTUAL_WIDTH;
			}
		
			width = VIRTUAL_WIDTH * scale;
			height = VIRTUAL_HEIGHT * scale;
			viewport = new Rectangle(crop.x, crop.y, width, height);
			
			
		}
	}
	
	/**
	 * Scales by the smaller of width/800 and height/1280, but only when that factor exceeds 1:
	 * 1600x2000 gives 2 and 1.5625, returning (2500, 3125).
	 */
	public static Vector2 getCurrentWidthAndHeight(float width, float height)
	{
		Vector2 v = new Vector2();
		float kw = width/Consts.BASE_WIDTH;
		float kh = height/Consts.BASE_HEIGHT;
		
		if(kw<kh)
		{
			if(kw>1)//bigger than default width
			{
				v.x = width*kw;
				v.y = height*kw;
			}
			else//smaller than default width
			{
				v.x = width;
				v.y = height;
			}
		}
		else
		{
			if(kh>1)//bigger than default height
			{
				v.x = width*kh;
				v.y = height*kh;
			}
			else//smaller than default height
			{
				v.x = width;
				v.y = height;
			}
		}
		
		return v;
	}
	
	/**
	 * Offsets that centre a box in the base area, e.g. 600x1000 gives (100, 140); they are
	 * negative when the box is larger.
	 */
	public static Vector2 getDxDy(float width, float height)
	{
		Vector2 v = new Vector2();
	
		v.x = (Consts.BASE_WIDTH-width)/2;
		v.y = (Consts.BASE_HEIGHT-height)/2;
		
		return v;
	}
}
