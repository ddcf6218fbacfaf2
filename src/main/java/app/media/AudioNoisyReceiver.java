package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Broadcast receiver to handle [AudioManager.ACTION_AUDIO_BECOMING_NOISY] that occurs if headphones or other devices are disconnected during playback.
 */
public final class AudioNoisyReceiver extends BroadcastReceiver{

    /**
     * Flag signaling if the receiver is registered.
     */
    public boolean registered=false;

    /**
     * The current context for the audio session.
     */
    public final Context context;

    /**
     * The intent filter to specify the broadcast message this receiver should handle.
     */
    public final IntentFilter filter=new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

    /**
     * The controller used for handling playback changes.
     */
    public final MediaControllerCompat controller;

    /**
     * Constructor for creating a [AudioNoisyReceiver] instance
     *
     * @param context The current context for the audio session.
     * @param token   The media session token of the holding media session
     */
    public AudioNoisyReceiver(Context context,MediaSessionCompat.Token token){
        super();
        this.context=context;
        // The controller is built once from the session token and reused for every broadcast this
        // receiver gets.
        this.controller=new MediaControllerCompat(context, token);
    }

    /**
     * Function for receiving the registered broadcast messages.
     *
     * If audio is becoming noisy, playback is told to pause via the transport controls.
     *
     * @param context The context the receiver is running in.
     * @param intent  The intent being received.
     */
    @Override
    public void onReceive(Context context,Intent intent){
        // The constant comes first, so an intent with no action gives false instead of throwing.
        // Any action other than the noisy one leaves playback untouched.
        if(AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())){
            controller.getTransportControls().pause();
        }
    }
}
