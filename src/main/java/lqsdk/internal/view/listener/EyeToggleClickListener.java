package lqsdk.internal.view.listener;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.eltero.lqsdk.view.XPEditText;

/**
 * Flips passwordVisible and shows the text plain or masked to match, with the cursor kept at the
 * end and the eye selected while the text shows.
 */
public class EyeToggleClickListener implements View.OnClickListener {
    private final XPEditText xpEditText;

    public EyeToggleClickListener(XPEditText xpEditText) {
        this.xpEditText = xpEditText;
    }

    @Override
    public void onClick(View v) {
        boolean visible = XPEditText.storePasswordVisible(xpEditText, !XPEditText.peekPasswordVisible(xpEditText));
        EditText editText = XPEditText.peekEditText(xpEditText);
        editText.setTransformationMethod(visible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.length());
        XPEditText.peekEyeImageView(xpEditText).setSelected(visible);
    }
}
