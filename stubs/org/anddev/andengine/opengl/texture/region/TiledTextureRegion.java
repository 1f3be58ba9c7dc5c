// Stand-in for AndEngine's TiledTextureRegion: a picture split into equal tiles, one of them
// current.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private final int mTileRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(final String pAssetPath, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pAssetPath, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileWidth() {
		return mWidth / mTileColumns;
	}

	public int getTileHeight() {
		return mHeight / mTileRows;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/**
	 * Only stores the index, unlike AndEngine, which also moves the region's texture coordinates
	 * onto that tile.
	 */
	public void setCurrentTileIndex(final int pTileIndex) {
		mCurrentTileIndex = pTileIndex;
	}

	@Override
	public TiledTextureRegion clone() {
		return new TiledTextureRegion(mAssetPath, mWidth, mHeight, mTileColumns, mTileRows);
	}
}
