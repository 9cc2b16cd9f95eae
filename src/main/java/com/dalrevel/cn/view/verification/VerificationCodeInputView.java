package com.dalrevel.cn.view.verification;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for a code of a fixed length (the masked characters of an account). initCodeView sets the
 * length and the kind of characters: type 0 takes digits only, any other type any text. Every
 * change is reported to the OnInputListener; clearing reports onClear.
 */
public class VerificationCodeInputView extends AppCompatEditText {

    public interface OnInputListener {
        void onTextChanged(String str);

        void onClear();
    }

    private OnInputListener onInputListener;
    private int codeSize;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onInputListener != null) {
                    onInputListener.onTextChanged(s.toString());
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.onInputListener = listener;
    }

    public void initCodeView(int codeSize, int type) {
        this.codeSize = codeSize;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(Math.max(codeSize, 0))});
        setInputType(type == 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        clearCode();
    }

    public int getCodeSize() {
        return codeSize;
    }

    public void clearCode() {
        setText("");
        if (onInputListener != null) {
            onInputListener.onClear();
        }
    }

    /**
     * Clears the code and puts the cursor back into the field for a new entry.
     */
    public void resetInput() {
        clearCode();
        requestFocus();
    }
}
