/*
 * A labelled text-input widget: a title, an XEditText field and an underline bar whose colour and
 * height show whether the field is idle, focused or in error. init inflates the layout into this
 * LinearLayout, wires a focus listener and a text watcher onto the field, then applies the XML
 * attributes. Focus changes restyle the underline first and then notify an optional outside
 * listener. onError marks the bar red until the next text change, which switches it back to the
 * highlight look. Most public methods pass straight through to the inner field.
 */
package com.telvavan.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.app.R;
import com.telvavan.app.utils.DensityUtils;

@SuppressLint("AppCompatCustomView")
public class SwsEditTextView extends LinearLayout {
    private static final String TAG = "SwsEditTextView";

    /**
     * The title, input field and underline are looked up once in init; every other method assumes
     * they are non-null. The underline is a TextView used only as a coloured bar.
     */
    private TextView tvTitle;
    private XEditText edtContent;
    private TextView vLine;

    /**
     * Set only by onError and cleared by the first text change after it, so the red bar survives
     * focus changes but not an edit.
     */
    private boolean isError = false;

    /**
     * Kept for inflation, attribute lookup and the dp2px calls that size the underline.
     */
    private Context context;

    /**
     * The other two constructors chain here, so init runs once per instance whichever one the
     * inflater or code calls.
     */
    public SwsEditTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    public SwsEditTextView(Context context) {
        this(context, null);
    }

    public SwsEditTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs) {
        // attachToRoot is true, so the inflated views become children of this layout; the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.layout_common_edit_text_view, this, true);
        tvTitle = findViewById(R.id.tv_title);
        edtContent = findViewById(R.id.edit_text_content);
        vLine = findViewById(R.id.line);

        edtContent.setOnCustomFocusChangeListener(new ClearEditText.OnCustomFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // getText reads the inner field, so this logs the current text length at the
                // moment focus moves.
                Log.e(TAG, "onFocusChange: " + hasFocus + "===" + getText().toString().length());
                if (hasFocus) {
                    onHighLight();
                } else {
                    onNormal();
                }
                // The outside listener runs after the underline is restyled, and only if
                // setOnCustomFocusChangeListener was called.
                if (onCustomFocusChangeListener != null) {
                    onCustomFocusChangeListener.onFocusChange(view, hasFocus);
                }
            }
        });

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change clears the error, including setText from code, and it always goes to
                // the highlight look even if the field is not focused at that moment.
                if (isError) {
                    isError = false;
                    onHighLight();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Attributes are read by their index in R.styleable.SwsEditTextView
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwsEditTextView);
        if (a != null) {
            String title = a.getString(R.styleable.SwsEditTextView_set_k_title);
            String hint = a.getString(R.styleable.SwsEditTextView_set_e_hint);
            String text = a.getString(R.styleable.SwsEditTextView_set_b_text);
            // A default of 0 for these four means "not set"; the guards below skip zero so the
            // field keeps the layout's own values.
            int maxHeight = a.getDimensionPixelSize(R.styleable.SwsEditTextView_set_h_maxHeight, 0);
            int maxLength = a.getInt(R.styleable.SwsEditTextView_set_i_maxLength, 0);
            int lines = a.getInt(R.styleable.SwsEditTextView_set_g_lines, 0);
            int maxLines = a.getInt(R.styleable.SwsEditTextView_set_j_maxLines, 0);
            // The default matches the colour onNormal uses, but a custom colour lasts only until
            // the first focus loss, when onNormal resets it.
            int lineColor = a.getColor(R.styleable.SwsEditTextView_set_f_lineColor, getResources().getColor(R.color.bg_divider_view_slim));
            boolean isClearable = a.getBoolean(R.styleable.SwsEditTextView_set_a_clearable, true);
            boolean isFocus = a.getBoolean(R.styleable.SwsEditTextView_set_c_focus, false);
            a.getBoolean(R.styleable.SwsEditTextView_set_d_unused, false);


            tvTitle.setText(title);
            // A missing hint or text becomes an empty string rather than null.
            edtContent.setHint(TextUtils.isEmpty(hint) ? "" : hint);
            edtContent.setText(TextUtils.isEmpty(text) ? "" : text);
            vLine.setBackgroundColor(lineColor);

            if (maxHeight > 0) {
                edtContent.setMaxHeight(maxHeight);
            }
            if (maxLength > 0) {
                // This replaces any filters from the layout; a later setFilters call replaces this
                // length limit in turn.
                edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            if (lines > 0) {
                edtContent.setLines(lines);
            }
            if (maxLines > 0) {
                edtContent.setMaxLines(maxLines);
            }

            edtContent.setClearIconVisible(isClearable);
            // Only turns focus on; false leaves the field's focusability as the layout set it.
            if (isFocus) {
                edtContent.setFocusable(true);
                edtContent.setFocusableInTouchMode(true);
            }
            // Recycling is inside the null check, so the TypedArray is returned only when it was
            // obtained.
            a.recycle();
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTitle(int id) {
        tvTitle.setText(id);
    }

    public void setHint(String hint) {
        edtContent.setHint(hint);
    }

    public void setHint(int id) {
        edtContent.setHint(id);
    }

    public void setText(String text) {
        edtContent.setText(text);
    }

    public void setText(int id) {
        edtContent.setText(id);
    }

    public Editable getText() {
        return edtContent.getText();
    }

    /**
     * The argument is a cursor index into the current text; Android throws if it is outside 0 to
     * the text length.
     */
    public void setSelection(int length) {
        edtContent.setSelection(length);
    }

    /**
     * Lets callers reach field features this wrapper does not pass through.
     */
    public XEditText getEditTextView() {
        return edtContent;
    }

    /**
     * Does not call super, so this container's own focusability stays unchanged; both flags move
     * together so touch focus matches key focus.
     */
    @Override
    public void setFocusable(boolean focusable) {
        edtContent.setFocusable(focusable);
        edtContent.setFocusableInTouchMode(focusable);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        edtContent.addTextChangedListener(watcher);
    }

    public void setFilters(InputFilter[] filters) {
        edtContent.setFilters(filters);
    }

    public void setInputType(int type) {
        edtContent.setInputType(type);
    }

    /**
     * Does not check focus; a later focus change restyles the bar but leaves isError true, so the
     * next edit still triggers the reset.
     */
    public void onError() {
        isError = true;
        // error red
        vLine.setBackgroundColor(0xFFF25555);
        // The params are changed and set back so the new height takes effect in the next layout
        // pass.
        ViewGroup.LayoutParams lp = vLine.getLayoutParams();
        lp.height = DensityUtils.dp2px(context, 2);
        vLine.setLayoutParams(lp);
    }

    protected void onHighLight() {
        vLine.setBackgroundColor(getResources().getColor(R.color.colorLight));
        ViewGroup.LayoutParams lp = vLine.getLayoutParams();
        // Same 2-unit height as the error state, so only the colour tells focus from error.
        lp.height = DensityUtils.dp2px(context, 2);
        vLine.setLayoutParams(lp);
    }

    protected void onNormal() {
        vLine.setBackgroundColor(getResources().getColor(R.color.bg_divider_view_slim));
        ViewGroup.LayoutParams lp = vLine.getLayoutParams();
        // Half the height of the highlight and error bars, so an idle field shows a thinner line.
        lp.height = DensityUtils.dp2px(context, (float) 0.5);
        vLine.setLayoutParams(lp);
    }

    private OnCustomFocusChangeListener onCustomFocusChangeListener;

    public void setOnCustomFocusChangeListener(OnCustomFocusChangeListener onCustomFocusChangeListener) {
        this.onCustomFocusChangeListener = onCustomFocusChangeListener;
    }

    /**
     * Separate from ClearEditText's own listener type; callers register through this interface on
     * the wrapper.
     */
    public interface OnCustomFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }
}
