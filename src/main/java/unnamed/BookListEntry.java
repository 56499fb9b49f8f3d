/*
 * A plain mutable record of one book in a list, shared by list rows, selection and the download
 * queue.
 */
package unnamed;

/**
 * A book of a list: its id, title, selection and the listener told when it is downloaded.
 */
public final class BookListEntry
{
	public int id;
	public String title;
	public boolean selected;
	/**
	 * Called by DownloadState only after a successful download.
	 */
	DownloadState.Listener listener;

	public BookListEntry(int id, String title)
	{
		this.id = id;
		this.title = title;
	}
}
