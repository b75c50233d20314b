/*
 * Ties the back camera's lifetime to the preview surface: surfaceCreated opens the camera into
 * CameraPreview.camera and starts the preview on the holder, and surfaceDestroyed stops, releases
 * and clears it, so enableTorch has a camera only between those two calls.
 */
package eu.renvizo.lightsaber;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera into the preview's surface while it exists.
 */
class PreviewSurfaceCallback implements SurfaceHolder.Callback {
	final CameraPreview preview;

	PreviewSurfaceCallback(CameraPreview preview) {
		this.preview = preview;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Camera.open() gives null on a device with no back camera; returning early leaves the
		// field null, which enableTorch and surfaceDestroyed both skip.
		preview.camera = Camera.open();
		if (preview.camera == null) {
			return;
		}
		try {
			preview.camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			Log.e("Saber", "Camera preview failed", e);
		}
		preview.camera.startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (preview.camera != null) {
			preview.camera.stopPreview();
			preview.camera.release();
			preview.camera = null;
		}
	}
}
