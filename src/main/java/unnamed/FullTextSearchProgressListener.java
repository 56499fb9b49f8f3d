package unnamed;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.FullTextSearch;

/**
 * Passes the selected popup value to the search as progress.
 */
public final class FullTextSearchProgressListener implements ActionPopup.Listener
{
	private FullTextSearch search;

	public FullTextSearchProgressListener(FullTextSearch search)
	{
		this.search = search;
	}

	@Override
	public final void onSelected(int index, int value)
	{
		search.updateProgress(value);
	}
}
