/*
 * Click handler that toggles the current page's bookmark through BookmarkState, hides the bookmark
 * view, then plays an in or out animation chosen by the toggle's result. It differs from
 * BookmarkShowClickListener only in setting the view INVISIBLE rather than VISIBLE.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.BookPage.BookPage;
import org.braneTor.braneTorBooksCollections.alHakeem.R;

public final class BookmarkHideClickListener implements View.OnClickListener
{
	private BookPage page;

	public BookmarkHideClickListener(BookPage page)
	{
		this.page = page;
	}

	@Override
	public final void onClick(View view)
	{
		// A true result plays bookmark_in and a false result plays bookmark_out.
		boolean show = BookmarkState.toggle(page.book, page.pageIndex, true);

		BookPage.getBookmarkView(page).setVisibility(View.INVISIBLE);

		if (show)
		{
			Animation animation =
					AnimationUtils.loadAnimation(page, R.anim.bookmark_in);

			// The animation is reset and the old one cleared first, so repeated taps restart from
			// the first frame instead of continuing a previous run.
			animation.reset();
			BookPage.getBookmarkView(page).clearAnimation();
			BookPage.getBookmarkView(page).startAnimation(animation);
		}
		else
		{
			Animation animation =
					AnimationUtils.loadAnimation(page, R.anim.bookmark_out);

			animation.reset();
			BookPage.getBookmarkView(page).clearAnimation();
			BookPage.getBookmarkView(page).startAnimation(animation);
		}
	}
}
