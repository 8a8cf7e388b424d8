/*
 * Returns the accumulated rating list unchanged, so flatMapIterable in the sync chain can emit its
 * entries one by one.
 */
package com.dalvitro.cinematics.ui.fragments;

import com.dalvitro.cinematics.tmdb.models.AccountRating;

import java.util.ArrayList;

import rx.functions.Func1;

final class ListPassthrough<T, R> implements Func1 {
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
