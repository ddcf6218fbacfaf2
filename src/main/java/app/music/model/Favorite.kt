package app.music.model

/** A favorites entry (the favorites list, an artist ...): a row of the favorites table. */
typealias Favorite = MediaItem
