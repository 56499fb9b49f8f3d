/*
 * Holds the shared download queue and runs at most one worker thread over it. start sets running
 * and creates the thread only when none exists. run takes the head entry, downloads it, removes it
 * and tells the entry's listener on success. The worker ends itself under the class lock when the
 * queue is empty or running was cleared, resetting thread so a later start makes a new one.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The download queue; one thread downloads it in order while running.
 */
public final class DownloadState implements Runnable
{
	public interface Listener
	{
		void onDownloaded(BookListEntry entry);
	}

	/**
	 * CopyOnWriteArrayList lets the UI thread add to and scan the queue while the worker removes
	 * entries.
	 */
	public static List<BookListEntry> downloadQueue = new CopyOnWriteArrayList<BookListEntry>();
	public static volatile boolean running;
	// rows of the open list whose download has finished
	static final Set<Integer> donePositions = new HashSet<Integer>();
	private static Thread thread;

	public static synchronized void start()
	{
		// Set under the same lock the worker checks, so a worker about to look keeps going rather
		// than exiting.
		running = true;
		if (thread == null)
		{
			thread = new Thread(new DownloadState());
			thread.start();
		}
	}

	public static void markDone(int position)
	{
		donePositions.add(position);
	}

	@Override
	public final void run()
	{
		while (true)
		{
			BookListEntry entry;
			// ends under the lock, so that start() either sees this thread going on or none
			synchronized (DownloadState.class)
			{
				if (!running || downloadQueue.isEmpty())
				{
					running = false;
					thread = null;
					return;
				}
				// The head stays queued during its download, so BookStatus.isDownloading reports
				// it.
				entry = downloadQueue.get(0);
			}
			boolean done = AppUtils.downloadBook(entry.id, null);
			// Removed after the download whether it succeeded or not, so a failed book is not
			// retried.
			downloadQueue.remove(entry);
			// The listener runs on this worker thread, so it must post any UI work itself.
			if (done && entry.listener != null)
				entry.listener.onDownloaded(entry);
		}
	}
}
