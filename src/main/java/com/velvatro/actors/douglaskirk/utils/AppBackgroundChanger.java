/*
 * Cycles the background through Assets.actorsCount pictures on a timer taken from the saved
 * frame-rate setting. update counts the timer down, and at zero it resets the timer and asks
 * TweenAnimation to change the background. The indices and alphas move forward only when the
 * listener reports that change complete.
 */
package com.velvatro.actors.douglaskirk.utils;

public class AppBackgroundChanger {

	public interface AppBackgroundChangerListener {
		public void onBackgroundChangeComplete();
	}

	public int currentBackground; // The background currently shown
	public int nextBackground; // The next background to change to
	public float currentAlpha; // The current background alpha
	public float nextAlpha; // The next background alpha

	public float frameRate;

	private TweenAnimation tweenAnimation;

	public AppBackgroundChanger(TweenAnimation tweenAnimation) {
		this.tweenAnimation = tweenAnimation;

		currentBackground = 0;

		// With only one picture, both indices start at 0 and every change shows the same picture
		// again.
		if (Assets.actorsCount >= 2) nextBackground = 1;
		else nextBackground = 0;

		currentAlpha = 1f;
		nextAlpha = 0f;

		frameRate = AppSettings.getFrameRateTime();

	}

	public void update(float deltaTime) {

		// The timer is in seconds, so with the default of 5 a change starts about every 5 seconds
		// of update calls.
		frameRate -= deltaTime;

		if (frameRate <= 0) {

			// The timer restarts as soon as a change begins, not when the change completes.
			frameRate = AppSettings.getFrameRateTime();

			tweenAnimation.changeBackground(new AppBackgroundChangerListener() {

				@Override
				public void onBackgroundChangeComplete() {
					
					currentBackground = nextBackground;
					
					// The next index wraps at the picture count, so with 3 pictures next runs 1,
					// 2, 0, 1 and so on.
					nextBackground++;
					
					if(nextBackground == Assets.actorsCount) {
						nextBackground = 0;
					}
					
					// currentAlpha takes the value nextAlpha reached during the change, and
					// nextAlpha starts again from 0.
					currentAlpha = nextAlpha;
					nextAlpha = 0;

				}
			});

		}
	}

}
