/*
 * Abstract binding base for a lyrics editor screen. It keeps the back, save and cancel controls,
 * the cover image, the lyrics EditText, the scroll view, an info text and an overlay view, and
 * exposes the bindable Song a subclass sets through setSong. The title and info-layout arguments
 * are taken by the constructor but not stored.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.music.model.Song;

public abstract class LyricsEditorBase extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout saveButton;
    @NonNull
    public final LinearLayout cancelButton;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final EditText lyricsText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final View overlay;
    @Bindable
    public Song mSong;

    /**
     * Argument order differs from field order: cancel comes before save, textView2 becomes
     * infoText and view2 becomes overlay, so a subclass must pass its views in this parameter
     * order.
     */
    public LyricsEditorBase(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView activityTitle, ImageButton back, LinearLayout btnCancel,
                               LinearLayout btnSave, ImageView coverImage, LinearLayout info,
                               EditText lyricsTextArea, ScrollView scrollView, TextView textView2, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = back;
        this.saveButton = btnSave;
        this.cancelButton = btnCancel;
        this.coverImage = coverImage;
        this.lyricsText = lyricsTextArea;
        this.scrollView = scrollView;
        this.infoText = textView2;
        this.overlay = view2;
    }

    public abstract void setSong(@Nullable Song song);

}
