/*
 * A share button drawn as a back plate with a glyph of three circles joined by two lines, which
 * toggles a share popup open and closed. The popup and the open/closed state are static fields, so
 * all instances share one of each. Every new instance resets the state to CLOSED and replaces the
 * popup. Each draw re-anchors the circles and lines to the button's x and y and draws the popup
 * first, so the popup lies beneath the button.
 */
package com.velvatro.actors.douglaskirk.buttons.share;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.velvatro.actors.douglaskirk.buttons.Button;
import com.velvatro.actors.douglaskirk.buttons.ButtonListener;
import com.velvatro.actors.douglaskirk.utils.AppController;
import com.velvatro.actors.douglaskirk.utils.Assets;
import com.velvatro.actors.douglaskirk.utils.ConstsPositions;
import com.velvatro.actors.douglaskirk.utils.TweenAnimation;

public class ShareButton extends Button {

    /**
     * Static and replaced by every constructor call, so it holds the popup of the most recently
     * built instance.
     */
    public static SharePopup sharePopup;

    public TextureRegion backTextureRegion;

    public Circle circle1;
    public Circle circle2;
    public Circle circle3;

    public Line line1;
    public Line line2;

    /**
     * Shared by all instances and set to CLOSED by each constructor.
     */
    private static ShareButtonState shareButtonState;

    private enum ShareButtonState {
        CLOSED, OPENED
    }

    public ShareButton( final TweenAnimation tweenAnimation ) {

        super( new ButtonListener() {

            @Override
            public void onButtonClick() {

                // Each click flips the state. CLOSED shows the popup and logs a Flurry event;
                // OPENED hides the popup without logging.
                if ( shareButtonState == ShareButtonState.CLOSED ) {
                    tweenAnimation.showSharePopup();
                    shareButtonState = ShareButtonState.OPENED;
                    AppController.androidInterface.flurryLogEvent( "share_button_pressed" );
                } else {
                    tweenAnimation.hideSharePopup();
                    shareButtonState = ShareButtonState.CLOSED;
                }
            }
        } );

        shareButtonState = ShareButtonState.CLOSED;

        backTextureRegion = new TextureRegion( Assets.getTexture( "general/1280x800/buttons/share_button_0.png" ) );

        this.x = ConstsPositions.BUTTON_SHARE_POSITION.x;
        this.y = ConstsPositions.BUTTON_SHARE_POSITION.y;

        width = backTextureRegion.getRegionWidth();
        height = backTextureRegion.getRegionHeight();

        originX = width / 2f;
        originY = height / 2f;

        circle1 = new Circle();
        circle2 = new Circle();
        circle3 = new Circle();

        line1 = new Line( 45f );
        line2 = new Line( -45f );

        sharePopup = new SharePopup();

        // The glyph offsets are measured from the button's corner: circle1 at 10,40 on the left,
        // circle2 at 53,64 upper right and circle3 at 53,14 lower right. Both lines start at x+18.
        circle1.x = x + 10f;
        circle1.y = y + 40f;

        circle2.x = x + 53f;
        circle2.y = y + 64f;

        circle3.x = x + 53f;
        circle3.y = y + 14f;

        line1.x = x + 18f;
        line1.y = y + 59f;
        // The rotations 30 and -31 set here replace the 45 and -45 passed to the Line
        // constructors.
        line1.rotation = 30f;

        line2.x = x + 18f;
        line2.y = y + 32f;
        line2.rotation = -31f;
    }

    @Override
    public void draw( SpriteBatch batch , float parentAlpha ) {

        // These are re-anchored every frame so the glyph follows the button when its x or y
        // changes. The glyph parts do not take the pressed scaling that the plate does.
        circle1.x = x + 10f;
        circle1.y = y + 40f;

        circle2.x = x + 53f;
        circle2.y = y + 64f;

        circle3.x = x + 53f;
        circle3.y = y + 14f;

        line1.x = x + 18f;
        line1.y = y + 59f;

        line2.x = x + 18f;
        line2.y = y + 32f;

        // Drawn before the plate so that the plate and glyph paint over the popup.
        sharePopup.draw( batch , parentAlpha );

        batch.draw( backTextureRegion , x , y , originX , originY , width , height , !pressed ? scaleX : 1.f , !pressed ? scaleY : 1.f , rotation );
        line1.draw( batch , parentAlpha );
        line2.draw( batch , parentAlpha );
        circle1.draw( batch , parentAlpha );
        circle2.draw( batch , parentAlpha );
        circle3.draw( batch , parentAlpha );
    }

    @Override
    public Actor hit( float x , float y ) {
        return null;
    }
}
