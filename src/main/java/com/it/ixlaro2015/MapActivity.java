/*
 * Empty activity that adds nothing to Activity; successful sign-up launches it.
 */
package com.it.ixlaro2015;

import android.app.Activity;

public class MapActivity extends Activity {

}
