// Stand-in for appcompat-v7's AppCompatActivity (not served): only a base class over support-v4's
// FragmentActivity, which gives getSupportFragmentManager().
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * The empty body has no getSupportActionBar, unlike appcompat.
 */
public class AppCompatActivity extends FragmentActivity {
}
