/*
 * Lets a Uri.Builder take a Source, handing the builder to Source.addToUri and returning its
 * result.
 */
@file:JvmName("DestinationKt")

package de.fenrorel.lounge.links

import android.net.Uri

fun Uri.Builder.addSource(source: Source) = source.addToUri(this)
