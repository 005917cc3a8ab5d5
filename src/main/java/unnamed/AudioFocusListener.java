package unnamed;

import android.media.AudioManager;

/**
 * Audio focus listener that ignores all focus changes.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAudioFocusChange(final int focusChange) {
    }
}
