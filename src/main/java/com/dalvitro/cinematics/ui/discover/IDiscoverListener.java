package com.dalvitro.cinematics.ui.discover;

import h.n.a;

/**
 * A getter and setter pair for one listener of DiscoverState updates.
 */
public interface IDiscoverListener {
  /**
   * The listener that will be notified of updates to the [DiscoverState]
   */
  a<DiscoverState> getListener();

  /**
   * Sets the listener that will be notified of updates to the [DiscoverState]
   */
  void setListener(a<DiscoverState> value);
}
