package eu.renvizo.lightsaber;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

/**
 * Live preview of the back camera under the saber. PreviewSurfaceCallback opens the camera when
 * the surface is created and releases it when the surface is destroyed.
 */
public class CameraPreview extends SurfaceView {
	/**
	 * Null while no surface exists, or when the device has no back camera.
	 */
	Camera camera = null;

	public CameraPreview(Context context) {
		super(context);
		getHolder().addCallback(new PreviewSurfaceCallback(this));
	}

	/**
	 * Switches the open camera's flash to torch mode.
	 */
	public void enableTorch() {
		if (camera != null) {
			Camera.Parameters parameters = camera.getParameters();
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(parameters);
		}
	}
}
