/*
 * Mutable holder for one list's id, name, description, visibility and backdrop.
 */
package com.dalvitro.cinematics.ui.lists

data class ItemDetail(
        var listId: Int,
        var name: String,
        var description: String,
        var public: Boolean,
        var backdrop: String? = ""
)
