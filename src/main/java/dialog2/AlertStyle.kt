/*
 * AlertStyle holds the shared colours and radius. ItemStyle's titleColor and radius are views onto
 * textColor and cornerRadius, and InputStyle passes titleColor, bodyColor and radius up as those
 * three.
 */
package dialog2

/** The colours and corner radius of a dialog: text, panel background, rounded corners. */
open class AlertStyle(
    var textColor: Int = 0,
    var backgroundColor: Int = 0,
    var cornerRadius: Float = 0f
)

/** The style of a list or button dialog; [titleColor] is its text colour, [radius] its corner radius. */
class ItemStyle : AlertStyle() {
    /**
     * Shares storage with textColor, so setting either changes both.
     */
    var titleColor: Int
        get() = textColor
        set(value) { textColor = value }

    var accentColor: Int = 0

    var radius: Float
        get() = cornerRadius
        set(value) { cornerRadius = value }
}

/** The style of an input dialog; [text] prefills its field. */
class InputStyle(
    val bodyColor: Int,
    val accentColor: Int,
    val titleColor: Int,
    val subtitleColor: Int,
    val bottomAccentColor: Int,
    val text: String,
    val radius: Float
) : AlertStyle(titleColor, bodyColor, radius)
