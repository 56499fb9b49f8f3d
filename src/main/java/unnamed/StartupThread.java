/*
 * On a background thread, fetches AppUtils.serverVersion and commits it under LastVer. Any
 * exception from the fetch or the write is swallowed, leaving the old value in place.
 */
package unnamed;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;

/**
 * Stores the server's data version as LastVer; silent when the server is unreachable.
 */
public final class StartupThread extends Thread
{
	private braneTorBooks books;

	public StartupThread(braneTorBooks books)
	{
		this.books = books;
	}

	@Override
	public final void run()
	{
		try
		{
			braneTorBooks.getPrefs(books).edit().putFloat("LastVer", AppUtils.serverVersion()).commit();
		}
		catch (Exception e)
		{
		}
	}
}
