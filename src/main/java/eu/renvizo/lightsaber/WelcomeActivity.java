package eu.renvizo.lightsaber;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

/**
 * Shown once, on the first launch. Closing it returns to AugumentedLightsaber, whose
 * onActivityResult builds the saber screen.
 */
public class WelcomeActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.welcome);
		Button closeButton = (Button) this.findViewById(R.id.closewelcom);
		closeButton.setOnClickListener(new WelcomeCloseListener(this));
	}
}
