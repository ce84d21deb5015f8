package app.catalog

/** CampaignRepository's names for the loyalty filter that gives the joined programs, and for those programs. */
typealias JoinedLoyaltyProgramsDataSource = app.customer.LoyaltyEarlyAccessFilter

typealias JoinedLoyaltyProgramData = String
