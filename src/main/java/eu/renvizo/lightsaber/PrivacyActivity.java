/*
 * Screen that shows the privacy policy. It inflates its layout, connects the close button to
 * PrivacyCloseListener and loads the policy page into the layout's web view.
 */
package eu.renvizo.lightsaber;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

public class PrivacyActivity extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        this.setContentView(R.layout.ads);
        Button closeButton = this.findViewById(R.id.closeOptions);
        closeButton.setOnClickListener(new PrivacyCloseListener(this));
        
        WebView policyWebView = this.findViewById(R.id.myappsView2);

        policyWebView.loadUrl("http://policy.app-publisher.example/policy.html");
	}
}
