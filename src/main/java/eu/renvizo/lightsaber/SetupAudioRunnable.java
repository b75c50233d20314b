/*
 * Cancels pending frameTask posts, gives the draw view the audio service and loads its sounds. It
 * then enables and shows the view and invalidates it, so the next onDraw paints the saber.
 */
package eu.renvizo.lightsaber;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

class SetupAudioRunnable implements Runnable {
	final AugumentedLightsaber activity;
	
	SetupAudioRunnable(AugumentedLightsaber activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.removeCallbacks(activity.frameTask);
		activity.drawView.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		activity.drawView.initSounds();
		activity.drawView.enabled = true;
		activity.drawView.setVisibility(View.VISIBLE);
		activity.drawView.invalidate();
	}
}
