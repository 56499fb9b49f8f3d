/*
 * The click runs the static FullTextSearch.search on the screen given at construction. The clicked
 * view is not used.
 */
package unnamed;

import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.FullTextSearch;

/**
 * The search button of FullTextSearch.
 */
public final class FullTextSearchClickListener implements View.OnClickListener
{
	private FullTextSearch search;

	public FullTextSearchClickListener(FullTextSearch search)
	{
		this.search = search;
	}

	@Override
	public final void onClick(View view)
	{
		FullTextSearch.search(search);
	}
}
