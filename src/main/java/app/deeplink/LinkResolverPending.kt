package app.deeplink

import app.helpers.Navigator
import de.fenrorel.lounge.links.Source

// The member of LinkResolver that no file names, moved text unchanged out of the build.
abstract class LinkResolverPending {

    fun createDomainSourceLink(source: Source): Navigator =
        Navigator(source, countrySource.readSelectedCountry()!!.domainName)
}
