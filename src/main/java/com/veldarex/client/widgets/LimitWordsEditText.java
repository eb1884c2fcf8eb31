/*
 * An EditText that keeps its text within maxWords characters and reports each change to an
 * optional listener. Every constructor installs the same watcher, which trims excess characters
 * and then calls the listener.
 */
package com.veldarex.client.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LimitWordsEditText extends AppCompatEditText {

    /**
     * Counted in chars via Editable.length(), not in words.
     */
    public int maxWords = 2000;//最大输入字数
    public OnTextChangeListener textChangeListener;

    public LimitWordsEditText(Context context) {
        super(context);
        initWatcher();
    }

    public LimitWordsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWatcher();
    }

    public LimitWordsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWatcher();
    }

    /**
     * Existing text is not trimmed here; the new limit applies from the next edit.
     */
    public void setMaxWords(int maxWords) {
        this.maxWords = maxWords;
    }

    /**
     * 监听文本的改变
     */
    public void setOnTextChangeListener(OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public final void initWatcher() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                int selEndIndex = getSelectionEnd();
                // All characters over the limit are removed in one pass, before the cursor when
                // it allows, else from the end. setText fires this watcher again on the shortened text.
                if (length > maxWords) {
                    // For example, with a limit of 10, 13 chars and the cursor at 12, chars 9 to
                    // 12 are removed; with the cursor at 2, the last three are removed instead.
                    int excess = length - maxWords;
                    int end = selEndIndex >= excess ? selEndIndex : length;
                    editable.delete(end - excess, end);
                    setText(editable);
                    setSelection(editable.length());
                }

                // A trimming edit triggers a nested pass through setText, so the listener is
                // called there and again here.
                if (textChangeListener != null)
                    textChangeListener.onTextChange(editable);


            }
        });
    }


    public interface OnTextChangeListener {
        void onTextChange(Editable s);
    }

}
