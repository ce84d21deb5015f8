package app.campaigns

/** A step that maps a campaign value to the Single of its result, or consumes it. */
interface CampaignLambdas {
    fun invoke(value: Any?): Any?
}
