/*
 * Starts the looping hum, then removes any pending posts of itself from humHandler.
 */
package eu.renvizo.lightsaber;

class PlayHummRunnable implements Runnable {
	final DrawOnTop drawView;

	PlayHummRunnable(DrawOnTop drawView) {
		this.drawView = drawView;
	}

	@Override
	public void run() {
		drawView.playHumm(); 
		drawView.humHandler.removeCallbacks(drawView.humRunnable);
	}
}
