/*
 * Data-binding adapters that turn values bound in layouts into view state. They cover album art
 * loaded with Glide, text built from JSON track metadata, icons picked from playback, repeat and
 * favorite states, tints, slide and fade animations, waveform data and view sizing. Generated
 * binding code calls the functions annotated with @BindingAdapter when their attribute values
 * change. Where playback state is passed as a PlaybackStateCompat constant, only STATE_PLAYING is
 * treated specially. resizeView subtracts the system navigation bar height from a requested height
 * before it applies new layout params.
 */
@file:JvmName("ViewBindingAdapters")

package ui.binding

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Html
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import app.common.DurationFormatter
import app.common.MediaStoreUris
import app.music.model.MediaItem
import app.music.model.MetadataTypeToken
import app.music.model.TrackMetadata
import app.ui.util.SlideDownAnimation
import app.ui.util.SlideUpAnimation
import app.ui.util.ViewAnimUtils.hideView
import app.ui.util.ViewAnimUtils.setViewVisible
import app.ui.util.ViewAnimUtils.showView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.mimera.audioplayer.R
import jp.wasabeef.glide.transformations.BlurTransformation
import rm.com.audiowave.AudioWaveView
import util.ContextUtils
import util.buildAnimation as createConfiguredAnimation
import java.util.Locale

/**
 * With requireAll = true, this adapter applies only when a layout sets all three attributes. The
 * art is loaded from the media store artwork URI built from albumId.
 */
@BindingAdapter(value = ["albumId", "placeHolder", "renderBlur"], requireAll = true)
fun loadAlbumArt(view : ImageView, albumId : Long, placeHolder : Boolean, blur : Boolean) {

    view.clipToOutline = true

    val imageUri = ContentUris.withAppendedId(MediaStoreUris.ARTWORK_URI, albumId)

    val placeHolderDrawable = AppCompatResources.getDrawable(view.context, R.drawable.ic_empty_cover)
    // The request is configured step by step and only starts at into(view), which also replaces
    // any earlier Glide load into the same view.
    val builder = Glide.with(view).asBitmap().load(imageUri)

    if (blur) {
        builder.transform(BlurTransformation(25, 5))
    }

    // The flag is inverted: placeHolder = true shows nothing while loading, and false shows the
    // empty-cover drawable.
    if (placeHolder) {
        builder.placeholder(R.color.transparent)
    } else {
        builder.placeholder(placeHolderDrawable)
    }

    // Errors follow blur, not placeHolder. A failed blurred load stays transparent, and a failed
    // sharp load shows the empty cover.
    if (blur) {
        builder.error(R.color.transparent)
    } else {
        builder.error(placeHolderDrawable)
    }

    builder.centerCrop()
    builder.into(view)
}

@BindingAdapter("bindFavoriteName")
fun bindFavoriteName(view : TextView, favorite : MediaItem) {
    // Only type "Favorite" gets the localized name; every other item shows its own title.
    view.text = if (favorite.type == "Favorite") view.context.getString(R.string.favorite_music) else favorite.title
}

@SuppressLint("SetTextI18n")
@BindingAdapter("bindExtraInfo")
fun bindExtraInfo(view : TextView, extraInfo : String) {
    // extraInfo must be JSON in the TrackMetadata shape, or empty, for Gson to parse it.
    val metadata = Gson().fromJson<TrackMetadata>(extraInfo, MetadataTypeToken().type)
    // Locale.ROOT keeps the upper-casing independent of the device locale. A format of "mp3"
    // becomes "MP3". An empty string gives no metadata and no text, so the row hides.
    view.text = if (metadata == null) "" else (
            metadata.sampleRate.toString() + " "
                    + metadata.bitrate + " "
                    + metadata.format
            ).uppercase(Locale.ROOT)

    // The parent must be a LinearLayout, or the cast below throws. Non-empty text is still hidden
    // when the extra_info_key preference is false; that preference defaults to true.
    val visibility = if (view.text.isNullOrEmpty()) {
        View.GONE
    } else {
        val sharedPreferences = view.context.getSharedPreferences("configs", Context.MODE_PRIVATE)
        if (sharedPreferences.getBoolean("extra_info_key", true)) View.VISIBLE else View.GONE
    }
    (view.parent as LinearLayout).visibility = visibility
}

@BindingAdapter("bindSongTitle")
fun bindSongTitle(view : TextView, extraInfo : String?) {
    // Unlike bindExtraInfo, this accepts a nullable string and shows the path field of the
    // metadata.
    val metadata = Gson().fromJson<TrackMetadata>(extraInfo, MetadataTypeToken().type)
    // A null or empty string gives no metadata, and no path.
    view.text = metadata?.path
}

@BindingAdapter("selectedStateBound")
fun setSelectedState(view : View, state : Boolean) {
    view.isSelected = state
}

@BindingAdapter("bindClipOutline")
fun setClipToOutlineEnabled(view : View, bindClip : Boolean) {
    view.clipToOutline = bindClip
}

@BindingAdapter("bindSlideState")
fun animateSlide(view : View, state : Int) {
    view.apply {
        // Only the playing state slides up. Every other session state slides down, each over
        // 250 ms.
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            createConfiguredAnimation(250L, AccelerateDecelerateInterpolator(),
                    SlideUpAnimation(this)).start()
        } else {
            createConfiguredAnimation(250L, AccelerateDecelerateInterpolator(),
                    SlideDownAnimation(this)).start()
        }
    }
}

/**
 * animateIn alone picks between showing and hiding. Each runs as an animated change inside a 200
 * ms linear animation.
 */
@BindingAdapter(value = ["animateVisibility", "animateIn"], requireAll = true)
fun animateTextFade(view : TextView, animateVisibility : Boolean, animateIn : Boolean) {
    view.apply {
        createConfiguredAnimation(200L, LinearInterpolator()) {
            animate(this@apply) {
                if (animateIn) {
                    showView(this@apply, true)
                } else {
                    hideView(this@apply, true)
                }
            }
        }
    }
}

@BindingAdapter("bindPlaybackPlayPause")
fun setPlayPauseIcon(view : ImageView, state : Int) {
    // Only STATE_PLAYING shows the pause icon. Paused, stopped, buffering and every other state
    // show play.
    view.setImageResource(
            when (state) {
                PlaybackStateCompat.STATE_PLAYING -> R.drawable.ic_pause
                else -> R.drawable.ic_play
            }
    )
}

fun setViewVisibility(view : View, visible : Boolean, animate : Boolean) {
    setViewVisible(view, visible, animate)
}

@BindingAdapter(value = ["showSongLayoutState", "songPlaybackState"], requireAll = true)
fun setPlaybackVisibility(view : LinearLayout, showSong : Boolean, playbackState : Int) {
    // The layout is shown, without animation, only when showSong is true and the song is playing.
    view.apply { if (showSong && playbackState == PlaybackStateCompat.STATE_PLAYING) showView(this, false) else hideView(this, false) }
}


@BindingAdapter(value = ["dataBytes"], requireAll = true)
fun setWaveform(view : AudioWaveView, raw : ByteArray) {
    // An IllegalStateException from setRawData is caught here, so the binding pass carries on.
    try {
        view.setRawData(raw)
    } catch (error : IllegalStateException) {
        fe.a_2.b(error)
    }
}

@BindingAdapter("bindSelectedTint")
fun setTintByState(view : ImageButton, activated : Boolean) {
    // Check if the bindtint is activated and if not, use default tint
    val tintColor = if (activated) R.attr.colorAccent else R.attr.bodyTextColor
    view.imageTintList = ColorStateList.valueOf(ContextUtils.resolveColor(view.context, tintColor))
}

@BindingAdapter("bindLoopingState")
fun setRepeatIcon(view : ImageView, repeatMode : Int) {
    // Modes 0, 1 and 2 each pick their own icon. Any other value falls back to the plain repeat
    // icon, as mode 0 does.
    val imageResource = when (repeatMode) {
        0 -> R.drawable.ic_repeat
        1 -> R.drawable.ic_repeat_one
        2 -> R.drawable.ic_repeat_all
        else -> R.drawable.ic_repeat
    }

    view.setImageResource(imageResource)
}

@BindingAdapter("bindFavoriteIcon")
fun setFavoriteIcon(view : ImageButton, isFavorite : Boolean) {
    val imageResource = when (isFavorite) {
        true -> R.drawable.ic_favorite
        false -> R.drawable.ic_no_favorite
    }

    view.setImageDrawable(AppCompatResources.getDrawable(view.context, imageResource))
}

@BindingAdapter("bindHtmlText")
fun setHtmlText(view : TextView, html : String) {
    // FROM_HTML_MODE_LEGACY separates block elements with blank lines. The SPANNABLE buffer type
    // keeps the parsed spans modifiable after they are set.
    view.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
}

/**
 * With requireAll = false, any subset of the attributes may be set. Missing Int? values arrive as
 * null and a missing Boolean arrives as false.
 */
@BindingAdapter("bindDetailArt", "detailSize", "animateHeader", requireAll = false)
fun resizeView(view : View, width : Int?, height : Int?, adjustForNavBar : Boolean) {

    // Stays 0 unless adjustForNavBar is set and DurationFormatter.hasNavigationBar returns true
    // for these resources.
    var deltaHeight = 0
    if (adjustForNavBar) {
        val res = view.resources
        if (DurationFormatter.hasNavigationBar(res)) {
            val navigationBar = when (val currentOrientation = res.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    // In landscape, only screens with a smallest width of at least 600 dp take the
                    // landscape bar height. Narrower screens subtract nothing.
                    if (res.configuration.smallestScreenWidthDp >= 600) {
                        "navigation_bar_height_landscape"
                    } else {
                        null
                    }
                }

                else -> {
                    // Portrait uses the portrait dimension. Any other orientation that reaches
                    // this branch, such as undefined, uses the landscape one.
                    if (currentOrientation == Configuration.ORIENTATION_PORTRAIT)
                        "navigation_bar_height"
                    else {
                        "navigation_bar_height_landscape"
                    }
                }
            }

            if (navigationBar != null) {
                // The height is looked up by name among the platform's dimen resources. An id of 0
                // means the name was not found, so nothing is subtracted.
                val id = res.getIdentifier(navigationBar, "dimen", "android")
                if (id > 0) {
                    deltaHeight = res.getDimensionPixelSize(id)
                }
            }
        }
    }

    val layoutParams = view.layoutParams

    // A null width or height keeps the current layout value unchanged.
    val newWidth = width ?: view.layoutParams.width
    // For example, a height of 900 with a 126 px navigation bar gives 774. The current height has
    // lost it already.
    val newHeight = height?.let { it - deltaHeight } ?: view.layoutParams.height

    // Params are written only when a size differs, so rebinding with the same sizes changes
    // nothing.
    if (newWidth != layoutParams.width || newHeight != layoutParams.height) {
        layoutParams.width = newWidth
        layoutParams.height = newHeight

        (view as? ImageView)?.scaleType = ImageView.ScaleType.CENTER_CROP

        // Toggling visibility from GONE back to VISIBLE requests a new layout pass, so the changed
        // params take effect.
        if (adjustForNavBar) {
            view.visibility = View.GONE
            view.visibility = View.VISIBLE
        }
    }
}
