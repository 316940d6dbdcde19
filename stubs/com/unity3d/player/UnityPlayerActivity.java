// Stand-in for the Unity engine's activity: the engine is not part of this project. Its onCreate
// sets a plain view as the content, where the engine would set its own view.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
    }
}
