package de.fenrorel.lounge.ui.base

import android.support.v7.widget.RecyclerView

/**
 * Interface to be implemented by classes that are used as a container to hold more than
 * one [RecyclerView.RecycledViewPool].
 */
interface RecycledPoolHolder {

    fun getPool(type: Int, factory: () -> RecyclerView.RecycledViewPool): RecyclerView.RecycledViewPool

    /** The catalog grid's shared pool (androidx RecyclerView): factory runs on the first request, later calls get it. */
    fun getOrCreatePool(factory: () -> androidx.recyclerview.widget.RecyclerView.RecycledViewPool): androidx.recyclerview.widget.RecyclerView.RecycledViewPool

    /**
     * The empty companion lets extension functions be declared on RecycledPoolHolder itself.
     */
    companion object
}
