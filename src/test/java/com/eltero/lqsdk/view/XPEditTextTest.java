/*
 * Checks XPEditText under Robolectric: which icons the attributes create and their order in the
 * row, the hint, length cap and colours, when the clear icon shows and what its click does, the
 * eye toggle, and trimming in getText. Each test builds a fresh field from an attribute set and
 * makes it the activity's content view, so it is attached to a window and can take focus.
 */
package com.eltero.lqsdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.AttributeSetBuilder;

import com.eltero.lqsdk.R;

@RunWith(RobolectricTestRunner.class)
public class XPEditTextTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private static final String EYE = "@android:drawable/ic_menu_view";

    private XPEditText field(AttributeSetBuilder attrs) {
        XPEditText field = new XPEditText(activity, attrs.build());
        activity.setContentView(field);
        return field;
    }

    @Test
    public void iconsFollowTheAttributesThatAreSet() {
        XPEditText field = field(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rightEye, EYE).addAttribute(R.attr.rightPull, EYE));
        ViewGroup row = (ViewGroup) field.clearImageView.getParent();
        // Only icons whose attribute is set are created, so with the eye and pull attributes the
        // row holds clear, eye and drop-down in that order, and the mail and question views stay
        // null.
        assertEquals(3, row.getChildCount());
        assertEquals(field.clearImageView, row.getChildAt(0));
        assertEquals(field.eyeImageView, row.getChildAt(1));
        assertEquals(field.dropDownImageView, row.getChildAt(2));
        assertNull(field.mailImageView);
        assertNull(field.questionImageView);
        // The clear icon starts gone because the field has neither focus nor text.
        assertEquals(View.GONE, field.clearImageView.getVisibility());
    }

    @Test
    public void fieldTakesTheAttributesWithItsCapAndColours() {
        XPEditText field = field(Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "Account"));
        assertEquals("Account", field.getEditText().getHint().toString());
        // 25 characters go in and the first 20 are kept, so the field caps its length at 20.
        field.setText("abcdefghijklmnopqrstuvwxy");
        assertEquals("abcdefghijklmnopqrst", field.getText());
        assertEquals(activity.getColor(R.color.qg_ed_text_color), field.getEditText().getCurrentTextColor());
        assertEquals(activity.getColor(R.color.qg_ed_hint_text_color), field.getEditText().getCurrentHintTextColor());
    }

    @Test
    public void clearIconShowsWithFocusAndTextAndEmptiesTheField() {
        XPEditText field = field(Robolectric.buildAttributeSet());
        field.setText("abc");
        // Text alone does not show the clear icon; it also needs focus.
        assertEquals(View.GONE, field.clearImageView.getVisibility());
        field.getEditText().requestFocus();
        assertEquals(View.VISIBLE, field.clearImageView.getVisibility());
        // A second EditText in the same parent gives focus somewhere to go, so the field loses it
        // and the icon hides again.
        EditText other = new EditText(activity);
        ((ViewGroup) field.getParent()).addView(other);
        other.requestFocus();
        assertEquals(View.GONE, field.clearImageView.getVisibility());
        field.getEditText().requestFocus();
        // Clicking clear empties the text, and with zero length the icon hides even though focus
        // stays.
        field.clearImageView.performClick();
        assertEquals("", field.getText());
        assertEquals(View.GONE, field.clearImageView.getVisibility());
    }

    @Test
    public void eyeMasksAndUnmasksInTurn() {
        XPEditText field = field(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rightEye, EYE).addAttribute(android.R.attr.inputType, "textPassword"));
        field.setText("secret");
        // The cursor goes to the start so the check below proves the eye click moves it to the
        // end, position 6 for "secret".
        field.getEditText().setSelection(0);
        field.eyeImageView.performClick();
        assertTrue(field.getEditText().getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(6, field.getEditText().getSelectionStart());
        assertTrue(field.eyeImageView.isSelected());
        field.eyeImageView.performClick();
        // A second click restores masking and deselects the eye.
        assertTrue(field.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(field.eyeImageView.isSelected());
    }

    @Test
    public void getTextTrimsWhatSetTextStores() {
        XPEditText field = field(Robolectric.buildAttributeSet());
        field.setText(" a b ");
        assertEquals("a b", field.getText());
    }
}
