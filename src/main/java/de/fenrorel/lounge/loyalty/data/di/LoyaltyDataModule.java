/*
 * Abstract class holding one static int constant and no other members.
 */
package de.fenrorel.lounge.loyalty.data.di;

public abstract class LoyaltyDataModule {
    public static final int $stable = 0;
}
