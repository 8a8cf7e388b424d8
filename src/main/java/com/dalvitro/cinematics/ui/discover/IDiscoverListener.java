package com.dalvitro.cinematics.ui.discover;

import rx.subjects.BehaviorSubject;

/**
 * A getter and setter pair for one listener of DiscoverState updates.
 */
public interface IDiscoverListener {
  /**
   * The listener that will be notified of updates to the [DiscoverState]
   */
  BehaviorSubject<DiscoverState> getListener();

  /**
   * Sets the listener that will be notified of updates to the [DiscoverState]
   */
  void setListener(BehaviorSubject<DiscoverState> value);
}
