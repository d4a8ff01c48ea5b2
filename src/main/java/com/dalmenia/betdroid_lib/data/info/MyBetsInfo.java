/*
 * Holds a list of GeneralListItem entries together with paging data: a current page number, an
 * index and a maximum item count. All are fixed at construction and read-only afterwards.
 */
package com.dalmenia.betdroid_lib.data.info;

import com.dalmenia.betdroid_lib.listitem.GeneralListItem;

import java.util.List;

public class MyBetsInfo extends ListItemsInfo<GeneralListItem> {

	private final int currentPage;
	private final int index;
	private final int maxItems;

	public MyBetsInfo(final List<GeneralListItem> items, final int currentPage, final int index, final int maxItems) {
		super(items);
		this.currentPage = currentPage;
		this.index = index;
		this.maxItems = maxItems;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getIndex() {
		return index;
	}

	public int getMaxItems() {
		return maxItems;
	}

}
