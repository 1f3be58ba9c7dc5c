// Stand-in for AndEngine's GenericPool. The game hands nothing back to the pool (it calls
// onHandleRecycleItem itself, as a hook), so every item obtained is a newly allocated one.
package org.anddev.andengine.util.pool;

public abstract class GenericPool<T> {
	protected abstract T onAllocatePoolItem();

	protected void onHandleObtainItem(final T pItem) {
	}

	protected void onHandleRecycleItem(final T pItem) {
	}

	public T obtainPoolItem() {
		final T item = onAllocatePoolItem();
		onHandleObtainItem(item);
		return item;
	}
}
