package de.fenrorel.lounge.catalog.ui.adapter

/** The catalog list's column modes; an article row's view type is its ordinal. */
enum class GridType {
    ONE_COLUMN, TWO_COLUMN, DYNAMIC;

    companion object {
        fun fromInt(index: Int) = values()[index]
    }
}
