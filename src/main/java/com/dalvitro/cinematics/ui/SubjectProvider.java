package com.dalvitro.cinematics.ui;

/**
 * Exposes a subject that emits boolean states.
 */
public interface SubjectProvider {
    /**
     * Returns the implementer's subject. This interface sets no rule on when states are sent.
     */
    rx.subjects.PublishSubject<Boolean> getSubject();
}
