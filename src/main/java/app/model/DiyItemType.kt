/*
 * The three kinds of DIY content: background, quote or sticker.
 */
package app.model

enum class DiyItemType {
    BACKGROUND, QUOTE, STICKER
}
