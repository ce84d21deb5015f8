package toolbar

/** Something that shows a title in a toolbar. */
interface TitleSource {
    val titleText: String
}
