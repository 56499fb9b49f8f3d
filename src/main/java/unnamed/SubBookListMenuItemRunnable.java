/*
 * Runs on SubBookList's handler. It hands the chosen value, with the list screen reached through
 * two parents, to AppUtils.onMenuSelected.
 */
package unnamed;

/**
 * Opens the screen picked in SubBookList's menu.
 */
final class SubBookListMenuItemRunnable implements Runnable
{
	private final SubBookListMenuItemListener parent;
	private final int value;

	SubBookListMenuItemRunnable(SubBookListMenuItemListener parent, int value)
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
