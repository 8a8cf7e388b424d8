package com.dalvitro.cinematics.ui;

import rx.Observable;

/**
 * Implemented by the activity that hosts the list fragments: it tells them when the user switches
 * between the poster grid and the list rows.
 */
public interface IGridToggle {

    /**
     * Emits true when the grid is chosen and false when the list is chosen, each time the user
     * makes a choice; the choice in force at subscription time is read from the user state.
     *
     * @return the stream of grid-view choices.
     */
    Observable<Boolean> gridToggleChanges();
}
