/*
 * Receives an ActionPopup choice and forwards only its value, not its index, to the search
 * screen's onMenuSelected. Nothing is posted, so it runs on the caller's thread.
 */
package unnamed;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.FullTextSearch;

/**
 * Passes the selected popup value to the search screen's menu.
 */
public final class FullTextSearchMenuItemListener implements ActionPopup.Listener
{
	private FullTextSearch search;

	public FullTextSearchMenuItemListener(FullTextSearch search)
	{
		this.search = search;
	}

	@Override
	public final void onSelected(int index, int value)
	{
		search.onMenuSelected(value);
	}
}
