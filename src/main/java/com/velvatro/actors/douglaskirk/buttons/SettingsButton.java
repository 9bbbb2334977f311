/*
 * A main-menu button made of two textures: a back plate and a top image centred over it. A click
 * acts only while the game is on the main screen. It then swaps the settings button for the play
 * button and the main menu for the settings menu, and logs a Flurry event. The plate follows
 * scaleX and scaleY and is drawn without rotation. The top image uses the public scale field and
 * the actor's rotation, and both snap to scale 1 while pressed.
 */
package com.velvatro.actors.douglaskirk.buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.ConstsPositions;
import com.velvatro.actors.douglaskirk.utils.TweenAnimation;

public class SettingsButton extends ButtonMainMenu {

    private TextureRegion backTextureRegion;
    private TextureRegion upTextureRegion;

    public float scale;
    public float alpha;

    public SettingsButton( final TweenAnimation tweenAnimation ) {

        super( new ButtonListener() {
            @Override
            public void onButtonClick() {
                // Clicks in any other game condition do nothing.
                if ( AppController.gameCondition == AppController.GameCondition.MAIN_SCREEN ) {
                    tweenAnimation.hideSettingsButton();
                    tweenAnimation.showPlayButton();
                    tweenAnimation.hideMainMenu();
                    tweenAnimation.showSettingsMenu();
                    AppController.androidInterface.flurryLogEvent( "settings_pressed" );
                }
            }
        } );

        backTextureRegion = new TextureRegion( Assets.getTexture( "general/1280x800/buttons/settings_button_0.png" ) );
        upTextureRegion = new TextureRegion( Assets.getTexture( "general/1280x800/buttons/settings_button_1.png" ) );

        x = ConstsPositions.BUTTON_SETTINGS_POSITION.x;
        y = ConstsPositions.BUTTON_SETTINGS_POSITION.y;

        // Size and centre origin come from the back plate, and the top image is placed relative to
        // that size.
        width = backTextureRegion.getRegionWidth();
        height = backTextureRegion.getRegionHeight();
        originX = width / 2f;
        originY = height / 2f;

        scale = 1f;
        alpha = 1f;
    }

    @Override
    public void draw( SpriteBatch batch , float parentAlpha ) {
        batch.draw( backTextureRegion , x , y , originX , originY , width , height , !pressed ? scaleX : 1.f , !pressed ? scaleY : 1.f , 0 );
        // The top image is centred in the plate: a 100-wide plate with a 60-wide image gives an x
        // offset of (100-60)/2 = 20. Its origin uses integer division, so a 61-pixel width gives
        // an origin of 30.
        batch.draw( upTextureRegion , x + ( width - upTextureRegion.getRegionWidth() ) / 2f , y + ( height - upTextureRegion.getRegionHeight() ) / 2f , upTextureRegion.getRegionWidth() / 2 , upTextureRegion.getRegionHeight() / 2 , upTextureRegion.getRegionWidth() , upTextureRegion.getRegionHeight() , !pressed ? scale : 1.f , !pressed ? scale : 1.f , rotation );
    }

    @Override
    public Actor hit( float x , float y ) {
        return null;
    }
}
