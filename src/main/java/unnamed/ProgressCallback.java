/*
 * Callback that reports progress as a total and a current count, and can be reset.
 */
package unnamed;

public interface ProgressCallback
{
	public abstract void update(int total,int current,DownloadState.Listener handler,int mode,int arg);

	public abstract void reset();
}
