package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.AccountRating;

import java.util.ArrayList;

import h.h.e_2;

/**
 * Returns the very list it receives, unchanged. The identity call's result is discarded.
 */
final class ListPassthrough<T, R> implements e_2 {
    public static final ListPassthrough instance = new ListPassthrough<>();

    public final ArrayList<AccountRating> identity(ArrayList<AccountRating> it) {
        return it;
    }

    @Override
    public Object call(Object o) {
        ArrayList list = (ArrayList) o;
        identity(list);
        return list;
    }
}
