/*
 * Declares an empty final class with no fields or methods.
 */
package de.fenrorel.lounge.solnomex.data;

public final class ArticleRecommendationsCache {
}
