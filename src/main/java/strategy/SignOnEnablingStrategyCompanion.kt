package strategy

/** The companion of de.fenrorel.lounge.sso.SignOnEnablingStrategy: its enum names no member of it. */
class SignOnEnablingStrategyCompanion
