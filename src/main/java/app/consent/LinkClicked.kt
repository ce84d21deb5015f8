/*
 * A consent event carrying a link; two instances are equal when their links are equal.
 */
package app.consent

class LinkClicked(val link: String) : ConsentEvent() {

    override fun equals(other: Any?) = (other as? LinkClicked)?.link == link
    override fun hashCode() = link.hashCode()
    override fun toString() = "LinkClicked(link=$link)"
}
