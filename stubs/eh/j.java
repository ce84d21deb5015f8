// Stand-in for an obfuscated interface that LoyaltyCatalogObserver extends (the country list's
// fragment implements it through that type); no file calls a member of it, so it declares none.
package eh;

public interface j {
}
