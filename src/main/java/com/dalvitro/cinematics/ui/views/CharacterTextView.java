/*
 * TextView that formats any non-blank text through a string resource, passing the text as its
 * format argument. The resource id is held in _resourceId, which defaults to R.string.As. Null,
 * empty or single-space text is shown as one space.
 */
package com.dalvitro.cinematics.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.util.StringUtils;

public final class CharacterTextView extends TextView {
    private int _resourceId = R.string.As;

    public CharacterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharacterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(" ");
    }

    public final int get_resourceId() {
        return this._resourceId;
    }

    public final void set_resourceId(int resId) {
        this._resourceId = resId;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (StringUtils.isNullOrEmpty(text) || text.equals(" ")) {
            super.setText(" ", type);
            return;
        }

        // TextView's own constructor can call setText before this class's field initializers run,
        // so _resourceId may still be 0 here; the zero check falls back to R.string.As in that
        // case.
        super.setText(getResources().getString(_resourceId != 0 ? _resourceId : R.string.As, text), type);
    }
}
