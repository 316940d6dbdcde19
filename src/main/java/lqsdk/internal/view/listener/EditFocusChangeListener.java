package lqsdk.internal.view.listener;

import android.view.View;
import android.widget.EditText;

import com.eltero.lqsdk.view.XPEditText;

/**
 * Shows the clear icon while the field has focus and holds text; hides it (GONE) otherwise.
 */
public class EditFocusChangeListener implements View.OnFocusChangeListener {
    private final XPEditText xpEditText;

    public EditFocusChangeListener(XPEditText xpEditText) {
        this.xpEditText = xpEditText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        refreshClearIcon(xpEditText);
    }

    static void refreshClearIcon(XPEditText xpEditText) {
        EditText editText = XPEditText.peekEditText(xpEditText);
        boolean show = editText.hasFocus() && editText.length() > 0;
        XPEditText.peekClearImageView(xpEditText).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
