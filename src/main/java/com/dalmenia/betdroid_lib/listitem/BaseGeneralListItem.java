/*
 * Shared recycling path for list items. getView reuses convertView only when its tag is a holder
 * of exactly the class given to the constructor; otherwise it creates a new holder. In both cases
 * it binds the holder before returning the root view.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseGeneralListItem<H extends ListItemHolder> implements GeneralListItem {
	private Class<H> holderClass;

	public BaseGeneralListItem(Class<H> holderClass) {
		this.holderClass = holderClass;
	}

	@Override
	public boolean isSectionDivider() {
		return false;
	}

	@Override
	public int getId() {
		return -1;
	}

	@Override
	public View getView(View convertView, ViewGroup parent, boolean displayAsLast) {
		H holder;
		// A new holder is bound before its root is tagged, so any tagged root carries a bound
		// holder.
		if (convertView == null|| !isValidHolder(convertView.getTag())) {
			holder = onCreateViewHolder(parent);
			onBindViewHolder(parent, holder, displayAsLast);
			convertView = holder.rootView;
			convertView.setTag(holder);
		} else {
			onBindViewHolder(parent, (H)convertView.getTag(), displayAsLast);
		}
		return convertView;
	}

	private boolean isValidHolder(Object tag) {
		// The check needs an exact class match, so even a subclass of H in the tag triggers a
		// fresh inflate.
		return tag != null && holderClass.equals(tag.getClass());
	}

	protected abstract void onBindViewHolder(ViewGroup parent, H holder, boolean displayAsLast);

	protected abstract H onCreateViewHolder(ViewGroup parent);
}
