/*
 * Swaps the manifest's splash theme for the app theme before normal activity creation, so no
 * layout is set.
 */
package com.lorviro.jerseycountygrain;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The manifest's splash theme shows until the app's theme takes over here.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }
}
