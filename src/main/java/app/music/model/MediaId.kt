package app.music.model

/** A browse media id "type|item id|caller", split. */
class MediaId(@JvmField val type: String, @JvmField val itemId: String?, @JvmField val caller: String)
