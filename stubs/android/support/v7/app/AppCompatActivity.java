package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for Google's support-library AppCompatActivity, which no registry here serves: a plain
 * Activity, since every member the screens call is Activity's.
 */
public class AppCompatActivity extends Activity {
}
