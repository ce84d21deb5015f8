package de.fenrorel.lounge.tracking.braze;

/** The home feed was viewed; BrazeEventRouter logs it as Braze's "solnomex_view" event. */
public final class BrazeSolnoMexViewEvent extends BrazeEvent {
    public static final BrazeSolnoMexViewEvent INSTANCE = new BrazeSolnoMexViewEvent();
}
