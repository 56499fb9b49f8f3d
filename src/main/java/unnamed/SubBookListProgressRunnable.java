package unnamed;

/**
 * Opens the screen picked in SubBookList's menu.
 */
final class SubBookListProgressRunnable implements Runnable
{
	private final SubBookListProgressListener parent;
	private final int value;

	SubBookListProgressRunnable(SubBookListProgressListener parent, int value)
	{
		this.parent = parent;
		this.value = value;
	}

	@Override
	public final void run()
	{
		AppUtils.onMenuSelected(parent.parent.list, value);
	}
}
