package lqsdk.internal.view.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltero.lqsdk.view.XPEditText;

/**
 * Shows or hides the clear icon as the text changes, by the same rule as the focus listener.
 */
public class EditTextWatcher implements TextWatcher {
    private final XPEditText xpEditText;

    public EditTextWatcher(XPEditText xpEditText) {
        this.xpEditText = xpEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        EditFocusChangeListener.refreshClearIcon(xpEditText);
    }
}
