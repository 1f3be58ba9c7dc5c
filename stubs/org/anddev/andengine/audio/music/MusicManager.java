// Stand-in for AndEngine's MusicManager: keeps the music that the factory made.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager extends ArrayList<Music> {
}
