/*
 * Answers two status questions for a book id: whether it is in AppUtils.localBooks, or whether any
 * queued entry has that id.
 */
package unnamed;

/**
 * Whether a book is downloaded or waits in the download queue.
 */
public final class BookStatus
{
	public static boolean isAvailable(int id)
	{
		return AppUtils.localBooks.contains(id);
	}

	public static boolean isDownloading(int id)
	{
		// The entry being downloaded stays queued until its download ends, so it counts here.
		for (BookListEntry entry : DownloadState.downloadQueue)
			if (entry.id == id)
				return true;
		return false;
	}
}
