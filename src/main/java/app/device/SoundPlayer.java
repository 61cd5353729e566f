/*
 * Holds one static SoundPool with up to ten streams on the system stream, and plays a loaded sound
 * once at full volume.
 */
package app.device;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPlayer {
    public static SoundPool soundPool;

    static {
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    }

    public static void playSound(int soundID) {
        // soundID must come from a load call on this same pool.
        soundPool.play(soundID, 1, 1, 0, 0, 1);
    }
}
