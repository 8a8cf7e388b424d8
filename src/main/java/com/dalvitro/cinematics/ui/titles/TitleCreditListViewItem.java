/*
 * A row model pairing a required title text with an optional credit text, which setCreditText may
 * replace after construction.
 */
package com.dalvitro.cinematics.ui.titles;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TitleCreditListViewItem {

    private final String titleText;

    private String creditText;

    public TitleCreditListViewItem(String titleText, String creditText) {
        Intrinsics.checkParameterIsNotNull(titleText, "titleText");
        this.titleText = titleText;
        this.creditText = creditText;
    }

    /**
     * Default-argument form: when bit 2 of mask is set, str2 is ignored and the credit is null.
     * For example, mask 2 gives (str, null), while mask 0 keeps str2.
     */
    public TitleCreditListViewItem(String str, String str2, int mask, DefaultConstructorMarker marker) {
        this(str, (mask & 2) != 0 ? null : str2);
    }

    public final String getCreditText() {
        return this.creditText;
    }

    public final String getTitleText() {
        return this.titleText;
    }

    public final void setCreditText(String creditText) {
        this.creditText = creditText;
    }
}
