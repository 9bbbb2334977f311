/*
 * Queues every texture the app uses into one shared libGDX AssetManager, all with linear min and
 * mag filtering. Constructing Assets does the queuing, but only while the static manager is still
 * null, so later constructions queue nothing. The textures are loaded as callers keep calling
 * update(), and getProgress() reports how far that has got. getTexture() then fetches a loaded
 * texture by the same path string used to queue it, and actorsCount tells how many numbered actor
 * pictures were found.
 */
package com.velvatro.actors.douglaskirk.utils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.io.File;
import java.io.InputStream;

public class Assets {
    /**
     * Shared by all the static accessors; it stays null until the first Assets instance is
     * constructed, so getTexture, update or getProgress dereference null if called before that.
     */
    public static AssetManager assetManager = null;
    /**
     * Counts actor pictures queued in an unbroken run from 1; e.g. if 1, 2 and 3 exist and 4 does
     * not, it ends at 3 even if 5 exists.
     */
    public static int actorsCount = 0;

    public Assets() {
            // One parameter object is passed to every load call, so every queued texture gets
            // linear filtering both ways.
            TextureLoader.TextureParameter textureParameter = new TextureLoader.TextureParameter();
            textureParameter.minFilter = Texture.TextureFilter.Linear;
            textureParameter.magFilter = Texture.TextureFilter.Linear;

            // The early return makes queuing a one-time step. The loop below queues backgrounds as
            // BACKGROUND_PATH plus 1 through BACKGROUNDS_COUNT plus '.jpg'.
            if(assetManager == null) assetManager = new AssetManager();
            else return;
                /*background*/
                for(int i = 0; i<Consts.BACKGROUNDS_COUNT; i++)
                    assetManager.load(Consts.BACKGROUND_PATH+String.valueOf(i+1)+".jpg", Texture.class, textureParameter);
                
                /*buttons*/
                assetManager.load(Consts.BUTTON_FACEBOOK, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_MAIL, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_MOREAPPS, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_PLAY, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_RATEIT, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_REMOVEADS, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_SETTINGS, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_SETTINGS_BACK, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_SHARE_BACK, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_SHARE_CIRCLE, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_SHARE_LINE, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_SHARE_POPUP, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_TWITTER, Texture.class, textureParameter);

                /*menu_popup*/
                assetManager.load(Consts.BUTTON_FRAME_RATE_5_SEC_PRESSED, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_FRAME_RATE_5_SEC_UNPRESSED, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_FRAME_RATE_10_SEC_PRESSED, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_FRAME_RATE_10_SEC_UNPRESSED, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_FRAME_RATE_30_SEC_PRESSED, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_FRAME_RATE_30_SEC_UNPRESSED, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_FRAME_RATE_1_MIN_PRESSED, Texture.class, textureParameter);
                assetManager.load(Consts.BUTTON_FRAME_RATE_1_MIN_UNPRESSED, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_15MIN, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_1HOUR, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_1MIN, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_2HOUR, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_30MIN, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_3HOUR, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_5HOUR, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_5MIN, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_8HOUR, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_CIRCLE, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_PAUSE, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_PLAY, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_POPUP, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_POPUP_CIRCLE, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_SETTINGS, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_TOCHKA, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_FRAME_RATE, Texture.class, textureParameter);
                assetManager.load(Consts.MENU_FRAME_RATE_HELP, Texture.class, textureParameter);
                
                // load numbered actor pictures until the first missing one
                for(int i = 1; i<100; i++)
                {

                // Each number from 1 to 99 is probed on the classpath before it is queued, first
                // as '<i>.jpg.jpeg' and then as '<i>.JPG.jpeg'; the first number with neither file
                // ends the constructor.
                try {

                     InputStream     input = null;
                     // The replace turns the path into '/assets/actors/3.jpg.jpeg' for i = 3; the
                     // stream is opened only to test that the resource exists.
                     input = FileHandle.class.getResourceAsStream("/" +  new File("assets\\actors\\"+ String.valueOf(i) + ".jpg.jpeg").getPath().replace('\\', '/'));

                     if(input != null)
                     {
                         // Queued under the manager-relative key 'actors/<i>.jpg.jpeg', not the
                         // probed classpath path; the stream is closed after queuing.
                         assetManager.load("actors/"+String.valueOf(i)+".jpg.jpeg", Texture.class, textureParameter);
                         ++actorsCount;
                         input.close();
                     } else
                     if(input == null)
                     {
                         // Upper-case spelling of the inner extension; if it is also absent, the
                         // return stops all further probing.
                         input = FileHandle.class.getResourceAsStream("/" +  new File("assets\\actors\\"+ String.valueOf(i) + ".JPG.jpeg").getPath().replace('\\', '/'));
                         if(input  == null)
                         return;
                         else
                        {
                         assetManager.load("actors/"+String.valueOf(i)+".JPG.jpeg", Texture.class, textureParameter);
                         ++actorsCount;
                         input.close();
                        }

                     }
                    
                 } catch (Exception e) {
                     // An exception stops the scan; pictures already queued and counted stay
                     // queued.
                     break;
                 }
                }

    }

    public static Texture getTexture(String path) {
        // The path must equal the queued string, e.g. 'actors/3.jpg.jpeg'.
        return assetManager.get(path, Texture.class);
    }

    public static boolean update() {
        // Advances loading one step; true once every queued asset is loaded.
        return assetManager.update();
    }

    public static float getProgress() {
        // Fraction of queued assets loaded, from 0 to 1.
        return assetManager.getProgress();
    }
}
