/*
 * Describes the focus handling that AudioFocusManager implements: request and abandon media focus,
 * hold one callback per focus event, keep a resume-on-gain flag, and step the volume.
 */
package app.media;

import kb.k_2;

import tb.l_2;

public interface AudioFocusController {

    void setOnDuckListener(l_2<? super AudioFocusController, k_2> listener);

    void setOnLossListener(l_2<? super AudioFocusController, k_2> listener);

    void setOnTransientLossListener(l_2<? super AudioFocusController, k_2> listener);

    void setOnGainListener(l_2<? super AudioFocusController, k_2> listener);

    void setResumeOnGain(boolean resume);

    boolean shouldResumeOnGain();

    boolean requestFocus();

    void abandonFocus();

    void adjustVolume(int direction);
}
