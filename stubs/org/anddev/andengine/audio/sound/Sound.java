// Stand-in for AndEngine's Sound (AndEngine is served by no registry). There is no audio device
// here: play() counts the plays instead.
package org.anddev.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	Sound() {
	}

	public void play() {
		mPlayCount++;
	}
}
