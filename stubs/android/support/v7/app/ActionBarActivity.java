// Stand-in for appcompat's ActionBarActivity (appcompat is not served here): a plain Activity,
// whose action bar comes from the platform theme.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {
}
