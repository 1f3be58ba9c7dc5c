// Stand-in for AndEngine's TiledSprite: sized by one tile, it shows the region's current tile.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TiledSprite extends BaseSprite {
	public TiledSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public int getCurrentTileIndex() {
		return ((TiledTextureRegion) mTextureRegion).getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		((TiledTextureRegion) mTextureRegion).setCurrentTileIndex(pTileIndex);
	}
}
