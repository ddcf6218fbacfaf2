/*
 * Wraps the platform AudioManager to request and give up full media audio focus, and routes each
 * focus change to one of four replaceable callbacks. The manager passes itself as the focus change
 * listener with every request, so the platform calls onAudioFocusChange on it. That method picks
 * the callback for the event and hands it this manager. Callbacks start as no-op objects, so
 * events that arrive before any setter call do nothing. The resume flag is only stored and
 * returned here; nothing in this class reads it on gain.
 */
package app.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import app.common.OsUtils;

import kb.k_2;

import tb.l_2;

import util.ContextUtils;

public final class AudioFocusManager implements AudioFocusController, AudioManager.OnAudioFocusChangeListener {
    /**
     * Starts false and changes only through setResumeOnGain.
     */
    public boolean resumeOnGain;
    public final AudioManager audioManager;
    /**
     * The setters store whatever listener they are given, so each must be non-null:
     * onAudioFocusChange calls the chosen one without a check.
     */
    public l_2<? super AudioFocusController, k_2> onGainListener;
    public l_2<? super AudioFocusController, k_2> onLossListener;
    public l_2<? super AudioFocusController, k_2> onTransientLossListener;
    public l_2<? super AudioFocusController, k_2> onDuckListener;

    public AudioFocusManager(Context context) {
        audioManager = (AudioManager) ContextUtils.getSystemService(context, "audio");
        // No-op defaults let onAudioFocusChange call a listener unconditionally even before any
        // setter has run.
        onGainListener = FocusGainNoOp.INSTANCE;
        onLossListener = FocusLossNoOp.INSTANCE;
        onTransientLossListener = FocusTransientLossNoOp.INSTANCE;
        onDuckListener = FocusDuckNoOp.INSTANCE;
    }

    @Override
    public void setOnDuckListener(l_2<? super AudioFocusController, k_2> listener) {
        this.onDuckListener = listener;
    }

    @Override
    public void setOnGainListener(l_2<? super AudioFocusController, k_2> listener) {
        this.onGainListener = listener;
    }

    @Override
    public void setOnLossListener(l_2<? super AudioFocusController, k_2> listener) {
        this.onLossListener = listener;
    }

    @Override
    public void setOnTransientLossListener(l_2<? super AudioFocusController, k_2> listener) {
        this.onTransientLossListener = listener;
    }

    @Override
    public void adjustVolume(int direction) {
        // FLAG_PLAY_SOUND makes the platform play a feedback tone. The direction is passed through
        // unchanged, so callers supply AudioManager's ADJUST_ values such as ADJUST_RAISE or
        // ADJUST_LOWER.
        audioManager.adjustVolume(direction, AudioManager.FLAG_PLAY_SOUND);
    }

    @Override
    public void setResumeOnGain(boolean resume) {
        this.resumeOnGain = resume;
    }

    @Override
    public boolean shouldResumeOnGain() {
        return resumeOnGain;
    }

    @Override
    public boolean requestFocus() {
        int res;
        // When isOreoOrLater holds, the AudioFocusRequest API is used; otherwise the older
        // overload takes the listener, the stream and the gain type directly.
        if (OsUtils.INSTANCE.isOreoOrLater()) {

            AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
            attributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
            attributesBuilder.setUsage(AudioAttributes.USAGE_MEDIA);
            AudioAttributes audioAttributes = attributesBuilder.build();

            // Accepting delayed gain lets the platform answer with a delayed result instead of a
            // refusal; the focus then comes later as an AUDIOFOCUS_GAIN change, which is routed to
            // onGainListener.
            AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this)
                    .build();

            res = audioManager.requestAudioFocus(focusRequest);

        } else {
            res = audioManager.requestAudioFocus(
                    this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
            );
        }
        // Only an immediate grant returns true, so a delayed answer reports false even though
        // focus may still arrive later through onAudioFocusChange.
        return res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void abandonFocus() {
        // No request object is kept from requestFocus, so a new one is built with the same gain
        // type, attributes and listener.
        if (OsUtils.INSTANCE.isOreoOrLater()) {

            AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
            attributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
            attributesBuilder.setUsage(AudioAttributes.USAGE_MEDIA);
            AudioAttributes audioAttributes = attributesBuilder.build();

            AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(this)
                    .setAudioAttributes(audioAttributes)
                    .build();

            audioManager.abandonAudioFocusRequest(focusRequest);

        } else {
            // On the older API, the request is identified by this listener alone.
            audioManager.abandonAudioFocus(this);
        }
    }

    // state change listener
    @Override
    public void onAudioFocusChange(int focusChange) {
        l_2<? super AudioFocusController, k_2> listener;
        // Only the four handled focus codes reach a listener; any other code, such as
        // AUDIOFOCUS_GAIN_TRANSIENT, returns without a call.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                listener = this.onGainListener;
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                listener = this.onLossListener;
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                listener = this.onTransientLossListener;
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                listener = this.onDuckListener;
                break;

            default:
                return;
        }
        // The listener receives this manager, so it can call requestFocus, shouldResumeOnGain or
        // adjustVolume on it; its return value is ignored.
        listener.b(this);
    }
}
