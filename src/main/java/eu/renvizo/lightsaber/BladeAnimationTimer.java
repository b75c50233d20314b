/*
 * Steps DrawOnTop's bladeScale on each tick to animate the blade and then redraws. While turningOn
 * is true it grows by 0.15 toward 1.0, and while turningOff is true it shrinks by 0.15 toward 0.1.
 * At either end it cancels itself and clears the matching flags.
 */
package eu.renvizo.lightsaber;

import android.os.CountDownTimer;

class BladeAnimationTimer extends CountDownTimer {
	final DrawOnTop drawView;

	BladeAnimationTimer(DrawOnTop drawView,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.drawView = drawView;
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (drawView.bladeScale<1.0f && drawView.saberOn == true && drawView.turningOn == true) {
					drawView.bladeScale += 0.15f;  
					
					if (drawView.bladeScale>=1.0f) {
						drawView.bladeScale = 1.0f;
						drawView.turningOn = false;
						this.cancel();
					}
					
					drawView.redraw();
		} else if (drawView.bladeScale>0.1f && drawView.saberOn == true && drawView.turningOff == true) {
					drawView.bladeScale -= 0.15f;   
					
					if (drawView.bladeScale<0.1f) {
						drawView.bladeScale = 0.1f;
						drawView.saberOn = false;
						drawView.turningOff = false;
						this.cancel();
					}
					
					drawView.redraw();
		} else {
			// Float steps down from 1.0 can land on 0.1 instead of below it, so this branch still
			// ends the shrink and clears the flags.
			if (drawView.bladeScale<=0.1f && drawView.saberOn == true && drawView.turningOff == true) {
				drawView.saberOn = false;
				drawView.turningOff = false;
			}
			this.cancel();
		}

	}
}
