// Stand-in for AndEngine's SoundManager: keeps the sounds that the factory made.
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager extends ArrayList<Sound> {
}
