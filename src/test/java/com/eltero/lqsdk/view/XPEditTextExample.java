/*
 * Builds a focused password field with an eye icon in a Robolectric activity and feeds it each
 * line read from standard input. For every line it sets the text, clicks the eye, then clicks the
 * clear icon, and prints the text, whether the clear icon shows, and whether the field masks after
 * each step. main hands the class to UnityHost.run, which runs the test through JUnit and exits.
 */
package com.eltero.lqsdk.view;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.eltero.lqsdk.R;
import com.syrovio.global.UnityHost;

/** Example: each line of standard input is typed into a focused password field; then eye, then clear. */
@RunWith(RobolectricTestRunner.class)
public class XPEditTextExample {
    public static void main(String[] args) {
        UnityHost.run(XPEditTextExample.class);
    }

    @Test
    public void type() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XPEditText field = new XPEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rightEye, "@android:drawable/ic_menu_view")
                .addAttribute(android.R.attr.inputType, "textPassword").build());
        activity.setContentView(field);
        // Focus comes before any text because the clear icon shows only while the field has both
        // focus and text.
        field.getEditText().requestFocus();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            field.setText(line);
            print("typed", field);
            // The eye click flips masking and moves the cursor to the end; the clear click then
            // empties the field, so the third print shows empty text and the icon gone.
            field.eyeImageView.performClick();
            print("eye clicked", field);
            field.clearImageView.performClick();
            print("clear clicked", field);
        }
    }

    /**
     * isShown is false while the icon is GONE, and the field counts as masked only while its
     * transformation is a PasswordTransformationMethod.
     */
    private static void print(String step, XPEditText field) {
        System.out.println(step + ": \"" + field.getText() + "\", clear icon "
                + (field.clearImageView.isShown() ? "shown, " : "gone, ")
                + (field.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod ? "masked" : "plain"));
    }
}
