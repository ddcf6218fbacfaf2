/*
 * addItemRows gives ACCEPT items the accent colour, as it does checked ones.
 */
package dialog2

/** The look of an alert item: a plain option, or the accent colour of a button that goes ahead. */
enum class SortOrder {
    DEFAULT,
    ACCEPT
}
