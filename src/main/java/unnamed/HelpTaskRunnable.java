/*
 * Runnable for the Help screen that acts on an action code. Only code 4 does anything: it posts a
 * DismissHelpDialogRunnable to Help's handler, and any other value falls through the switch.
 */
package unnamed;

import org.braneTor.braneTorBooksCollections.alHakeem.Activity.Help;

public final class HelpTaskRunnable implements Runnable
{
	final Help help;

	private final int action;

	public HelpTaskRunnable(Help help, int action)
	{
		this.help = help;
		this.action = action;
	}

	@Override
	public final void run()
	{
		switch (action)
		{
		case 4:
			Help.getHandler(help).post(new DismissHelpDialogRunnable(this));
			break;
		}
	}
}
