/*
 * Redraws the view, drops any pending posts of itself and restarts the blade animation timer.
 */
package eu.renvizo.lightsaber;

class InvalidateRunnable implements Runnable {
	final DrawOnTop drawView;

	InvalidateRunnable(DrawOnTop drawView) {
		this.drawView = drawView;
	}

	@Override
	public void run() {
		drawView.redraw();
		drawView.invalidateHandler.removeCallbacks(drawView.invalidateRunnable);
		drawView.animationTimer.start();
	}
}
