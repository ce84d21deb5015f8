package de.fenrorel.lounge.catalog.data

/**
 * The catalog's stock service as the API client builds it (ServiceProvider case 9); no caller reads
 * one of its endpoints yet.
 */
interface CatalogStockApi
