package lqsdk.internal.view.listener;

import android.view.View;

import com.eltero.lqsdk.view.XPEditText;

/**
 * Empties the field when the clear icon is clicked.
 */
public class ClearClickListener implements View.OnClickListener {
    private final XPEditText xpEditText;

    public ClearClickListener(XPEditText xpEditText) {
        this.xpEditText = xpEditText;
    }

    @Override
    public void onClick(View v) {
        XPEditText.peekEditText(xpEditText).setText("");
    }
}
