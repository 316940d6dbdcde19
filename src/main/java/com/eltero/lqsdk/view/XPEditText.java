/*
 * Builds a composite text field: a RelativeLayout holding a 1dp red bottom line and a horizontal
 * row. The row holds an EditText that fills the spare width, followed by a strip of 20dp icons on
 * its right. Only the icons whose drawables are set in the XML attributes are created, while the
 * clear icon always exists but starts hidden. initView builds everything in a fixed order, then
 * attaches focus, text and eye-click listeners that receive this view and reach its parts through
 * the public fields and the static peek and store helpers.
 */
package com.eltero.lqsdk.view;

import lqsdk.internal.view.listener.ClearClickListener;
import lqsdk.internal.view.listener.EditFocusChangeListener;
import lqsdk.internal.view.listener.EditTextWatcher;
import lqsdk.internal.view.listener.EyeToggleClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltero.lqsdk.R;

public class XPEditText extends RelativeLayout {
    public EditText editText;
    public ImageView eyeImageView;
    public ImageView mailImageView;
    public ImageView dropDownImageView;
    public ImageView questionImageView;
    public ImageView clearImageView;

    /**
     * Starts false and changes only by assignment, such as through storePasswordVisible.
     */
    public Boolean passwordVisible = false;
    public Context context;

    /**
     * Builds no child views, so with this constructor editText and every icon stay null.
     */
    public XPEditText(Context context) {
        super(context);
    }

    public XPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public XPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The icon strip must be built before setupViews, which binds the eye click only if
     * eyeImageView exists. The divider is added to this layout before the row, so it is child 0
     * and is drawn beneath the row.
     */
    public final void initView(Context context, AttributeSet attrs) {
        editText = createEditText(context, attrs);

        LinearLayout linearLayout = new LinearLayout(context);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        layoutParams.addRule(CENTER_VERTICAL);

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(layoutParams);

        // Added before the icon strip, so the field sits at the left and the icons follow on its
        // right.
        linearLayout.addView(editText);

        addDividerLine(context);
        addIconLayout(context,linearLayout,attrs);
        setupViews();

        this.addView(linearLayout);
    }

    public final LinearLayout addIconLayout(Context context, LinearLayout layoutView, AttributeSet attrs) {

        LinearLayout linearLayout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);

        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        layoutParams.addRule(CENTER_VERTICAL);
        if (this.editText!=null) {
            layoutParams.addRule(ALIGN_RIGHT, this.editText.getId());
        }
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        linearLayout.setLayoutParams(layoutParams);

        // Reads the same attribute set the XML passed to this view; each icon below is created
        // only if its attribute holds a drawable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XPEditText);

        // Children are added in this order, which gives left to right: clear, eye, mail, question,
        // drop-down.
        clearImageView = createClearIcon(context);
        linearLayout.addView(clearImageView);
        eyeImageView = createIcon(linearLayout,context,typedArray.getDrawable(R.styleable.XPEditText_rightEye));
        mailImageView = createIcon(linearLayout,context,typedArray.getDrawable(R.styleable.XPEditText_rightMail));
        questionImageView = createIcon(linearLayout,context,typedArray.getDrawable(R.styleable.XPEditText_question));
        dropDownImageView = createIcon(linearLayout,context,typedArray.getDrawable(R.styleable.XPEditText_rightPull));

        // Recycled only after all four drawables are read, since the array may not be read after
        // this.
        typedArray.recycle();
        layoutView.addView(linearLayout);
        // Returns the row it was given, not the new icon strip.
        return layoutView;
    }

    /**
     * Returns null and adds nothing when the drawable is absent, which is why callers test
     * hasEyeImageView and similar before use.
     */
    public final ImageView createIcon(LinearLayout linearLayoutView, Context context, Drawable sourceDrawable) {
        ImageView targetImageView = null;
        if (sourceDrawable != null) {
            targetImageView = new ImageView(context);
            // A 20dp square with 2dp padding on each side leaves the drawable 16dp; at density 2.0
            // that is a 40px box with 4px padding.
            targetImageView.setLayoutParams(new LayoutParams(dpToPx(context,20),dpToPx(context,20)));
            targetImageView.setImageDrawable(sourceDrawable);
            targetImageView.setPadding(dpToPx(context,2),dpToPx(context,2),dpToPx(context,2),dpToPx(context,2));
            linearLayoutView.addView(targetImageView);
        }
        return targetImageView;
    }

    public final ImageView createClearIcon(Context context) {
        ImageView clearIconView = new ImageView(context);
        LayoutParams clearIconParams= new LayoutParams(dpToPx(context,20),dpToPx(context,20));
        clearIconParams.addRule(ALIGN_PARENT_RIGHT);
        clearIconParams.addRule(CENTER_VERTICAL);
        clearIconView.setLayoutParams(clearIconParams);
        clearIconView.setImageResource(R.drawable.xp_delete);
        // While GONE the icon takes no room in the strip.
        clearIconView.setVisibility(GONE);
        clearIconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        clearIconView.setPadding(dpToPx(context,2),dpToPx(context,2),dpToPx(context,2),dpToPx(context,2));
        // The listener is given this whole view rather than the EditText.
        clearIconView.setOnClickListener(new ClearClickListener(this));
        return clearIconView;
    }

    public final void addDividerLine(Context context) {
        TextView dividerLine = new TextView(context);
        dividerLine.setBackground(new ColorDrawable(Color.RED));
        LayoutParams dividerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(context,1));
        dividerLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        dividerLine.setLayoutParams(dividerLayoutParams);
        this.addView(dividerLine);
    }

    public final EditText createEditText(Context context, AttributeSet attrs) {
        // Passing attrs lets the XML attributes given to this layout, such as hint or input type,
        // apply to the inner field too.
        EditText editText = new EditText(context,attrs);
        // Zero width with weight 1 gives the field all row width left over after the wrap-content
        // icon strip.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,LayoutParams.MATCH_PARENT,1);
        editText.setGravity(Gravity.CENTER);
        editText.setLayoutParams(params);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setTextColor(getResources().getColor(R.color.qg_ed_text_color));
        editText.setHintTextColor(getResources().getColor(R.color.qg_ed_hint_text_color));
        // Replaces any filters set from XML, so input is capped at 20 characters whatever
        // maxLength says.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        editText.setTypeface(Typeface.DEFAULT);
        return editText;
    }

    public final void setupViews() {
        bindEditTextListeners();
        refreshDropDown();
        bindEyeClick();
    }

    public final void bindEditTextListeners() {
        editText.setOnFocusChangeListener(new EditFocusChangeListener(this));
        editText.addTextChangedListener(new EditTextWatcher(this));
    }

    public final void refreshDropDown() {
        hasDropDownImageView();
    }

    public final void bindEyeClick() {
        if (hasEyeImageView()) {
            eyeImageView.setOnClickListener(new EyeToggleClickListener(this));
        }
    }

    public boolean hasDropDownImageView() {
        return dropDownImageView != null;
    }
    public boolean hasEyeImageView() {
        return eyeImageView != null;
    }

    public ImageView getDropDownImageView() {
        return dropDownImageView;
    }

    public EditText getEditText() {
        return editText;
    }
    public void setEditText(EditText editText) {
        this.editText = editText;
    }
    public void setText(String text) {
        editText.setText(text);
    }

    public ImageView getQuestionImageView(){
        return questionImageView;
   }

    /**
     * Trims surrounding whitespace, so "  abc " gives "abc", while setText stores text as given.
     */
    public String getText() {
        return editText.getText().toString().trim();
    }

    /**
     * Returns the value it stored so a caller can use it inline.
     */
    public static Boolean storePasswordVisible(XPEditText xpEditText, Boolean passwordVisible) {
        xpEditText.passwordVisible = passwordVisible;
        return passwordVisible;
    }
    public static Boolean peekPasswordVisible(XPEditText xpEditText) {
        return xpEditText.passwordVisible;
    }
    public static ImageView peekEyeImageView(XPEditText xpEditText) {
        return xpEditText.eyeImageView;
    }
    public static EditText peekEditText(XPEditText xpEditText) {
        return xpEditText.editText;
    }
    public static ImageView peekClearImageView(XPEditText xpEditText) {
        return xpEditText.clearImageView;
    }

    /**
     * Adds 0.5 before the int cast to round positive values to the nearest pixel: 20dp at density
     * 2.75 gives 55.5, so 55, and 1dp gives 3.25, so 3.
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
