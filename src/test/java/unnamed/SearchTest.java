/*
 * Exercises the search screen, which is reached from the main menu's Search item through a type
 * chooser. Title searches list catalogue books and queue a download, while text searches look
 * through pages of downloaded books. The screen also rejects blank queries and has its own popup
 * menu leading to other screens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.BookList;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.BookPage.BookPage;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Bookmarks;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.FullTextSearch;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Sync;
import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;
import org.braneTor.braneTorBooksCollections.alHakeem.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTestCase
{
	// the search screen of the main menu's Search, type 0 (titles) or 1 (text)
	static FullTextSearch open(braneTorBooks main, int type)
	{
		// Popup item 1 shows a chooser dialog, and the clicked item index becomes the search type.
		main.onPopupItemSelected(1);
		shadowOf(dialog()).clickOnItem(type);
		return next(main, FullTextSearch.class);
	}

	static void search(FullTextSearch search, String text)
	{
		((EditText)search.findViewById(R.id.query)).setText(text);
		search.findViewById(R.id.searchButton).performClick();
	}

	@Test
	public void titleSearchListsMatchingBooksAndQueuesOne() throws Exception
	{
		FullTextSearch search = open(start("2"), 0);
		search(search, "الفقه");
		// Eight books match. populateItems gives the ListView child views so performItemClick can
		// reach row 0, which queues book 5042.
		assertEquals(8, list(search).getCount());
		shadowOf(list(search)).populateItems();
		shadowOf(list(search)).performItemClick(0);
		await(() -> BookStatus.isAvailable(5042));
	}

	@Test
	public void textSearchFindsPagesOfDownloadedBooks() throws Exception
	{
		braneTorBooks main = start("2");
		// Both books must be local and the library reloaded before the screen opens. Only one page
		// matches, and it opens at index 2, while a query with no match empties the list.
		AppUtils.downloadBook(5066, null);
		AppUtils.downloadBook(5042, null);
		AppUtils.reloadLibrary(main);
		FullTextSearch search = open(main, 1);
		search(search, "النية");
		assertEquals(1, list(search).getCount());
		shadowOf(list(search)).performItemClick(0);
		assertEquals(2, next(search, BookPage.class).pageIndex);
		search(search, "nowhere");
		assertEquals(0, list(search).getCount());
	}

	@Test
	public void anEmptyQuerySearchesNothing()
	{
		FullTextSearch search = open(start("2"), 1);
		// A query of only a space counts as empty: the screen shows the EmptyQuery toast and sets
		// no adapter.
		search(search, " ");
		assertEquals(search.getString(R.string.EmptyQuery), ShadowToast.getTextOfLatestToast());
		assertNull(list(search).getAdapter());
	}

	@Test
	public void theMenuOpensItsScreens()
	{
		FullTextSearch search = open(start("2"), 0);
		// Popup items 0, 1 and 2 map in order to BookList, Sync and Bookmarks.
		Class<?>[] screens = {BookList.class, Sync.class, Bookmarks.class};
		for (int i = 0; i < 3; i++)
		{
			search.findViewById(R.id.popupMenu).performClick();
			pickMenu(i);
			assertEquals(screens[i].getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
