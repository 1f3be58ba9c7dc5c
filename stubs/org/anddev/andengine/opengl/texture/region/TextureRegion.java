// Stand-in for AndEngine's TextureRegion: the size of a picture from the assets, and its path.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	protected final String mAssetPath;
	protected final int mWidth;
	protected final int mHeight;

	public TextureRegion(final String pAssetPath, final int pWidth, final int pHeight) {
		mAssetPath = pAssetPath;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public String getAssetPath() {
		return mAssetPath;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	@Override
	public TextureRegion clone() {
		return new TextureRegion(mAssetPath, mWidth, mHeight);
	}
}
