package com.syrovio.global;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Unity's activity with the title bar removed and an RGBX_8888 window surface, which hands itself
 * to the SDK bridge on creation.
 */
public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must come before super.onCreate, which sets the content view; window features cannot be
        // requested after that.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBX_8888);

        LunplayGameSDK.instance().onCreate(this);
    }
    
}
