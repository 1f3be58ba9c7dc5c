package com.talvovex.mathbubbles.game.Activity;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
