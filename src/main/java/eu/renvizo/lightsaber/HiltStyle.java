/*
 * Holds a hilt's image, a copy of it rotated 90° for the selection tray, and the tray touch
 * rectangle that DrawOnTop sets on first draw.
 */
package eu.renvizo.lightsaber;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

public class HiltStyle {
	public Bitmap image = null;
	public Bitmap rotatedImage = null;
	public Rect bounds = null;

	public void rotate() {
		Bitmap bitmap = this.image;
		Matrix matrix = new Matrix(); 
		matrix.postRotate(90);
		this.rotatedImage = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(), matrix, true);
	}
}
