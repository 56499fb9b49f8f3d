/*
 * Runs on a worker thread for one book id. If the queue already holds that book, it only posts a
 * toast. Otherwise it records its thread for cancel, posts the progress dialog and downloads with
 * itself as the ProgressCallback. It then posts OpenBookDoneRunnable with the result. The download
 * calls update and reset to move the dialog's bar.
 */
package unnamed;

import android.app.ProgressDialog;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.braneTorBooks;
import org.braneTor.braneTorBooksCollections.alHakeem.R;

/**
 * Downloads a book from the main screen under the progress dialog, then opens it.
 */
public final class OpenBookRunnable implements Runnable, ProgressCallback
{
	/**
	 * Static and volatile, so cancel on the UI thread sees the thread set by whichever run is
	 * active.
	 */
	private static volatile Thread thread;
	final braneTorBooks books;
	final int id;

	public OpenBookRunnable(braneTorBooks books, int id)
	{
		this.books = books;
		this.id = id;
	}

	// the Cancel button: ends the running download
	static void cancel()
	{
		if (thread != null)
			thread.interrupt();
	}

	@Override
	public final void run()
	{
		if (BookStatus.isDownloading(id))
		{
			braneTorBooks.getHandler().post(new ToastRunnable(books, books.getString(R.string.Downloading)));
			return;
		}
		// Recorded before the download so cancel can interrupt it. It is cleared afterwards, so a
		// later cancel interrupts nothing.
		thread = Thread.currentThread();
		braneTorBooks.getHandler().post(new OpenBookProgressRunnable(this));
		boolean done = AppUtils.downloadBook(id, this);
		thread = null;
		braneTorBooks.getHandler().post(new OpenBookDoneRunnable(this, done));
	}

	@Override
	public void update(int total, int current, DownloadState.Listener handler, int mode, int arg)
	{
		ProgressDialog dialog = braneTorBooks.getProgressDialog();
		if (dialog != null && total > 0)
			dialog.setProgress((int)(current * 100L / total));
	}

	@Override
	public void reset()
	{
		ProgressDialog dialog = braneTorBooks.getProgressDialog();
		if (dialog != null)
			dialog.setProgress(0);
	}
}
