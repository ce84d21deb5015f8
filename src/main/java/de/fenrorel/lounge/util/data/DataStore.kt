package de.fenrorel.lounge.util.data

/**
 * Data store.
 * @param Id Identifier type.
 * @param Type Store type.
 */
interface DataStore<in Id, out Type>
