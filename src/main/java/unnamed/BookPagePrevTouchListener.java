/*
 * Touch handler that shows the previous page when a touch is released, by subtracting one from
 * page.pageIndex and asking BookPage to show that index.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.BookPage.BookPage;

public final class BookPagePrevTouchListener implements View.OnTouchListener
{
	private BookPage page;

	public BookPagePrevTouchListener(BookPage page)
	{
		this.page = page;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			page.pageIndex--;
			BookPage.showPage(page, page.book, page.pageIndex);
		}

		// Returning false leaves the event unconsumed, so the view's other touch handling still
		// runs.
		return false;
	}
}
