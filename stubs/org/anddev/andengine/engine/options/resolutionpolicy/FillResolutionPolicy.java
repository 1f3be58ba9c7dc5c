// Stand-in for AndEngine's FillResolutionPolicy: the camera fills the whole view.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
