/*
 * Click handler that passes the stored Bookmarks screen to AppUtils.showActivity each time its
 * view is tapped.
 */
package unnamed;

import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Bookmarks;

public final class BookmarksClickListener implements View.OnClickListener
{
	private Bookmarks bookmarks;

	public BookmarksClickListener(Bookmarks bookmarks)
	{
		this.bookmarks = bookmarks;
	}

	@Override
	public final void onClick(View view)
	{
		AppUtils.showActivity(bookmarks);
	}
}
